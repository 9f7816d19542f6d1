// Stand-in for the kaopu core library: result of an HTTP request, told to the UI.
package com.kaopu.core.basecontent.http.inf;

import com.android.volley.VolleyError;

public interface IUIDataListener {
    void uiDataSuccess(Object data);

    void uiDataError(VolleyError error);
}
