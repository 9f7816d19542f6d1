package com.dallaren.game.tools.preparadata.bean;

import java.io.Serializable;

/** The preset's download-publicity pop-up; IsOpen "1" turns it on. */
public class WGPopConfingInfo implements Serializable {
    private String IsOpen;
    /** The app it promotes: its title, image and APK link. */
    public String Title, ImgUrl, DownUrl;

    public String getIsOpen() {
        return IsOpen;
    }
}
