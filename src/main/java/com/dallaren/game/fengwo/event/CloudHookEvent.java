package com.dallaren.game.fengwo.event;

import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.model.HookInfo;

/** EventBus events of the cloud-hook screens. */
public class CloudHookEvent {

    /** An order was picked in the order list. */
    public static class SelectOrderEvent {
        public CloudHookManageGameInfo gameInfo;

        public SelectOrderEvent(CloudHookManageGameInfo gameInfo) {
            this.gameInfo = gameInfo;
        }
    }

    /** An order was deleted: its hook type (1 XTH, 2 XBY), list position and game. */
    public static class DelOrderEvent {
        public int methodType, position, GameID;

        public DelOrderEvent(int methodType, int position, int GameID) {
            this.methodType = methodType;
            this.position = position;
            this.GameID = GameID;
        }
    }

    /** After a deletion: the order to show instead, or isEmpty when none is left. */
    public static class LoadOrderByDelEvent {
        public int gameID;
        public CloudHookManageGameInfo item;
        public boolean isEmpty;

        public LoadOrderByDelEvent(int gameID, CloudHookManageGameInfo item, boolean isEmpty) {
            this.gameID = gameID;
            this.item = item;
            this.isEmpty = isEmpty;
        }
    }

    /** Script settings made on the cloud phone, to keep for the order. */
    public static class CloudVisualizationScriptConfigSetEvent {
        private String scriptConfigInfo;
        private SZScriptInfo szScriptInfo;

        public CloudVisualizationScriptConfigSetEvent(String scriptConfigInfo, SZScriptInfo szScriptInfo) {
            this.scriptConfigInfo = scriptConfigInfo;
            this.szScriptInfo = szScriptInfo;
        }

        public String getScriptConfigInfo() {
            return scriptConfigInfo;
        }

        public SZScriptInfo getSzScriptInfo() {
            return szScriptInfo;
        }
    }

    /** A pushed order state change. */
    public static class PushEvent {
        public HookInfo hookInfo;

        public PushEvent(HookInfo hookInfo) {
            this.hookInfo = hookInfo;
        }
    }

    /** The home page's load state ("onLoadSuccess"...) and whether its views take input. */
    public static class HomePageEnableView {
        public String success;
        public boolean show;

        public HomePageEnableView(String success, boolean show) {
            this.success = success;
            this.show = show;
        }
    }

    public static class CloudVisualizationControlViewEvent {
        public int type;

        public CloudVisualizationControlViewEvent(int type) {
            this.type = type;
        }
    }

    public static class UpdateHookLogForOrderId {
        public long orderId;

        public UpdateHookLogForOrderId(long orderId) {
            this.orderId = orderId;
        }
    }

    /** Shows (show) or hides the script-settings dialog of the given tab. */
    public static class CloudHookScriptDialogShow {
        public boolean show;
        public int index;

        public CloudHookScriptDialogShow(boolean show, int index) {
            this.show = show;
            this.index = index;
        }
    }

    public static class CloudVisualizationDetailsEvent {
        public SZScriptInfo szScriptInfo;

        public CloudVisualizationDetailsEvent(SZScriptInfo szScriptInfo) {
            this.szScriptInfo = szScriptInfo;
        }
    }

    /** Stop the script: 1 from the run view, 2 from the script panel. */
    public static class CloudVisualizationScriptStopEvent {
        public int type;

        public CloudVisualizationScriptStopEvent(int type) {
            this.type = type;
        }
    }

    public static class CloudHookHomeActivityFinish {
    }

    public static class BackgroundEvent {
    }

    public static class CancleOrderEvent {
    }

    public static class UpdateHookLogEvent {
    }

    public static class CloudHookScriptReloadEvent {
    }

    public static class CloudVisualizationScriptStartEvent {
    }

    public static class CloudVisualizationScriptCloseEvent {
    }

    public static class CloudVisualizationCancleEvent {
    }

    public static class CloudVisualizationFeedbackEvent {
    }

    public static class CloudVisualizationFeedbackCloseEvent {
    }

    public static class CloudVisualizationHideGuiEvent {
    }

    public static class CloudVisualizationHideRunEvent {
    }

    public static class CloudVisualizationShowScriptEvent {
    }

    public static class CloudVisualizationScriptSetBackEvent {
    }
}
