/*
 * Names a shared-preferences file and several entry keys, including links, local app data and a
 * stored UUID.
 */
package com.dallaren.game.fengwo.pxkj.tools.constans;

public class SharedPrefsConstans {
    //公共文件
    public static final String COMMON_SHARED_FILE="common_shared_file";
    //帮助链接
    public static final String HELP_URL="help_url";
    //appdata
    public static final String NODE_LOCAL_APPDATA="node_local_appdata";
    //UUID
    public static final String SHARE_UUID_NODE = "share_uuid_node";
    //qq群链接
    public static final String QQ_GROUP_URL = "qq_group_url";
}
