package com.dallaren.game.fengwo.bean.respone;

/** The answer to starting or stopping an order (XBY/OnHook): the same pop-up fields as PopBoxInfo. */
public class YGJOnHookResultInfo extends PopBoxInfo {
}
