package com.dallaren.game.model.request;

import java.net.URLDecoder;
import java.util.Map;

/** The common request fields (see the pxkj base); toPrames() gives the URL query, getParams() a POST form. */
public class BaseRequestInfo extends com.dallaren.game.fengwo.pxkj.bean.request.BaseRequestInfo {

    public Map<String, String> getParams() throws Exception {
        Map<String, String> map = getMapParams();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // Volley encodes the form itself.
            e.setValue(URLDecoder.decode(e.getValue(), "UTF-8"));
        }
        return map;
    }
}
