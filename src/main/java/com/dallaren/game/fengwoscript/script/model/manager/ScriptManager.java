/*
 * Holds the one shared script runner: it collects a script folder's file paths, decodes the
 * compiled .lc content, builds the settings UI and hands the result to whichever IEngineModel was
 * set. Callers set the engine and call setScriptPath before decodeScript and decpdeUi or
 * decodeUiForYGJ; runScript then needs the decoded content and passes it to the engine. Key, root
 * and engine-start events arrive through the listeners that initEngin registers with MqBridge, and
 * key code 115 toggles running through volumeUpEvent. Every engine call is skipped while no
 * IEngineModel is set, except the two point getters.
 */
package com.dallaren.game.fengwoscript.script.model.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

import com.cyjh.cjencrypt.CJEncrypt;
import com.cyjh.cjencrypt.EncryptJni;
import com.cyjh.cjfileencrypt.FileEncryptJni;
import com.cyjh.mobileanjian.ipc.MqBridge;
import com.cyjh.mobileanjian.ipc.interfaces.OnEngineStartCallback;
import com.cyjh.mobileanjian.ipc.interfaces.OnKeyEventListener;
import com.cyjh.mobileanjian.ipc.interfaces.RootProgressListener;
import com.cyjh.mobileanjian.ipc.stuff.Script4Run;
import com.cyjh.util.FileUtils;
import com.cyjh.util.MD5Util;
import com.cyjh.util.StringUtil;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwoscript.bean.SZScriptInfo;
import com.dallaren.game.fengwoscript.model.manager.CurrOpenAppManager;
import com.dallaren.game.fengwoscript.presenter.RemindUtil;
import com.dallaren.game.fengwo.pxkj.script.ui.presenter.ScriptFuncPresenter;
import com.dallaren.game.fengwoscript.script.bean.ScriptPathInfo;
import com.dallaren.game.fengwoscript.script.model.PXKJEnginModel;
import com.dallaren.game.fengwoscript.script.model.inf.IEngineModel;
import com.dallaren.game.fengwoscript.ui.RemindDialog;
import com.dallaren.game.fengwoscript.ui.ScriptFuncDialog;
import com.dallaren.game.script.model.ScriptModelDispatch;
import com.dallaren.game.script.model.inf.IScriptUiModel;
import com.dallaren.game.tempr.manage.TempRootManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.LogRecordUtils;
import com.dallaren.game.utils.MyValues;

import java.io.File;
import java.io.FileInputStream;

public class ScriptManager {

	/**
	 * Set through setiEnginModel; while it is null the forwarding methods do nothing and
	 * isRunningScript reports false, but getTYTPointX and getTYTPointY would throw.
	 */
	private IEngineModel iEnginModel;
	private static ScriptManager manager;

	public volatile boolean isUip = false;
	/**
	 * Set true by the onEngineStart callback and never reset in this class.
	 */
	public boolean isRunScriptEngine = false;
	private ScriptManager() {
	}

