package com.dallaren.game.fengwo.pxkj.tools.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.GameInfo;
import com.dallaren.game.fengwo.pxkj.core.models.AppInfoLite;
import com.dallaren.game.fengwo.pxkj.core.repo.PackageAppDataStorage;
import com.dallaren.game.fengwo.pxkj.script.service.ScriptService;
import com.dallaren.game.fengwo.pxkj.script.ui.presenter.ScriptFuncPresenter;
import com.dallaren.game.fengwo.pxkj.tools.constans.ReceiveConstans;
import com.dallaren.game.fengwo.pxkj.tools.download.DownloadModel;
import com.dallaren.game.fengwo.pxkj.tools.download.bean.ScriptDownloadInfo;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.lody.virtual.TencentSupport;

/** Intents and broadcasts of the virtual space (script service, script window, downloads). */
public class IntentUtil {

    /** To the free-root header (MainHeaderView): 1 add the app, 2 launch the app tapped last, 3 leave delete mode. */
    public static void toLocalBroadcastForAppAdd(int type, AppInfoLite info) {
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(
                new Intent("_VA_0x1_app").putExtra("0x1_key_lapp_type", type).putExtra("0x1_key_app_bundle", info));
    }

    /** The script zip is unzipped. */
    public static void toScriptFileComplete(ScriptDownloadInfo info) {
        BaseApplication.getInstance().sendBroadcast(new Intent(DownloadModel.ACTION_SCRIPT_FILE_COMPLETE)
                .putExtra(ScriptDownloadInfo.class.getName(), info));
    }

    /** A page command to the script window (ScriptFuncPresenter.MESSAGE_*). */
    public static void toLocalBradcastForScriptList(int key) {
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(
                new Intent(ScriptFuncPresenter.MESSAGE_FLOAT_SCRIPT).putExtra(ScriptFuncPresenter.MESSAGE_FLOAT_SCRIPT_KEY, key));
    }

    /** The screen turned. */
    public static void toLocalBroadcastForSmallScreenAction() {
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(
                new Intent(ReceiveConstans.BAOADCAST_SMALLFLOAT_SCREEN_ACTION));
    }

    /** The game about to open in the virtual space (the service keeps it). */
    public static void toScriptServiceInitForPxkj(Context context, GameInfo info, int code) {
        context.startService(new Intent(context, ScriptService.class)
                .putExtra(ScriptService.SCRIPT_SETVICE_KEY, ScriptService.SERVCIE_PARAMS)
                .putExtra(ScriptService.SCRIPT_SETVICE_PARAMS_KEY, info));
    }

    /**
     * The game's package and user id are known (it opened in the virtual space): the floating run button shows.
     * A Tencent app gets no init at its launch: its game, which the launch left on the app's data, goes here.
     */
    public static void toScriptServicePKGForPxkj(Context context, String pkg, int userId, int code) {
        CurrOpenAppManager.getInstance().setVaApp(pkg, userId);
        if (TencentSupport.TENCENT_APP.contains(pkg)) toScriptServiceInitForPxkj(context, PackageAppDataStorage.get().acquire(pkg).getGameInfo(), code);
        toScriptServiceForPxkj(context, null, 0, code);
    }

    /** A game's screen came to the front: the floating run button shows (once; later calls change nothing). */
    public static void toScriptServiceForPxkj(Context context, Class<?> home, int id, int code) {
        context.startService(new Intent(context, ScriptService.class)
                .putExtra(ScriptService.SCRIPT_SETVICE_KEY, ScriptService.RUN_SCRIPT));
    }
}
