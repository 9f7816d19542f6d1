package com.dallaren.game.model;

/** Reply of api/GetMsgBoxV4 (the user's message box). */
public class MyMsgBoxResultInfo {
    public java.util.List<Msg> Rdata;
    public PageInfo Pages;

    public static class Msg {
        public String Title, Content, CreateTime;
    }
}
