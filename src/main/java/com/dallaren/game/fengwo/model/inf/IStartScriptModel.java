/*
 * Empty interface with no members, so implementing it imposes no methods.
 */
package com.dallaren.game.fengwo.model.inf;

public interface IStartScriptModel {
}
