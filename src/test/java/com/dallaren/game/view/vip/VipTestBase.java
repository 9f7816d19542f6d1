package com.dallaren.game.view.vip;

import android.app.Activity;
import android.content.Intent;

import com.dallaren.game.BackendTestBase;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.UserInfo;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.Random;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** The "my" area's tests: a signed-in account the backend holds (a test's own VIP / author flags). */
public abstract class VipTestBase extends BackendTestBase {

    /** Signs in a new account; the server's user is returned for the test to change. */
    static Backend.User signIn(boolean vip, boolean author) {
        Backend.User u = new Backend.User();
        u.UserID = 700000 + new Random().nextInt(99999);
        u.UCID = u.UserID + 5000000;
        u.UserName = u.NickName = "u" + u.UserID;
        u.Password = "secret1";
        u.IsVip = vip ? 1 : 0;
        u.IsAuthor = author ? 1 : 0;
        backend.users.add(u);
        UserInfo i = new UserInfo();
        i.UserID = u.UserID;
        i.UserName = i.NickName = u.UserName;
        i.UCID = u.UCID;
        i.IsVip = u.IsVip;
        i.IsAuthor = u.IsAuthor;
        LoginManager.getInstance().saveInfo(i);
        return u;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Starts the screen the activity asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    @After
    public void signOut() {
        LoginManager.getInstance().saveInfo(null);
    }
}
