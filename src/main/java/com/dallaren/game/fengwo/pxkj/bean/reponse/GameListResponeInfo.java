/*
 * Holds the rdata list of GameInfo entries from a game-list response.
 */
package com.dallaren.game.fengwo.pxkj.bean.reponse;

import com.dallaren.game.fengwo.pxkj.bean.GameInfo;

import java.util.List;

public class GameListResponeInfo {
    public List<GameInfo> rdata;
}
