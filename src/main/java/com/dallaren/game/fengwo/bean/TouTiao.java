package com.dallaren.game.fengwo.bean;

import com.dallaren.game.tools.ad.bean.AdBaseInfo;

/** A home headline: its Title is shown, its Command / CommandArgs run on a tap. */
public class TouTiao extends AdBaseInfo {
}
