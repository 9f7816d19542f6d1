package com.dallaren.game.model;

/** Reply of api/GetMsgBoxV4 (the user's message box). */
public class MyMsgBoxResultInfo {
}
