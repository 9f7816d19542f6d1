/*
 * Starts or resumes two kinds of downloads through a download library: script zips that are
 * unpacked into a folder per URL, and APKs that are installed or launched. For scripts,
 * createScriptDownload builds the request and downScript checks whether the library already tracks
 * that URL. isDownloadScript then skips the download when the unpacked folder exists, or when only
 * the unzip is left, in which case MyThread unzips off the caller's thread and then notifies the
 * UI. For APKs, createDefaultApkDownloadInfo reuses a finished file first, then a database record,
 * and only then makes a new request. downApk and downCompleteApk launch an installed package or
 * install an existing file rather than downloading again.
 */
package com.dallaren.game.fengwo.pxkj.tools.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyjh.util.FileUtils;
import com.cyjh.util.MD5Util;
import com.cyjh.util.PackageUtil;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.BaseDownloadWorker;
import com.kaopu.download.intf.IDownloadState;
import com.kaopu.download.kernel.BaseDownloadInfo;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.pxkj.bean.GameScriptInfo;
import com.dallaren.game.fengwo.pxkj.tools.common.IntentUtil;
import com.dallaren.game.fengwo.pxkj.tools.constans.FileConfig;
import com.dallaren.game.fengwo.pxkj.tools.download.bean.ScriptDownloadInfo;
import com.dallaren.game.fengwo.pxkj.tools.download.callback.DownloadSciptCallBackImpl;
import com.dallaren.game.tools.collectdata.bean.CollectDownloadInfo;
import com.dallaren.game.tools.db.ApkDownloadao;
import com.dallaren.game.tools.downloads.back.ApkDownloadCallBackImpl;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;

import java.io.File;
import java.util.zip.ZipException;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Expand;

public class DownloadModel
{

    public static final String ACTION_SCRIPT_FILE_COMPLETE = "pxkj_action_script_file_complete"; //脚本解压完成

    /**
     * Does nothing when the library already has a task keyed by this URL, or when the request
     * itself is in the DOWNLOADING state. Otherwise it queues a task only if isDownloadScript
     * reports that neither the unpacked folder nor the zip is usable.
     */
    public static void downScript(Context context, ScriptDownloadInfo mDownloadInfo)
    {
        // The lookup key is the URL because createScriptDownload sets the identification to the
        // URL.
        BaseDownloadInfo download = BaseDownloadOperate.getDownloadInfo(context, mDownloadInfo.getUrl());
        if (download != null)
        {
            return;
        }
        else if (mDownloadInfo.getState().getState().getIntValue() != BaseDownloadStateFactory.State.DOWNLOADING.getIntValue())
        {
            if (!isDownloadScript(mDownloadInfo))
            {
                return;
            }
            Log.e("fff", "downScript");
            BaseDownloadOperate.addNewDownloadTask(context, mDownloadInfo);
        }
    }