	/**
	 * Must run before any engine use; registers the key, root-progress and engine-start listeners
	 * with MqBridge under the tag fengwo.
	 */
	public void initEngin(){
		MqBridge.init(BaseApplication.getInstance(), new OnKeyEventListener() {
			@Override
			public void onKeyEvent(int i) {
				CLog.i(ScriptManager.class.getSimpleName(),"onKeyEvent:"+i);
				LogRecordUtils.recordTempRoot("onKeyEvent:"+i);
				// Only key code 115 is acted on; every other key is just logged.
				if(i==115){
					volumeUpEvent();
				}
			}
		}, new RootProgressListener() {
			@Override
			public void onRootProgress(String s, int i) {
				CLog.i(ScriptManager.class.getSimpleName(),"onRootProgress\uff1a"+Thread.currentThread().getName());
				// Code 2 reports success and codes 3 and 5 report failure to TempRootManager; code
				// 1 is only logged and code 4 also shows a toast.
				switch (i) {
					case 1:
						LogRecordUtils.recordTempRoot("RootProgressListener.THIRD_ROOT_STARTED");
						break;
					case 2:
						LogRecordUtils.recordTempRoot("RootProgressListener.THIRD_ROOT_END_SUCCESS");
						TempRootManager.getInstance().tempRootSuccess();
						break;
					case 3:
						LogRecordUtils.recordTempRoot("RootProgressListener.THIRD_ROOT_END_FAILED");
						TempRootManager.getInstance().tempRootFailed();
						break;
					case 4:
						LogRecordUtils.recordTempRoot("RootProgressListener.USER_REFUSED_ROOT");
						ToastUtil.showToast(BaseApplication.getInstance(), "\u624b\u673a\u5df2root\uff0c\u4f46\u662f\u672a\u6388\u6743");
						break;
					case 5:
						LogRecordUtils.recordTempRoot("RootProgressListener.THIRD_ROOT_ALREADY_FAILED");
						TempRootManager.getInstance().tempRootFailed();
						break;
					default:
						break;
				}
			}
		}, new OnEngineStartCallback() {
			@Override
			public void onEngineStart(int i) {
				isRunScriptEngine = true;
				LogRecordUtils.recordTempRoot("onEngineStart");
				CLog.i(ScriptManager.class.getSimpleName(),"OnEngineStartCallback");
			}
		}, "fengwo");
	}
	public void setiEnginModel(IEngineModel iEnginModel) {
		CLog.i(PXKJEnginModel.class.getSimpleName(),"setiEnginModel:");
		this.iEnginModel = iEnginModel;
	}

	private void initScriptListener() {
		if (iEnginModel != null)
			iEnginModel.initScriptListener();
	}

	/**
	 * Works as a toggle: stops a running script, otherwise queues a run through mHandler, but only
	 * when ScriptFuncPresenter.isRun() is true.
	 */
	public void volumeUpEvent() {
		if (!isRunningScript()) {
			if (ScriptFuncPresenter.isRun())
				mHandler.sendEmptyMessage(1);
		} else {
			stopScript();
		}
	}

	private void initScriptCallBack() {
		initScriptListener();
	}

	/**
	 * Handler on the main looper; any message it receives, such as the 1 sent by volumeUpEvent,
	 * ends in runScript.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			runScript();
		}
	};

	public void runScript() {
		// Nothing runs without decoded content (a failed decode leaves it null) or while a decode
		// is running.
		if (mInfo == null || mInfo.compiledContent == null || decodeSciptIng) {
			return;
		}
		// Writes the current UI values to the config file before the script is given uiCfgPath.
		saveUIConfig();
		ScriptFuncDialog.dismissDialog();
		// When a reminder is due only the dialog is shown, and the script does not start on this
		// call.
		if(RemindUtil.showRemind()){
			RemindDialog.showDialog(CurrOpenAppManager.getInstance().getContext());
		}else{
			RemindUtil.setCheckPhone(true);
			initScriptListener();
			Script4Run mScript = new Script4Run();
			mScript.compiledContent = mInfo.compiledContent;
			mScript.lcPath = mInfo.lc_path;
			mScript.atcPath = mInfo.atc_Path;
			mScript.uiCfgPath = mInfo.uiCfgPath;
			CLog.i(PXKJEnginModel.class.getSimpleName(),"runScript:");
			if (iEnginModel!=null){
				CLog.i(PXKJEnginModel.class.getSimpleName(),"runScript - 1:");
				iEnginModel.runScriptInner(mScript);
			}
		}

	}

	public boolean isRunningScript() {
		boolean isRun = false;
		CLog.i(PXKJEnginModel.class.getSimpleName(),"isRunningScript:");
		if (iEnginModel!=null){
			CLog.i(PXKJEnginModel.class.getSimpleName(),"isRunningScript - 1:");
			isRun = iEnginModel.isRunningScript();
		}
		return isRun;

	}

	public void stopScript() {
		CLog.i(PXKJEnginModel.class.getSimpleName(),"stopScript:");
		if (iEnginModel!=null){
			CLog.i(PXKJEnginModel.class.getSimpleName(),"stopScript -1:");
			iEnginModel.stopScript();
		}
	}

	public void onDestory() {
		// Dropping mInfo before stopping makes later runScript and getCompiledContent calls see no
		// script.
		mInfo = null;
		stopScript();
	}

	private ScriptPathInfo mInfo;
	private boolean decodeSciptIng;
	private IScriptUiModel model;

	/**
	 * Paths are built as filePath plus the file name, so filePath must end with a separator; for
	 * example /s/ and x.lc give /s/x.lc. If two files share an extension, the one listed later
	 * wins. Each call replaces mInfo, which discards earlier decoded content.
	 */
	public void setScriptPath(String filePath, String onlyID)
			throws RuntimeException {
		File file = new File(filePath);
		mInfo = new ScriptPathInfo();
		if (file.exists()) {
			String[] names = file.list();
			for (String s : names) {
				if (s.endsWith(".lc")) {
					mInfo.lc_path = filePath + s;
				} else if (s.endsWith(".atc")) {
					mInfo.atc_Path = filePath + s;
				} else if (s.endsWith(".ui")) {
					mInfo.uiPath = filePath + s;
				} else if (s.endsWith(".uicfg")) {
					mInfo.uiCfgPath = filePath + s;
				} else if (s.endsWith(".rtd")) {
					mInfo.rtd_path = filePath + s;
				} else if (s.endsWith(".uip")) {
					mInfo.uipPath = filePath + s;
				}
			}
		}

		// Without a .uicfg file the path defaults to a.uicfg in the folder, even when that file
		// does not exist.
		if (mInfo.uiCfgPath == null || mInfo.uiCfgPath.equals("")) {
			mInfo.uiCfgPath = filePath + "a.uicfg";
		}

		// A non-empty onlyID replaces the path with the per-ID file from setUiConfig.
		if (!StringUtil.isEmpty(onlyID)) {
			mInfo.uiCfgPath = setUiConfig(filePath, onlyID);
		}

	}

