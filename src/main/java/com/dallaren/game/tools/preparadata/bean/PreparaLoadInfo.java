package com.dallaren.game.tools.preparadata.bean;

/** Reply of api/GetPreSetList: the preset configuration. */
public class PreparaLoadInfo {
    public ToolPreparaAllInfo rdata;
}
