package com.dallaren.game.model.request;

import com.dallaren.game.fengwo.bean.request.HookDetailInfo;

/** The signed-in user's id and name: the same request as HookDetailInfo. */
public class OneKeyHookInfo extends HookDetailInfo {
}