	/**
	 * Returns a per-ID config file in SCRIPT_UICONFIG_PATH named MD5(onlyID) plus .uicfg. It is
	 * copied from the folder's a.uicfg only when it is missing, so an existing per-ID file and its
	 * saved settings are kept.
	 */
	private String setUiConfig(String filePath, String onlyID) {
		String oldConfig = MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(onlyID)
				+ ".uicfg";
		String newConfig = filePath + "a.uicfg";
		if (!FileUtils.isFileExits(oldConfig) && FileUtils.isFileExits(newConfig)) {			//配置文件不存在时，从脚本目录复制一份
			FileUtils.createDir(MyValues.SCRIPT_UICONFIG_PATH);
			FileUtils.copyFile(newConfig, oldConfig);
		}
		return oldConfig;
	}

	public void decodeScript(int IsEncrypt, String EncryptKey)
			throws RuntimeException {
		// Returns silently when no path was set, the .lc file is missing or a decode is already
		// running.
		if (mInfo == null || !FileUtils.isFileExits(mInfo.lc_path)
				|| decodeSciptIng)
			return;
		decodeSciptIng = true;
		// The flag is cleared in finally so a failed decode does not block later ones; any failure
		// reaches the caller as a RuntimeException.
		try {
			scriptLCDecode(IsEncrypt, EncryptKey);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException();
		} finally {
			decodeSciptIng = false;
		}
	}

	/**
	 * Same steps as decpdeUi, except that configJson is given to the model before read.
	 */
	public LinearLayout decodeUiForYGJ(Context context,String configJson) throws Exception
	{
		// The model is kept in the field so saveUIConfig can write its values later.
		model = ScriptModelDispatch.getScriptModel(context, mInfo);
		model.setYGJConfigJson(configJson);
		LinearLayout v = model.read();
		model.parseUIConfigFile();
		model.generateUIConfigFile();
		// Returns null when the script defines no UI controls.
		return (v.getChildCount() > 0) ? v : null;
	}

	public LinearLayout decpdeUi(Context context) throws Exception {

		model = ScriptModelDispatch.getScriptModel(context, mInfo);
		LinearLayout v = model.read();
		model.parseUIConfigFile();
		model.generateUIConfigFile();
		return (v.getChildCount() > 0) ? v : null;
	}