    /**
     * 是否要下载解压 true 下载   false 解压完成
     */
    private static boolean isDownloadScript(ScriptDownloadInfo mInfo)
    {
        // The unpacked folder is named by the MD5 of the URL, the same name MyThread unzips into.
        // An existing folder therefore means the script is ready, and listeners are told at once.
        String fileName = FileConfig.SCRIPT_FILE_PATH + MD5Util.MD5(mInfo.getUrl());
        String zipPath = mInfo.getSaveDir() + mInfo.getSaveName();
        boolean isFileExits = FileUtils.isFileExits(fileName);
        if (isFileExits)
        {
            scriptFileComplete(mInfo);
            return false;
        }
        // 删除临时文件
        FileUtils.delFile(zipPath + ".temp");
        // The partial .temp file is deleted first. A finished zip left behind means only unpacking
        // remains, so it goes to MyThread instead of being downloaded again.
        if (FileUtils.isFileExits(zipPath))
        {
            // downCompleteScript only starts a thread, so unzip errors never reach this catch. A
            // failure here falls back to a fresh download by returning true.
            try
            {
                downCompleteScript(mInfo);
            } catch (Exception e)
            {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 下载完成脚本文件
     */
    public static void downCompleteScript(ScriptDownloadInfo mInfo)
    {
        // The caller returns before the files exist; completion is reported later through
        // scriptFileComplete on the new thread.
        new MyThread(mInfo).start();
    }

    /**
     * Unpacks one finished script zip on its own thread and reports completion, or removes the zip
     * on failure.
     */
    static class MyThread extends Thread
    {
        //传入的mInfo
        private ScriptDownloadInfo mInfo;

        public MyThread(ScriptDownloadInfo mInfo)
        {
            this.mInfo = mInfo;
        }

        public void run()
        {
            super.run();
            // Rebuilds the zip path set by createScriptDownload: SCRIPT_ZIP_PATH + MD5(url) +
            // ".zip".
            String zipPath = mInfo.getSaveDir() + mInfo.getSaveName();
            try
            {
                // The trailing separator makes MD5(url) a folder, which is the path
                // isDownloadScript later checks for.
                unzip(zipPath, FileConfig.SCRIPT_FILE_PATH + MD5Util.MD5(mInfo.getUrl()) + File.separatorChar);
                // Runs only if unzip did not throw, so a failed unpack sends no completion event.
                DownloadModel.scriptFileComplete(mInfo);
            } catch (ZipException e)
            {
                // Deleting the zip on any failure means the next downScript finds no zip and
                // downloads it again.
                FileUtils.delFile(zipPath);
            } catch (Exception e)
            {
                FileUtils.delFile(zipPath);
            }
        }
    }

    /**
     * 生成脚本下载下载对象
     *
     * @param szInfo 脚本详细信息对象
     * @return 脚本下载对象
     */
    public static ScriptDownloadInfo createScriptDownload(GameScriptInfo szInfo)
    {
        // The URL serves as both identification and download address, which lets downScript find
        // the task by URL.
        ScriptDownloadInfo mScriptDownloadInfo = new ScriptDownloadInfo();
        mScriptDownloadInfo.setIdentification(szInfo.ScriptPath);
        mScriptDownloadInfo.setUrl(szInfo.ScriptPath);
        mScriptDownloadInfo.setSaveDir(FileConfig.SCRIPT_ZIP_PATH);
        // Zip name is the MD5 of the URL plus ".zip", the same name isDownloadScript and MyThread
        // rebuild.
        mScriptDownloadInfo.setSaveName(MD5Util.MD5(szInfo.ScriptPath) + ".zip");
        mScriptDownloadInfo.setCallBack(new DownloadSciptCallBackImpl());
        // Carries the script details in the public info field for the download callback and the
        // completion notice.
        mScriptDownloadInfo.info = szInfo;
        return mScriptDownloadInfo;
    }

    // 脚本文件解压完成，通知界面
    private static void scriptFileComplete(ScriptDownloadInfo mDownloadInfo)
    {
        // Reached both from the caller's thread, when the folder already exists, and from MyThread
        // after unpacking.
        IntentUtil.toScriptFileComplete(mDownloadInfo);
    }

    /**
     * Uses Ant's Expand task with a new Project for each call and rethrows any failure to
     * MyThread.
     */
    private static void unzip(String zipFile, String descDir) throws Exception
    {
        try
        {
            Project p = new Project();
            Expand e = new Expand();
            e.setProject(p);
            e.setSrc(new File(zipFile));
            e.setOverwrite(false);
            e.setDest(new File(descDir));
            // Entry names are decoded as GBK rather than the platform default.
            e.setEncoding("gbk");
            e.execute();
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * apk 下载模块
     *
     * @param mDownloadInfo 下载对象
     */
    public static void downApk(Context context, ApkDownloadInfo mDownloadInfo)
    {
        // Skips only when this request's own state is DOWNLOADING. Unlike downScript, it does not
        // ask the library whether a task already exists for this key.
        if (mDownloadInfo.getState().getState().getIntValue() != BaseDownloadStateFactory.State.DOWNLOADING.getIntValue())
        {
            if (isApkDownload(mDownloadInfo, false))
            {
                Log.e("fff", "downApk");
                BaseDownloadOperate.addNewDownloadTask(context, mDownloadInfo);
            }
        }
    }

    /**
     * 是否要下载apk 包
     */
    private static boolean isApkDownload(ApkDownloadInfo mInfo, boolean isRootInstall)
    {
        // Order matters: an installed package is launched, so an APK already on disk is not
        // offered for install again.
        if (PackageUtil.isPackageInstalled(BaseApplication.getInstance(), mInfo.packageName))
        {
            PackageUtil.lanuchApk(BaseApplication.getInstance(), mInfo.packageName);
            return false;
        }
        else if (FileUtils.isFileExits(mInfo.getSaveDir(), mInfo.getSaveName()))
        {//兼容版，apk 已经下载过了
            // The file already exists, so it goes straight to the normal installer, and false
            // prevents a new download.
            String filePath = mInfo.getSaveDir() + mInfo.getSaveName();
            PackageUtil.installApplicationNormal(BaseApplication.getInstance(), filePath);
            return false;
        }
        return true;
    }

    /**
     * 创建默认apk下载对象
     *
     * @param url         下载连接
     * @param appName     应用名称
     * @param packageName 包名
     * @param iconUrl     应用icon 连接
     */
    public static ApkDownloadInfo createDefaultApkDownloadInfo(String url, String appName, String packageName, String iconUrl,
                                                               final String gameId)
    {
        // Uses the default APK callback and no collect info.
        return createApkDownloadInfo(url, appName, packageName, iconUrl, gameId, new ApkDownloadCallBackImpl(), null);
    }

    /**
     * 创建apk对象
     *
     * @param url                  下载链接
     * @param appName              应用名称
     * @param packageName          包名
     * @param iconUrl              图标url
     * @param callBack             下载回调
     * @param collectDownloadInfo  数据收集实体
     */
    private static ApkDownloadInfo createApkDownloadInfo(String url, String appName, String packageName, String iconUrl,
                                                         final String gameId,
                                                         BaseDownloadWorker.DownloadCallBack callBack,
                                                         CollectDownloadInfo collectDownloadInfo)
    {
        // Lookup order: a saved file named by the MD5 of gameId, then a stored record for gameId,
        // and only then a new request with no preset state.
        ApkDownloadInfo mApkDownloadInfo = getDownloadEd(url, appName, packageName, iconUrl, gameId, callBack,
                collectDownloadInfo);
        if (mApkDownloadInfo == null)
        {
            // 从下载链表中取
            mApkDownloadInfo = getDownloading(gameId, collectDownloadInfo);
            if (mApkDownloadInfo == null)
            {
                // 都没有创建新的apk下载对象
                mApkDownloadInfo = createApkDownload(url, appName, packageName, iconUrl, gameId, null, callBack,
                        collectDownloadInfo);
            }
        }
        return mApkDownloadInfo;
    }

    /**
     * apk 下载完成后启动或安装
     *
     * @param mInfo                     游戏 info
     */
    public static void downCompleteApk(ApkDownloadInfo mInfo)
    {
        // Repeats the same checks after a download finishes: it launches the package if installed,
        // and otherwise installs the saved file. The boolean result is ignored.
        isApkDownload(mInfo, false);
    }

    // 已经下完成apk
    private static ApkDownloadInfo getDownloadEd(String url, String appName, String packageName, String iconUrl,
                                                 String gameId,
                                                 BaseDownloadWorker.DownloadCallBack callBack,
                                                 CollectDownloadInfo collectDownloadInfo)
    {
        ApkDownloadInfo apkDwnloadInfo = null;
        // The file name comes from gameId, not the URL, so the same game finds its file even if
        // the download URL differs.
        File file = new File(FileConfig.APK_DOWN_PATH + MD5Util.MD5(gameId) + ".apk");
        if (file.exists())
        {
            // Created with the downloaded state, so callers see the APK as already finished.
            apkDwnloadInfo = createApkDownload(url, appName, packageName, iconUrl, gameId,
                    BaseDownloadStateFactory.getDownloadedState(), callBack, collectDownloadInfo);
        }
        return apkDwnloadInfo;
    }

    private static ApkDownloadInfo createApkDownload(String url, String appName, String packageName, String iconUrl,
                                                     String gameId,
                                                     IDownloadState defaultState,
                                                     BaseDownloadWorker.DownloadCallBack callBack,
                                                     CollectDownloadInfo collectDownloadInfo)
    {
        ApkDownloadInfo mApkDownloadInfo = new ApkDownloadInfo();
        // gameId is the identification; getDownloading looks up live tasks by the same value.
        mApkDownloadInfo.setIdentification(gameId);
        String url1 = "";
        // Only a URL longer than five characters that starts with "http:" and contains the
        // resource-host prefix below is rewritten. Its first five characters become "https:", so
        // "http:" + rest turns into "https:" + rest. Null, empty, short or other URLs pass through
        // unchanged.
        if (!TextUtils.isEmpty(url) && url.length() > 5)
        {
            String url2 = url.substring(5, url.length());
            String header = url.substring(0, 5);
            if (header.equals("http:") && (url.contains("http://res.apihost.example")))
            {
                url1 = "https:" + url2;
            }
            else
            {
                url1 = url;
            }
        }
        else
        {
            url1 = url;
        }
        mApkDownloadInfo.setUrl(url1);
        mApkDownloadInfo.setSaveDir(FileConfig.APK_DOWN_PATH);
        // Must match the name getDownloadEd checks, MD5(gameId) + ".apk", or finished files are
        // never found.
        mApkDownloadInfo.setSaveName(MD5Util.MD5(gameId) + ".apk");

        mApkDownloadInfo.packageName = packageName;
        mApkDownloadInfo.iconUrl = iconUrl;
        mApkDownloadInfo.appName = appName;
        mApkDownloadInfo.gameId = gameId;
        // A null state leaves the object's own default state in place.
        if (defaultState != null)
        {
            mApkDownloadInfo.setState(defaultState);
        }
        mApkDownloadInfo.collectInfo = collectDownloadInfo;
        mApkDownloadInfo.setCallBack(callBack);
        return mApkDownloadInfo;
    }

    // 下载中的apk
    private static ApkDownloadInfo getDownloading(String gameId, CollectDownloadInfo collectDownloadInfo)
    {
        ApkDownloadInfo mApkDownloadInfo = null;
        // An empty gameId can match no record, so nothing is looked up.
        if (TextUtils.isEmpty(gameId))
        {
            return null;
        }
        mApkDownloadInfo = ApkDownloadao.getInstance().query(gameId);
        // A null result means the library has no live task for this game.
        BaseDownloadInfo dowloadingInfo = BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(), gameId);
        if (mApkDownloadInfo != null)
        {
            if (dowloadingInfo == null)
            {
                // 防止程序退出时候 出现状态不对
                int intValue = mApkDownloadInfo.getState().getState().getIntValue();
                if (intValue == BaseDownloadStateFactory.State.DOWNLOADING.getIntValue()
                        || intValue == BaseDownloadStateFactory.State.DOWNLOAD_WAIT.getIntValue()
                        || intValue == BaseDownloadStateFactory.State.DOWNLOAD_PAUSEING.getIntValue()
                        || intValue == BaseDownloadStateFactory.State.DOWNLOAD_CONNECTING.getIntValue())
                {
                    mApkDownloadInfo.setState(BaseDownloadStateFactory.getDownloadPausedState());
                    ApkDownloadao.getInstance().insertOrUpdate(mApkDownloadInfo);
                }
                if (intValue == BaseDownloadStateFactory.State.DOWNLOAD_CANCELING.getIntValue())
                {
                    // A record left in canceling is reset to new and deleted from the database,
                    // but the object is still returned.
                    mApkDownloadInfo.setState(BaseDownloadStateFactory.getDownloadNewState());
                    ApkDownloadao.getInstance().delete(mApkDownloadInfo);
                }
            }
            Log.i("FFF", "ASS==" + mApkDownloadInfo.getState().getState().getIntValue());
            // A fresh default callback and the caller's collect info replace whatever came with
            // the stored record.
            mApkDownloadInfo.setCallBack(new ApkDownloadCallBackImpl());
            mApkDownloadInfo.collectInfo = collectDownloadInfo;
            return mApkDownloadInfo;
        }

        return null;
    }

}
