/*
 * Empty class with no fields or methods.
 */
package com.dallaren.game.fengwo.presenter;

public class DevBasePresenter {
}
