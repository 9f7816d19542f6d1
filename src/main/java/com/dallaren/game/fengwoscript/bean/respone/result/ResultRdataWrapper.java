package com.dallaren.game.fengwoscript.bean.respone.result;

/** The server's reply whose payload holds an rdata list: the same code/msg/data shape as ResultWrapper. */
public class ResultRdataWrapper<T> extends com.dallaren.game.model.ResultWrapper<T> {
}
