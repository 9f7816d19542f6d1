package com.dallaren.game.js;

import com.cyjh.util.MD5Util;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.request.BaseRequestInfo;

/** Base of the web pages' JS bridges: signs the app's page URLs. */
public class BaseJsCallAndroid {

    /**
     * Adds the app's base parameters, the user id and the page type (1 account pages, 2 cloud-hook
     * pages) to url, then sign = MD5 of the whole query. Gives url unchanged if the parameters fail.
     */
    public String getAppSigner(String url, int type) {
        try {
            int q = url.indexOf('?');
            String query = (q < 0 ? "" : url.substring(q + 1) + "&") + new BaseRequestInfo().toPrames()
                    + "&userid=" + LoginManager.getInstance().getUid() + "&webtype=" + type;
            return (q < 0 ? url : url.substring(0, q)) + "?" + query + "&sign=" + MD5Util.MD5(query);
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }
}
