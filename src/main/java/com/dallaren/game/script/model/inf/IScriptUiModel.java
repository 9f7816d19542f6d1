package com.dallaren.game.script.model.inf;

/** A script's settings UI; settings may come from a cloud-hook JSON instead of the config file. */
public interface IScriptUiModel extends com.dallaren.game.fengwo.pxkj.script.model.inf.IScriptUiModel {
    void setYGJConfigJson(String json);
}
