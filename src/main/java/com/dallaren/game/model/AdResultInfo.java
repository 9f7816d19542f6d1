package com.dallaren.game.model;

import java.util.List;

/** A list of ads. */
public class AdResultInfo {
    public List<AdResultInfoItem> Rdata;

    public List<AdResultInfoItem> getRdata() { return Rdata; }

    public void setRdata(List<AdResultInfoItem> rdata) { Rdata = rdata; }
}
