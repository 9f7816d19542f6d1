package com.dallaren.game.fengwo.ydl.bean;

import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;

/** The "添加游戏" cell of the cloud-hook home grid. */
public class AddGameInfo extends CloudHookChooseGameInfo {
}
