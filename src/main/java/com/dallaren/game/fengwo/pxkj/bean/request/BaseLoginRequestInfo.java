/*
 * Adds a device model and two device codes to the base request parameters, which the base class's
 * reflective serializer picks up along with every other non-static field. Both codes are computed
 * in the constructor, and either one stays null if its lookup throws.
 */
package com.dallaren.game.fengwo.pxkj.bean.request;

import com.cyjh.util.MD5Util;
import com.dallaren.game.fengwo.pxkj.tools.common.DeviceUtils;
import com.dallaren.game.utils.Util;

import java.io.IOException;
import java.net.URLEncoder;

public class BaseLoginRequestInfo extends BaseRequestInfo {

    public String DeviceModel = DeviceUtils.getDeviceModel();

    public String DeviceCode;

    public String DeviceCode2;

    public BaseLoginRequestInfo()
    {
        try{
            DeviceCode = URLEncoder.encode(Util.getUUID(),"UTF-8");
        }catch (IOException e)
        {
            e.printStackTrace();
        }
        try
        {
            // A failure here is caught separately, so DeviceCode is still kept; a null code is
            // serialized as the text "null".
            DeviceCode2 = MD5Util.MD5(DeviceUtils.getLocalIPAddress());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
