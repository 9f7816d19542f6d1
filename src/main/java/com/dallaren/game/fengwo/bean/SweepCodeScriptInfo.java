package com.dallaren.game.fengwo.bean;

import com.j256.ormlite.field.DatabaseField;

/** A script got by scanning a code (the scan record). */
public class SweepCodeScriptInfo {
    /** Record id: the order records were stored in. */
    @DatabaseField(generatedId = true)
    public long id;
    @DatabaseField
    public String ScriptName;
    @DatabaseField
    public String DownloadUrl;
    /** The downloaded script file. */
    @DatabaseField
    public String ScriptPath;
}
