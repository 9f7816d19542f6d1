/*
 * Bridges a script runner to apps hosted in a virtual environment and to the UI. Text input, key
 * presses and script start/stop become broadcasts whose action is "_VA_" plus the current virtual
 * package. App launches, kills and running-package queries go to the virtual core instead. Script
 * lifecycle callbacks are also reposted on the EventBus as status events, but only after
 * initScriptListener registers them with the runner. Separately, a background thread repeatedly
 * searches the screen for a multi-color pattern, keeps the last hit in pointX/pointY, and asks a
 * main-thread handler to broadcast them whenever they change.
 */
package com.dallaren.game.fengwoscript.script.model;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cyjh.mobileanjian.ipc.interfaces.OnScriptListener;
import com.cyjh.mobileanjian.ipc.interfaces.OnSpecialMqCmdCallback;
import com.cyjh.mobileanjian.ipc.script.MqRunnerLite;
import com.cyjh.mobileanjian.ipc.stuff.Script4Run;
import com.cyjh.mqm.MQLanguageStub;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.lody.virtual.remote.InstalledAppInfo;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.core.util.PXKJCoreUtils;
import com.dallaren.game.fengwoscript.event.Event;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.script.model.inf.IEngineModel;
import com.dallaren.game.fengwoscript.script.model.manager.ScriptManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.LogRecordUtils;
import com.dallaren.game.utils.SharepreferenceUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PXKJEnginModel implements IEngineModel {

    /**
     * Callback the runner invokes for special commands. Each method looks up the target package or
     * user id from CurrOpenAppManager at call time, so commands follow whichever app is current
     * when they arrive.
     */
    private OnSpecialMqCmdCallback mMqCommandImpl = new OnSpecialMqCmdCallback() {
        @Override
        public void inputText(String inputText) {
            CLog.i(PXKJEnginModel.class.getName(), "inputText:" + inputText + ",vaPKG:" + CurrOpenAppManager.getInstance().getVaPKG() + " --- " + "inputText" + Thread.currentThread().getName());

            //发广播去输入
            Intent intent = new Intent("_VA_" + CurrOpenAppManager.getInstance().getVaPKG());
            // Opcode 1 tells the receiver to type the text carried under key_engin_input. keyPress
            // uses 2, and the script start and stop callbacks use 3 and 4 on the same action.
            intent.putExtra("key_pxkj_engin_opera", 1);
            intent.putExtra("key_engin_input", inputText);
            BaseApplication.getInstance().sendBroadcast(intent);

        }

        @Override
        public void keyPress(int keyCode) {
            CLog.i(PXKJEnginModel.class.getName(), "keyPress:" + keyCode + ",vaPKG:" + CurrOpenAppManager.getInstance().getVaPKG() + " --- ");

            //发广播去按键
            Intent intent = new Intent("_VA_" + CurrOpenAppManager.getInstance().getVaPKG());
            intent.putExtra("key_pxkj_engin_opera", 2);
            intent.putExtra("key_engin_keypress", keyCode);
            BaseApplication.getInstance().sendBroadcast(intent);

        }

        @Override
        public void launchApp(final String pkg) {
            CLog.i(PXKJEnginModel.class.getName(), "launchApp:" + pkg);

            // The launch is posted to the main looper, so PXKJCoreUtils.launchApp runs on the UI
            // thread whatever thread the runner calls this from.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PXKJCoreUtils.launchApp(pkg, CurrOpenAppManager.getInstance().getAppUserID());
                }
            });
        }

        @Override
        public void killApp(String pkg) {
            //杀死游戏
            CLog.i(PXKJEnginModel.class.getName(), "killApp:" + pkg + ",userID:" + CurrOpenAppManager.getInstance().getAppUserID());
            // Passes the current app user id, so the kill targets that user's instance of pkg.
            VirtualCore.get().killApp(pkg, CurrOpenAppManager.getInstance().getAppUserID());
        }

        @Override
        public String getForegroundPackage() {

            //获取到是当前即将要开启的游戏的包名
            CLog.i(PXKJEnginModel.class.getName(), "getForegroundPackage:" + CurrOpenAppManager.getInstance().getVaPKG());
            LogRecordUtils.recordTempRoot("正在获取PXKJ正在运行的APP======getForegroundPackage:" + CurrOpenAppManager.getInstance().getVaPKG());

            // Reports the app tracked by CurrOpenAppManager rather than querying what is actually
            // in the foreground.
            return CurrOpenAppManager.getInstance().getVaPKG();
        }

        @Override
        public String getRunningPackages() {
            //获取所有正在运行的包名
            CLog.i(PXKJEnginModel.class.getName(), "getRunningPackages:1");
            LogRecordUtils.recordTempRoot("正在获取PXKJ正在运行的APP======1");
            // Stays null when the installed list is null or empty. If apps are installed but none
            // is running, an empty string is returned instead.
            String multiPackage = null;
            List<InstalledAppInfo> installedAppInfos = VirtualCore.get().getInstalledApps(0);
            if (installedAppInfos != null && !installedAppInfos.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                int pkgSplitCount = 0;  //已加入的包名数,用于判断是否需要分割符#
                for (InstalledAppInfo installedAppInfo : installedAppInfos) {
                    int[] userIds = installedAppInfo.getInstalledUsers();
                    // Apps with installed users are checked once per user id, so a package running
                    // under two users is appended twice, e.g. "a.b#a.b#c.d". Apps without users
                    // are checked only under user 0.
                    if (userIds != null && userIds.length > 0) {//如果是多开的
                        for (int userId : userIds) {
                            if (VActivityManager.get().isAppRunning(installedAppInfo.packageName, userId)) {
                                //如果应用有在运行,添加分割符
                                if (pkgSplitCount > 0) {
                                    // The separator goes before every entry except the first, so
                                    // the result has no leading or trailing '#'.
                                    sb.append("#");
                                }
                                //绑定包名。
                                sb.append(installedAppInfo.packageName);

                                pkgSplitCount++;
                            }

                        }
                    } else {
                        if (VActivityManager.get().isAppRunning(installedAppInfo.packageName, 0)) {
                            if (pkgSplitCount > 0) {
                                sb.append("#");
                            }
                            sb.append(installedAppInfo.packageName);

                            pkgSplitCount++;
                        }

                    }
                }
                CLog.i(PXKJEnginModel.class.getName(), "getRunningPackages:" + sb.toString());
                LogRecordUtils.recordTempRoot("正在获取PXKJ正在运行的APP======" + sb.toString());
                multiPackage = sb.toString();

            }
            return multiPackage;
        }
    };
    /**
     * Helper that does the scale setting and color search; only the find thread uses it.
     */
    private MQLanguageStub.MQAuxiliary mqAuxiliary = (new MQLanguageStub()).new MQAuxiliary();
    private int pointX;//溯源图腾X
    private int pointY;//溯源图腾Y
    /**
     * Volatile so that a stopColorLoop call from another thread is seen by the loop. findColorLoop
     * sets it back to true when its thread starts, so a stop issued before the new thread runs is
     * overwritten.
     */
    private volatile boolean keepFindLoop = true;

    /**
     * Runs on the main thread and ignores msg.what. It broadcasts whatever pointX/pointY hold when
     * the message is handled, which is -1,-1 after a miss.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent("_VA_action_pxkj_tyt_params");
            intent.putExtra("_VA_EKY_PXKJ_TYT_PX", pointX);
            intent.putExtra("_VA_EKY_PXKJ_TYT_PY", pointY);
            BaseApplication.getInstance().sendBroadcast(intent);
        }
    };

    @Override
    public void initScriptListener() {
        // Routes input, key, launch, kill and package queries from scripts to mMqCommandImpl.
        MqRunnerLite.getInstance().setOnSpecialMqCmdCallback(mMqCommandImpl);
        MqRunnerLite.getInstance().recordLog2File(false);
        // Lifecycle listener. Start and stop notify both the hosted app, by broadcast, and the UI,
        // by EventBus.
        MqRunnerLite.getInstance().setOnScriptListener(new OnScriptListener() {
            @Override
            public void onUpdateControlBarPos(float x, int y) {
                // Control bar positions are forwarded unchanged to UI subscribers.
                EventBus.getDefault().post(new Event.ScriptOnUiUpdateCallBack(x, y));
            }

            @Override
            public void onScriptIsRunning() {
                //脚本正在运行的情况
                Log.i(ScriptManager.class.getSimpleName(), "onScriptIsRunning");
            }

            @Override
            public void onStartScript() {
                LogRecordUtils.recordTempRoot("PXKJ正在开始脚本");
                //开始秒啊手游指令
                Intent intent = new Intent("_VA_" + CurrOpenAppManager.getInstance().getVaPKG());
                intent.putExtra("key_pxkj_engin_opera", 3);
                BaseApplication.getInstance().sendBroadcast(intent);

                // Status 1 marks a start; onStopScript posts 2 with the same event type.
                EventBus.getDefault().post(new Event.ScriptStatueCallBack(1));
            }

            @Override
            public void onStopScript(int i, String s) {
                // The stop code i and message s are only logged, and every stop sends the same
                // opcode 4 and status 2.
                LogRecordUtils.recordTempRoot("PXKJ正在停止脚本:i->" + i + ",s->" + s);
                //结束秒啊手游指令
                Intent intent = new Intent("_VA_" + CurrOpenAppManager.getInstance().getVaPKG());
                intent.putExtra("key_pxkj_engin_opera", 4);
                BaseApplication.getInstance().sendBroadcast(intent);

                EventBus.getDefault().post(new Event.ScriptStatueCallBack(2));
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }
        });
    }

    @Override
    public void stopScript() {
        CLog.i(ScriptManager.class.getSimpleName(), "stopScript --- 1");
        // The check only adds a log line; stop is called whether or not a script is running.
        if (isRunningScript()) {
            CLog.i(ScriptManager.class.getSimpleName(), "stopScript --- 2");
        }
        MqRunnerLite.getInstance().stop();
    }

    @Override
    public boolean isRunningScript() {
        return MqRunnerLite.getInstance().isScriptStarted();
    }

    @Override
    public void runScriptInner(Script4Run mScript) {
        // A script is set and started only when none is running; a call made during a run is
        // dropped without notice.
        if (!isRunningScript()) {
            MqRunnerLite.getInstance().setScript(mScript);
            MqRunnerLite.getInstance().start();
        }
    }

    @Override
    public void findColorLoop() {

        //图腾查找线程
        new Thread("find_color") {
            @Override
            public void run() {
                super.run();
                // Each call starts a new thread. Two calls start two loops that share this flag
                // and the point fields.
                keepFindLoop = true;
                int width = 0, height = 0;

                // Dimensions come from preferences with a default of 0. A 0x0 reading falls into
                // the generic branches: the scale becomes 0/1080f = 0 and 0/1920f = 0, and the
                // search uses the 1920x1080 arguments.
                height = SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_height_key", 0);
                width = SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_width_key", 0);

                CLog.i(PXKJEnginModel.class.getSimpleName(), "height:" + height + ",widht:" + width);

                SetScreenScale(height, width);
                int[] point = new int[2];
                // There is no delay between searches; each pass runs one full FindMultiColor call.
                while (keepFindLoop) {
                    boolean res = FindMultiColor(height, width, point);
                    if (res) {

                        // The hit's y is shifted down by 60 scaled by width/1080. For example,
                        // width 720 gives (int)(60*0.6667) = 40. The shifted value is compared, so
                        // a hit at the same spot is not re-sent.
                        if (pointX == point[0] && pointY == point[1] + (int) (60 * (width / 1080f))) {//数据重复没必要发

                        } else {
                            pointX = point[0];
                            pointY = point[1] + (int) (60 * (width / 1080f));
                            handler.sendEmptyMessage(1);
                        }

                    } else {

                        // A miss is stored as -1,-1 and broadcast once per change from a hit to a
                        // miss.
                        if (pointX == -1 && pointY == -1) {//数据重复没必要发

                        } else {
                            pointX = -1;
                            pointY = -1;
                            handler.sendEmptyMessage(2);
                        }

                    }
                }
            }
        }.start();

    }

    /**
     * The listed resolutions get scale 1, matching the dedicated FindMultiColor branches. Any
     * other size is scaled against 1080x1920; for example, 1600x900 gives 900/1080 ≈ 0.833 and
     * 1600/1920 ≈ 0.833.
     */
    private void SetScreenScale(int height, int width) {
        if (height == 1920 && width == 1080) {
            mqAuxiliary.SetScreenScale(1, 1);
        } else if (height == 1280 && width == 720) {
            mqAuxiliary.SetScreenScale(1, 1);
        } else if (height == 2160 && width == 1080) {
            mqAuxiliary.SetScreenScale(1, 1);
        } else if (height == 1440 && width == 720) {
            mqAuxiliary.SetScreenScale(1, 1);
        } else if (height == 1812 && width == 1080) {
            mqAuxiliary.SetScreenScale(1, 1);
        } else if (height == 960 && width == 540) {
            mqAuxiliary.SetScreenScale(1, 1);
        } else if (height == 2560 && width == 1440) {
            mqAuxiliary.SetScreenScale(1, 1);
        } else {//所有未知的其他分辨率都转成1080为基准
            mqAuxiliary.SetScreenScale(width / 1080f, height / 1920f);
        }
    }

    /**
     * Each branch passes a search rectangle, a base color and offset colors that belong to one
     * resolution. Unlisted sizes reuse the 1920x1080 arguments. The loop reads point only when
     * this returns true.
     */
    private boolean FindMultiColor(int height, int width, int[] point) {
        boolean res = false;

        if (height == 1920 && width == 1080) {
            res = mqAuxiliary.FindMultiColor(150, 750, 930, 1205, "3D3534-050505", "-29|28|3E3633-050505,0|57|5B4240-050505,29|28|6B4944-050505,-2|28|77494F-050505", 0, (float) 1, point);
        } else if (height == 1280 && width == 720) {
            res = mqAuxiliary.FindMultiColor(100, 500, 620, 810, "3B3534-050505", "-19|20|3E3633-050505,0|39|5A4240-050505,19|19|6E4946-050505,-1|21|77494F-050505", 0, (float) 1, point);
        } else if (height == 2160 && width == 1080) {
            res = mqAuxiliary.FindMultiColor(150, 870, 930, 1325, "3D3534-050505", "-29|28|3E3633-050505,0|57|5B4240-050505,29|28|6B4944-050505,-2|28|77494F-050505", 0, (float) 1, point);
        } else if (height == 1440 && width == 720) {
            res = mqAuxiliary.FindMultiColor(100, 580, 620, 890, "3B3534-050505", "-19|20|3E3633-050505,0|39|5A4240-050505,19|19|6E4946-050505,-1|21|77494F-050505", 0, (float) 1, point);
        } else if (height == 1812 && width == 1080) {
            res = mqAuxiliary.FindMultiColor(150, 696, 930, 1151, "3D3534-050505", "-29|28|3E3633-050505,0|57|5B4240-050505,29|28|6B4944-050505,-2|28|77494F-050505", 0, (float) 1, point);
        } else if (height == 960 && width == 540) {
            res = mqAuxiliary.FindMultiColor(75, 375, 465, 602, "403433-050505", "-15|14|403736-050505,-1|28|533E3E-050505,13|14|704949-050505,-3|14|71454A-050505", 0, (float) 1, point);
        } else if (height == 2560 && width == 1440) {
            res = mqAuxiliary.FindMultiColor(200, 1000, 1240, 1620, "3C3534-050505", "-40|38|3E3633-050505,-1|78|5C4342-050505,38|38|6B4944-050505,-3|42|77494F-050505", 0, (float) 1, point);
        } else {//所有未知的其他分辨率都按1920*1080查找
            res = mqAuxiliary.FindMultiColor(150, 750, 930, 1205, "3D3534-050505", "-29|28|3E3633-050505,0|57|5B4240-050505,29|28|6B4944-050505,-2|28|77494F-050505", 0, (float) 1, point);
        }

        return res;
    }

    /**
     * 停止找色
     */
    @Override
    public void stopColorLoop() {
        // Only flips the flag, so the loop exits after its current search finishes; pointX/pointY
        // keep their last values.
        keepFindLoop = false;
    }

    /**
     * 溯源图腾坐标
     *
     * @return x
     */
    @Override
    public int getTYTPointX() {
        // Returns the last value written by the find thread: 0 before any result and -1 after a
        // miss.
        return pointX;
    }

    @Override
    public int getTYTPointY() {
        // Same rules as getTYTPointX; a found y already includes the width-scaled 60-pixel shift.
        return pointY;
    }
}
