/*
 * Requests the welcome-image list over HTTP and, inside the response parser, mirrors the listed
 * images into a local cache directory. requestWelcomeImg sends a GET through one lazily created
 * ActivityHttpHelper, which passes the raw reply to getWelcomeJson. The parser downloads listed
 * images that are missing on disk and deletes cached files that are no longer listed. It then
 * saves the list to shared preferences and returns the parsed wrapper.
 */
package com.dallaren.game.fengwo.model;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.cyjh.util.BitmapUtil;
import com.cyjh.util.FileUtils;
import com.cyjh.util.MD5Util;
import com.cyjh.util.SharepreferenceUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.model.inf.IWelcomeiActivityModel;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.WelcomeImgInfo;
import com.dallaren.game.model.request.WelcomeRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.YXFWFileUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WelcomeiActivityModel implements IWelcomeiActivityModel {

	/**
	 * Created on the first request and reused afterwards, so only the first listener passed is
	 * ever bound.
	 */
	private ActivityHttpHelper mGetWelcomeImg;

	private IAnalysisJson getWelcomeJson = new IAnalysisJson() {
		@SuppressWarnings("unchecked")
		@Override
		public Object getData(String result) {
			TypeToken<ResultWrapper<WelcomeImgInfo>> TypeToken = new TypeToken<ResultWrapper<WelcomeImgInfo>>() {
			};
			ResultWrapper<WelcomeImgInfo> data = (ResultWrapper<WelcomeImgInfo>) HttpUtil.dataSwitch(result,
					TypeToken);
			// Only code 1 triggers caching. A null result or any other code is returned untouched.
			if (data != null && data.getCode() == 1) {
				if (data.getData() != null) {
					WelcomeImgInfo info = null;
					Bitmap bitmap = null;
					try {
						info = data.getData();
						List<WelcomeImgInfo> list = info.getImgList();
						if (list != null) {
							List<String> saveList = new ArrayList<>();
							// The directory is listed before any download, so files fetched in
							// this pass are never deletion candidates. The listing is null if the
							// directory does not exist.
							String[] localFileList = new File(YXFWFileUtils.FILE_DIR_IMG_WELCOME).list();
							// 下载本地尚未缓存的欢迎图
							for (int i = 0; i < list.size(); i++) {
								info = list.get(i);
								// The file name is the MD5 of the image URL, so an image already
								// cached under its URL is not downloaded again.
								String savePath = YXFWFileUtils.FILE_DIR_IMG_WELCOME + MD5Util.MD5(info.getImgPath());
								saveList.add(savePath);
								File file = new File(savePath);
								if (!file.exists()) {

									// Glide's get() blocks the calling thread until the bitmap
									// arrives. If it throws, the remaining images and the cleanup
									// are skipped.
									bitmap = Glide.with(BaseApplication.getInstance()).load(info.getImgPath())
											.asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
									FileUtils.createFile(savePath);
									BitmapUtil.saveBitmap2file(bitmap, savePath);
								}
							}
							// 删除不再使用的本地图片
							for (int i = 0; localFileList != null && i < localFileList.length; i++) {
								boolean isContains = true;
								for (String path : saveList) {
									if (path.contains(localFileList[i])) {
										isContains = false;
										break;
									}
								}
								// isContains ends true only when no saved path contains this file
								// name. Such a file is stale and is deleted.
								if (isContains) {
									FileUtils.delFile(YXFWFileUtils.FILE_DIR_IMG_WELCOME + localFileList[i]);
								}
							}
							SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
									"SHARE_FILE_NAME_FOR_WELCOME_FILE",
									"SHARE_FILE_NAME_FOR_WELCOME_FILE_NODE", list);
						}
					} catch (Exception e) {
						// The parsed data is still returned after a failure, even with the cache
						// left half updated.
						e.printStackTrace();
					}
				}
			}
			return data;
		}

	};

	@Override
	public void requestWelcomeImg(WelcomeRequestInfo info, IUIDataListener iuiDataListener) {
		try {
			if (mGetWelcomeImg == null) {
				mGetWelcomeImg = new ActivityHttpHelper(iuiDataListener, getWelcomeJson);
			}
			mGetWelcomeImg.sendGetRequest(this, "http://api.portal.example/api/GetWelcomeV6?" + info.toPrames(),
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
