package com.dallaren.game.fengwo.ui.widget;

/** The app's toast: the same job as ToastUtil, whose static showToast(Context, String) it inherits. */
public class MyToast extends com.cyjh.util.ToastUtil {
}
