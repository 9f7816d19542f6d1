package com.dallaren.game.fengwo.bean.respone;

/** Whether the server asks for the cloud-phone pop-up (IsPop 1), and its content. */
public class PopBoxInfo {
    public int IsPop;
    public PopBox PopBox;
}
