package com.dallaren.game.model;

/** What a share sends: link, text, logo and title; type names the shared thing (2 the app). */
public class ShareItemInfo {
    public final String url, content, logo, title;
    public final long type;

    public ShareItemInfo(String url, String content, String logo, String title, long type) {
        this.url = url;
        this.content = content;
        this.logo = logo;
        this.title = title;
        this.type = type;
    }
}
