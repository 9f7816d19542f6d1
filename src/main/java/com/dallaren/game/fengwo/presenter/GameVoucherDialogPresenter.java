/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.dallaren.game.fengwo.presenter;

public class GameVoucherDialogPresenter {
}
