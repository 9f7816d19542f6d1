package com.dallaren.game.vip.event;

import com.dallaren.game.model.UserInfo;
import com.dallaren.game.vip.bean.LoginResultV1Info;

/** EventBus events of the account and the "my" page. */
public class VipEvent {

    /**
     * A login state change. mType: 1 logged in, 2 re-login failed, 3 a login refused, 4/7/8 kicked by another device,
     * 5 session expired, 6 logged out, 9 close the verify screen.
     */
    public static class LoginStatueEvent {
        public LoginResultV1Info info;
        public int mType;
        /** Set by the automatic login at start. */
        public boolean isAutoLogin;

        public LoginStatueEvent(LoginResultV1Info info, int mType) {
            this.info = info;
            this.mType = mType;
        }
    }

    /** The user's data was reloaded. */
    public static class VipViewRefreshEvent {
        public UserInfo info;

        public VipViewRefreshEvent(UserInfo info) {
            this.info = info;
        }
    }

    public static class RedPointEvent {
        public int type;

        public RedPointEvent(int type) {
            this.type = type;
        }
    }

    public static class HomeTitleReceiveRedEvent {
    }

    public static class RefreshTopicEvent {
    }

    public static class RefreshEvent {
    }

    public static class HomeRefreshData {
    }
}
