/*
 * Shared constants: a 30000 timeout value, the Intent key for a String payload, an app id, and one
 * login-type code.
 */
package com.dallaren.game.fengwo.pxkj.tools.constans;

public class Constans
{

    public static final int TIME_OUT = 30000;

    /**
     * Intent 传递 String 数据包
     */
    public static final String DATA_KEY = "data_key";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信AppId

    public enum LoginType
    {
        ;

        public static final int TYPE_NAME_PWD = 2;
    }

}
