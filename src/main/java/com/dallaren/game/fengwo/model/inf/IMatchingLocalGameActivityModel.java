/*
 * Declares the same single void, argument-free call as the choose-local-games model, so output
 * must travel through another channel.
 */
package com.dallaren.game.fengwo.model.inf;

public interface IMatchingLocalGameActivityModel {
    /**
     * 获取设备安装的应用信息
     */
    void getLocalPackageInfo();
}
