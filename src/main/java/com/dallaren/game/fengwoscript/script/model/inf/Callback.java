package com.dallaren.game.fengwoscript.script.model.inf;

import android.content.Context;

/** @描 述: 功能描述 加载回调 */

public interface Callback<T> {

	/**
	 * @描述: 功能描述 加载完成
	 */
	void onFinish(T o);

	/**
	 * @描述: 功能描述 加载错误
	 */
	void onError();

	/**
	 * 获取当前context
	 */
	Context getCurrentContext();

}
