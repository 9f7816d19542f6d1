package com.dallaren.game.fengwo.event;

import com.dallaren.game.fengwo.bean.LevelingGameInfo;
import com.dallaren.game.model.TopicInfo;

/** EventBus events of the home list. */
public class IndexListViewEvent {

    /** Refresh one part of the home page, e.g. "TouTiao" (the headlines). */
    public static class UpdateData {
        public String type;

        public UpdateData(String type) {
            this.type = type;
        }
    }

    public static class ShowRedDialog {
    }

    /** A leveling game was opened: its list position (-1 when unknown) and the game. */
    public static class OpenLevelingGameEvent {
        public int position;
        public LevelingGameInfo gameInfo;

        public OpenLevelingGameEvent(int position, LevelingGameInfo gameInfo) {
            this.position = position;
            this.gameInfo = gameInfo;
        }
    }

    public static class ShowBubble {
        public boolean showBubble;

        public ShowBubble(boolean showBubble) {
            this.showBubble = showBubble;
        }
    }

    public static class HideGame {
        public TopicInfo topicInfo;

        public HideGame(TopicInfo topicInfo) {
            this.topicInfo = topicInfo;
        }
    }

    public static class AddHideGame {
        public TopicInfo topicInfo;

        public AddHideGame(TopicInfo topicInfo) {
            this.topicInfo = topicInfo;
        }
    }

    public static class OpenAppEvent {
        public int position;

        public OpenAppEvent(int position) {
            this.position = position;
        }
    }

    public static class ShowYoursHelpToast {
    }

    public static class RefreshLevelingGameEvent {
    }

    public static class HideOrOpenLevelingGameEvent {
        public boolean isOpen;

        public HideOrOpenLevelingGameEvent(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }

    /** An app was installed (isAdd) or removed. */
    public static class AddOrRemoveAppEvent {
        public boolean isAdd;
        public String packageName;

        public AddOrRemoveAppEvent(boolean isAdd, String packageName) {
            this.isAdd = isAdd;
            this.packageName = packageName;
        }
    }
}
