/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package com.dallaren.game.vip.presenter.inf;

public interface IVipPresenter {

}
