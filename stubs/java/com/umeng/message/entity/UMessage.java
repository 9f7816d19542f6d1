// Stand-in for the UMeng push SDK: a push message read from its JSON form.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public final String msg_id;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.getString("msg_id");
    }
}
