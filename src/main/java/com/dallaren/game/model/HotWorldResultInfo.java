package com.dallaren.game.model;

import java.util.List;

/** Reply of api/GetSearchKey (hot search words). */
public class HotWorldResultInfo {
    public List<String> Rdata;
}
