package com.dallaren.game.model;

/** A paged reply: data holds the page's rows (T, an array) and its PageInfo. */
public class ResultForPageWrapper<T> extends ResultWrapper<ResultForPageWrapperInfo<T>> {
}
