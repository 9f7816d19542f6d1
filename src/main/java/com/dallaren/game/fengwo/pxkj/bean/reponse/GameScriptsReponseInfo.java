/*
 * Holds the rdata list of GameScriptInfo entries parsed from a response.
 */
package com.dallaren.game.fengwo.pxkj.bean.reponse;

import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;

import java.util.List;

public class GameScriptsReponseInfo {
    public List<GameScriptInfo> rdata;
}
