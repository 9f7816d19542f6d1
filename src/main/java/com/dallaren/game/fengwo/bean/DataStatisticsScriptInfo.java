package com.dallaren.game.fengwo.bean;

/** A script's row of the earlier statistics (DataStatisticsModel); DataStatisticsPresenter keeps an unused list of them. */
public class DataStatisticsScriptInfo {
}
