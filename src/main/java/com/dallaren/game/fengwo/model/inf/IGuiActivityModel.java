/*
 * Declares one void request with no arguments and no callback parameter.
 */
package com.dallaren.game.fengwo.model.inf;

public interface IGuiActivityModel {
    void requestGetWelcome();
}
