package com.dallaren.game.inf;

public interface IGunDamCallBack {
    void skipCollectItem(int position);
}
