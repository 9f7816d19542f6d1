package com.dallaren.game.base;

import com.android.volley.VolleyError;
import com.cyjh.util.SharepreferenceUtil;
import com.dallaren.game.BackendTestBase;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.UserInfo;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request path every screen uses, and the state kept across starts. */
public class BaseHttpAndStateTest extends BackendTestBase {
    private Object success;
    private VolleyError error;

    private ActivityHttpHelper helper() {
        return new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                success = data;
            }

            @Override
            public void uiDataError(VolleyError e) {
                error = e;
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<String>>>() {
                });
            }
        });
    }

    @Test
    public void postReachesServerAndReplyIsParsed() throws Exception {
        backend.on("http://t.base.example/api/Echo", q -> Backend.ok(Arrays.asList(q.s("Name"), q.method)));
        helper().sendPostRequest(this, "http://t.base.example/api/Echo?a=1", java.util.Collections.singletonMap("Name", "张三 &x"), 5000);
        await(() -> success != null || error != null, 10000);
        ResultWrapper<List<String>> r = (ResultWrapper<List<String>>) success;
        assertEquals(1, r.getCode().intValue());
        assertEquals(Arrays.asList("张三 &x", "POST"), r.getData());
    }

    @Test
    public void unreadableBodyAndHttpErrorGoToUiDataError() throws Exception {
        backend.on("http://t.base.example/api/Html", q -> "<html>busy</html>");
        helper().sendGetRequest(this, "http://t.base.example/api/Html?", 5000);
        await(() -> success != null || error != null, 10000);
        assertNull(success);
        error = null;
        helper().sendGetRequest(this, "http://t.base.example/api/Missing?", 5000);
        await(() -> success != null || error != null, 10000);
        assertNull(success);
        assertEquals(404, error.networkResponse.statusCode);
    }

    @Test
    public void loginStateSurvivesRestartUntilSignOut() {
        UserInfo u = new UserInfo();
        u.UserID = 42;
        u.IsVip = 1;
        LoginManager.getInstance().saveInfo(u);
        LoginManager.mUserId = 0;
        BaseApplication.getInstance().initParams();
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(42, LoginManager.getInstance().getUid());
        assertEquals(1, LoginManager.getInstance().isVip());
        LoginManager.getInstance().saveInfo(null);
        assertFalse(LoginManager.getInstance().isLoginV70());
        assertEquals(0, LoginManager.getInstance().isVip());
    }

    @Test
    public void storedBeansComeBackWithTheirClass() {
        BaseApplication app = BaseApplication.getInstance();
        UserInfo u = new UserInfo();
        u.NickName = "n";
        SharepreferenceUtils.saveClass(app, "f", "one", u);
        assertEquals("n", ((UserInfo) SharepreferenceUtils.jsonToClass(app, "f", "one")).NickName);
        // A list saved by the cyjh helper (the welcome ads) is read back by jsonToClass.
        SharepreferenceUtil.saveArray(app, "f", "list", Arrays.asList(u));
        assertEquals("n", ((List<UserInfo>) SharepreferenceUtils.jsonToClass(app, "f", "list")).get(0).NickName);
        assertNull(SharepreferenceUtils.jsonToClass(app, "f", "none"));
    }
}
