package com.dallaren.game.wight.base.ui;

/** Same toast as fengwo.ui.widget.MyToast (showToast inherited from ToastUtil). */
public class MyToast extends com.cyjh.util.ToastUtil {
}
