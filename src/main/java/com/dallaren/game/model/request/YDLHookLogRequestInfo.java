package com.dallaren.game.model.request;

/** Request of an XBY order's hook log (POST XBY/HookLog). */
public class YDLHookLogRequestInfo extends BaseRequestInfo {
}