	private void scriptLCDecode(int IsEncrypt, String EncryptKey)
			throws Exception {
		// Reads the whole .lc file into one buffer before any decryption.
		FileInputStream in = new FileInputStream(mInfo.lc_path);
		byte[] buffer;
		try {
			buffer = new byte[in.available()];
			in.read(buffer);
		} finally {
			in.close();
		}
		// When IsEncrypt is 0 or no key is given, the raw file bytes are used unchanged.
		if (IsEncrypt == 0 || StringUtil.isEmpty(EncryptKey)) {
			mInfo.compiledContent = buffer;
			return;
		}

		CJEncrypt cjEncrypt = new CJEncrypt();
		cjEncrypt.setSource(EncryptKey);
		cjEncrypt.setCryptType(2);
		cjEncrypt.setPurpose(0);
		cjEncrypt.setIndex(0);

		// EncryptJni derives from the key a comma-separated list of numbers that supplies the key
		// and IV bytes below.
		String constant = EncryptJni.getInstance().Encrypt(cjEncrypt,
				BaseApplication.getInstance());

		String[] data = constant.split(",");
		byte[] iv = new byte[8];
		byte[] key = new byte[8];

		// Entries 0 to 7 fill key and later entries fill iv at index i - 8, so entry 9 becomes
		// iv[1].
		for (int i = 0; i < data.length; i++) {
			if (i <= 7)
				key[i] = (byte) Integer.parseInt(data[i]);
			else if (i > 7)
				iv[i - 8] = (byte) Integer.parseInt(data[i]);
		}

		byte[] connect = FileEncryptJni.getInstance().FileDecode(buffer, iv,
				key, BaseApplication.getInstance());
		mInfo.compiledContent = connect;

	}

	/**
	 * Returns the model's result, or null when no UI has been decoded yet or writing failed.
	 */
	public String saveUIConfig() {
		if (model != null) {
			try {
				return model.generateUIConfigFile();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	public byte[] getCompiledContent() {
		return mInfo == null ? null : mInfo.compiledContent;
	}

	public boolean isExistLcFile() {
		return mInfo != null && mInfo.lc_path != null && new File(mInfo.lc_path).exists();
	}

	public boolean isExistUIPFile() {
		return mInfo != null && mInfo.uipPath != null && new File(mInfo.uipPath).exists();
	}

	/**
	 * Checks for the per-script folder under SCRIPT_FILE_PATH named by the MD5 of ScriptPath; the
	 * parameter hides the mInfo field.
	 */
	public boolean uiFileExist(SZScriptInfo mInfo) {
		String scriptPath = MyValues.SCRIPT_FILE_PATH
				+ MD5Util.MD5(mInfo.ScriptPath) + File.separatorChar;
		File file = new File(scriptPath);
		return file.exists();
	}

	
	public void findColorLoop() {
		CLog.i(PXKJEnginModel.class.getSimpleName(),"findColorLoop:");
		if (iEnginModel!=null){
			CLog.i(PXKJEnginModel.class.getSimpleName(),"findColorLoop - 1:");
			iEnginModel.findColorLoop();
		}
			
	}
	public void stopColorLoop() {
		CLog.i(PXKJEnginModel.class.getSimpleName(),"findColorLoop:");
		if (iEnginModel!=null){
			CLog.i(PXKJEnginModel.class.getSimpleName(),"findColorLoop - 1:");
			iEnginModel.stopColorLoop();
		}
			
	}
	
	/**
	 * Needs setiEnginModel first: unlike the other forwarders, these getters have no null check.
	 */
	public int getTYTPointX(){
		return iEnginModel.getTYTPointX();
	}
	public int getTYTPointY(){
		return iEnginModel.getTYTPointY();
	}

	/**
	 * Creates the single instance on first use; creation is locked on the class and null is
	 * checked again inside the lock.
	 */
	public static ScriptManager getInstance() {
		if (manager == null) {
			synchronized (ScriptManager.class) {
				if (manager == null)
					manager = new ScriptManager();
			}
		}
		return manager;
	}

}
