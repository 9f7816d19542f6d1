/*
 * Declares one void, argument-free call, so results must come back through a channel the
 * implementation holds, such as a constructor callback.
 */
package com.dallaren.game.fengwo.model.inf;

public interface IChooseLocalGamesModel {
    /**
     * 获取设备安装的应用信息
     */
    void getLocalPackageInfo();
}
