package com.dallaren.game.fengwo.bean;

/** Reply of the cloud-hook script settings read / upload. */
public class CloudHookScriptInfo {
}
