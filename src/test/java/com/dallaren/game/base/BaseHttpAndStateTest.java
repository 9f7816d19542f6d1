package com.dallaren.game.base;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.UserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The state kept across starts. */
public class BaseHttpAndStateTest extends BackendTestBase {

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
}
