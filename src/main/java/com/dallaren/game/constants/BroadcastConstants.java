/*
 * Holds the string names used as broadcast actions and as an extra key: a VIP payment result, a
 * custom push message and a finished script-file update.
 */
package com.dallaren.game.constants;

public class BroadcastConstants {

    /**
     * vip支付完成
     */
    public final static String VIP_PAY_RESULT_RECEIVIER = "yxkl_action_vip_pay_result_receivier";

    /**
     * Extra推送信息
     */
    public final static String ACTION_PUSH_MSG = "com.dallaren.game.custom_push_msg_extra";
    public final static String EXTRA_PUSH = "custom_push_extra";

    /**
     * 脚本更新完成
     */
    public final static String ACTION_SCRIPT_FILE_COMPLETE = "yxkl_action_script_file_complete";
}
