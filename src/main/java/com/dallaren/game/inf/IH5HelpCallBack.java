package com.dallaren.game.inf;

public interface IH5HelpCallBack {
    void tohelp();
}
