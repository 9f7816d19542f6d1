package com.dallaren.game.model;

import java.io.Serializable;

/** A downloaded APK whose app has just been installed: where the file lies and the game's name. */
public class DownloadApkInfo implements Serializable {
    private final String saveDir, saveName, gameName;

    public DownloadApkInfo(String saveDir, String saveName, String gameName) {
        this.saveDir = saveDir;
        this.saveName = saveName;
        this.gameName = gameName;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getGameName() {
        return gameName;
    }
}
