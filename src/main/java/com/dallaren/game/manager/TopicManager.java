/*
 * Keeps the in-memory list of topics and the locally stored lists of installed games matched to
 * them. LoadDataForTopic requests all topics; the parser in initHttpInfo turns the reply into a
 * ResultWrapper, and on code 1 updateTopicInfo matches the topics against installed app labels,
 * keeps earlier follow states and replaces mInfos before a RefreshTopicEvent is posted.
 * getTopicInfos then builds the matched-game list from installed packages, splits off hidden games
 * and merges the result into the order already stored. Every list is kept in the
 * "topicinfo_cache_file" preferences under a node for server topics, one for matched games and one
 * for hidden games. Until a successful update has replaced mInfos, its readers return null or an
 * empty list.
 */
package com.dallaren.game.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.cyjh.util.PackageUtil;
import com.cyjh.util.SharepreferenceUtil;
import com.cyjh.util.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.LevelingGameInfo;
import com.dallaren.game.fengwo.pxkj.core.util.VUiKit;
import com.dallaren.game.fengwo.ui.widget.homepage.HomeHeaderCrackGamesView;
import com.dallaren.game.model.AllTopicInfo;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.model.TopicsInfo;
import com.dallaren.game.model.request.BaseRequestInfo;
import com.dallaren.game.tempr.manage.ThreadPoolManager;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 话题信息管理
 */
public class TopicManager {
	
	/**
	 * Private, so the only instance is the one LazyHolder creates.
	 */
	private TopicManager() {
		
	}

	private static TopicManager manager;

	/**
	 * Created by initHttpInfo; LoadDataForTopic creates it if init was never called, and destory
	 * cancels the requests tagged with this manager.
	 */
	private ActivityHttpHelper mActivityHttpHelper;
	
	/**
	 * The holder class is initialized on the first call to getInstance, so one instance is built
	 * at that point and shared by every caller.
	 */
	private static class LazyHolder {
        private static final TopicManager INSTANCE = new TopicManager();
    }
	
	public static TopicManager getInstance(){
        return LazyHolder.INSTANCE;
	}
	
	private String allTopic = "";

	/***
	 * 话题信息list
	 */
	private List<TopicInfo> mInfos;

	/**
	 * 初始化
	 */
	public void init(Context context) {
		// The helper must exist before initData sends the first request through it.
		initHttpInfo();
		initData(context);
	}

	/**
	 * Cancels pending requests first, then writes the current mInfos to the server-topic node.
	 */
	public void destory() {
		if (mActivityHttpHelper != null) {
			mActivityHttpHelper.stopRequest(this);
		}
		saveMInfos();
	}
	
    /**
     * Writes the same node that updateTopicInfo writes, so whichever runs last decides the stored
     * list.
     */
    private void saveMInfos() {
        SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
			"topicinfo_cache_file",
			"topicinfo_cache_node", mInfos);
    }

	/**
	 * 请求全部话题
	 */
	public void LoadDataForTopic() {
		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "LoadDataForTopic: 1");
		// Lets this method be called without init by building the listener and parser on demand.
		if (mActivityHttpHelper == null) {
			initHttpInfo();
		}
		try {
			// Query parameters come from BaseRequestInfo.toPrames(); passing this as the tag lets
			// destory cancel the request.
			String url = "http://api.app.example/api/GetAllTopic?"
					+ new BaseRequestInfo().toPrames();
			mActivityHttpHelper.sendGetRequest(this, url,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 初始化请求信息
	 */
	private void initHttpInfo() {
		// The listener receives whatever the IAnalysisJson below returns, so the cast in
		// uiDataSuccess relies on that parser.
		mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
			@Override
			public void uiDataSuccess(Object data) {
				try {
					// Unchecked cast; a different type would throw ClassCastException, which the
					// surrounding catch prints and drops.
					final ResultWrapper<AllTopicInfo> wrapper = (ResultWrapper<AllTopicInfo>) data;
					// Only code 1 is treated as success; any other code is ignored without
					// logging.
					if (wrapper.getCode() == 1) {
						
						CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 1");
						// updateTopicInfo, which lists installed packages and writes preferences,
						// runs inside the deferred block; done runs after it.
						VUiKit.defer().when(()->{
							
							CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 2");
							updateTopicInfo(BaseApplication.getInstance(), wrapper.getData());
							CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 21");
							
						}).done(result ->{
							// Posted whenever the block finishes, even if updateTopicInfo kept the
							// old list because of the version or an empty match.
							EventBus.getDefault().post(new VipEvent.RefreshTopicEvent());
							CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 3");
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void uiDataError(VolleyError error) {
				error.printStackTrace();
			}
		}, new IAnalysisJson() {
			// The TypeToken keeps the generic type so HttpUtil.dataSwitch can build
			// ResultWrapper<AllTopicInfo> rather than a raw map.
			public Object getData(String arg0) {
				return HttpUtil.dataSwitch(
						arg0,
						new TypeToken<ResultWrapper<AllTopicInfo>>() {
						});
			}
		});
	}

	/**
	 * 初始化文件信息
	 * 
	 */
	private void initData(Context context) {
		LoadDataForTopic();
	}
	
	/**
	 * Accepts server data only if the stored version is not newer. With no stored version the
	 * default -1 always passes; stored 5 and server 5 passes, stored 6 and server 5 is skipped.
	 */
	public void updateTopicInfo(Context context, AllTopicInfo allTopicInfo){
		if(allTopicInfo != null){
			
			CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 211");
			int i = SharepreferenceUtil.getSharePreInt(context,
					"topicinfo_cache_file",
					"topicinfo_version_node", -1);
			if (i <= allTopicInfo.getVersion()) {
				
				CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 212");
				// matchTopicInfo also changes the rdata list it is given, removing the topics it
				// matched.
				List<TopicInfo> infos = matchTopicInfo(context, allTopicInfo.getRdata());

				CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 213");
				// An empty match keeps the previous mInfos and stored version, so the same server
				// version is tried again next time.
				if (infos != null && infos.size() > 0) {
					// 之前是否关注过话题，关注过则更新关注状态
					updateAttention(infos);
					
					CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 214");
					// The list is replaced wholesale; getTopicList2 hands out this same reference.
					mInfos = infos;
					// The version is stored only after a non-empty result has been accepted.
					SharepreferenceUtil.putSharePreInt(context,
							"topicinfo_cache_file",
							"topicinfo_version_node",
							allTopicInfo.getVersion());
					// This saves the server's rdata list, not mInfos; matchTopicInfo may already
					// have removed the matched topics from that list.
					SharepreferenceUtil.saveArray(context,
							"topicinfo_cache_file",
							"topicinfo_cache_node",
							allTopicInfo.getRdata());
				}
			}
		}
		
	}

	/**
	 * 把本地安装的app与话题匹配
	 * 
	 * @param context
	 * @param infos
	 */
	private List<TopicInfo> matchTopicInfo(Context context,
			List<TopicInfo> infos) {
		PackageManager pm = context.getPackageManager();
		// Apps come from PackageUtil.getUserApp, and their order decides which app claims a topic
		// first.
		List<PackageInfo> packageInfos = PackageUtil.getUserApp(context);
		CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 2121");
		// Ends up holding matched topics in app order, then unmatched recommended topics, then the
		// other unmatched topics.
		List<TopicInfo> topicList = new ArrayList<TopicInfo>();

		List<TopicInfo> lt = new ArrayList<TopicInfo>();
		List<TopicInfo> l_iff = new ArrayList<TopicInfo>();

		if (infos != null) {
			CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 2122");
			// 每个应用从剩余话题中匹配一个，匹配到后即换下一个应用
			outer:
			for (PackageInfo info : packageInfos) {
				// For each app, the remaining topics are scanned, and the first topic with a name
				// segment that contains the label or is contained in it wins. For example, label
				// "Hero Quest HD" and package "Hero Quest|HQ" match on the first segment.
				Iterator<TopicInfo> iter = infos.iterator();
				while (iter.hasNext()) {
					TopicInfo t = iter.next();
					String name = info.applicationInfo.loadLabel(pm).toString();
					// split takes a regex, so the pipe is escaped. A string made only of pipes
					// gives an empty array, and an empty segment such as the middle of "A||B" is
					// contained in every label.
					String[] names = t.getPackage().split("\\|");
					if (names.length != 0) {
						for (String tname : names) {
							if (tname != null) {
								if (name.contains(tname)
										|| tname.contains(name)) {
									// The matched topic records the installed package and its last
									// update time, and iter.remove stops any later app from
									// claiming it; continue outer moves on to the next app.
									t.Package2 = info.packageName;
									t.setTime(info.lastUpdateTime);
									topicList.add(t);
									iter.remove();
									continue outer;
								}
							}
						}
					}

				}
			}
			
			// Whatever no app claimed is split by getIfRecommend()==1, so recommended topics come
			// before the rest.
			for (TopicInfo t : infos) {
				if (t.getIfRecommend() == 1) {
					l_iff.add(t);
				} else {
					lt.add(t);
				}
				CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 21222");
			}
			
			CLog.i(CLog.class.getSimpleName(), "TopicManager -- initHttpInfo -- 2123");

			l_iff.addAll(lt);
			topicList.addAll(l_iff);

			return topicList;
		}
		// Null input gives an empty list, which updateTopicInfo treats as nothing to apply.
		return topicList;
	}

	/**
	 * 判断是否匹配
	 * 
	 * @param pm
	 * @param packageInfos
	 * @param t
	 * @return
	 */
	private boolean isMatch(PackageManager pm, List<PackageInfo> packageInfos,
			TopicInfo t) {
		// Same matching rule as the single-package overload, but it also stores the first matching
		// app's package in Package2.
		for (PackageInfo info : packageInfos) {
			if (isMatch(pm, info, t)) {
				t.Package2 = info.packageName;
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the time of the first matching segment but leaves Package2 unchanged; null segments are
	 * skipped.
	 */
	private boolean isMatch(PackageManager pm, PackageInfo info, TopicInfo t) {
		String name = info.applicationInfo.loadLabel(pm).toString();
		String[] names = t.getPackage().split("\\|");
		if (names.length != 0) {
			for (String tname : names) {
				if (tname == null) {
					continue;
				}
				if (name.contains(tname) || tname.contains(name)) {
					t.setTime(info.lastUpdateTime);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 沿用之前话题的关注状态
	 * 
	 * @param infos
	 */
	private void updateAttention(List<TopicInfo> infos) {
		// On the first load mInfos is null and the server's follow states stay. When an ID appears
		// twice in mInfos, the later entry's state wins.
		if (mInfos != null) {
			for (TopicInfo t : infos) {
				for (TopicInfo info : mInfos) {
					if (info.getTopicID() == t.getTopicID()) {
						t.setAttention(info.getAttention());
					}
				}
			}
		}
	}

	/**
	 * 获取话题对象
	 * 
	 * @param context
	 */
	public List<TopicInfo> getTopicList2(Context context) {
		// Returns the live list, so callers that change it change mInfos; null before the first
		// accepted update.
		if (mInfos != null) {
			return mInfos;
		}
		return null;

	}
	
	/**
	 * 保存话题对象，更新关注
	 * 
	 * @param info
	 */
	public void updateAttention(TopicInfo info) {
		// Needs mInfos loaded, since it is read without a null check. The change is in memory only
		// until destory saves mInfos.
		for (TopicInfo t : mInfos) {
			if (info.getTopicID() == t.getTopicID()) {
				t.setAttention(info.getAttention());
			}
		}
	}

	/**
	 * 获取话题ID列表，以逗号分隔
	 * @return
	 */
	public String getTopIcIdList(){
		// Only topics with a nonzero time are listed; matchTopicInfo sets that time from the
		// installed app. IDs 3 (time set), 7 (time 0) and 9 (time set) give "3,9," and then "3,9";
		// no such topics give "".
		StringBuffer mBuffer=new StringBuffer();
		if(mInfos!=null&&!mInfos.isEmpty()){
			for(TopicInfo topicInfo:mInfos){
				if(topicInfo.getTime()!=0){
					mBuffer.append(topicInfo.getTopicID()).append(",");
				}
			}
		}
		String str=mBuffer.toString();
		if(str.length()!=0){
			str=str.substring(0,str.length()-1);
		}
		return str;
		
	}
	
	/*
	 * 这里需要判断，是否安装过已安装过的游戏
	 */
	public List<Long> getMyGameOfTopicIDarray(Context context, List<TopicInfo> mInfos){
		
		// The parameter hides the field, so only the passed list is checked.
		List<Long> listCLI = new ArrayList<>();
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageInfos = PackageUtil.getUserApp(context);
		for(TopicInfo topic: mInfos){
			if(topic != null && topic.getPackage() != null){
				String[] names = topic.getPackage().split("\\|");
				// flag breaks out of both the app loop and the segment loop, so each topic adds
				// its ID at most once, in input order; blank segments are skipped.
				int flag = 0;
				for(String tname: names){
					if(tname != null){
						if(tname.trim().length() != 0){
							for(PackageInfo p:packageInfos){
								String name = p.applicationInfo.loadLabel(pm).toString();
								if(name.contains(tname) || tname.contains(name)){
									listCLI.add(topic.getTopicID());
									flag = 1;
									break;
								}
							}
							if(flag == 1){
								break;
							}
						}
						
					}
				}
			}
		}
		
		return listCLI;
	}

	/**
	 * 多type，判断app是否安装
	 * 
	 * @param context
	 * @param infos
	 * @return
	 */
	public List<TopicsInfo> topicsInfo(Context context, List<TopicsInfo> infos) {

		// Result order is SType 1 first, then SType 2, then SType 3 and 4; other types are
		// dropped.
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageInfos = PackageUtil.getUserApp(context);

		List<TopicsInfo> l_bef = new ArrayList<TopicsInfo>();
		List<TopicsInfo> l_af = new ArrayList<TopicsInfo>();
		List<TopicsInfo> ls = new ArrayList<TopicsInfo>();
		List<TopicsInfo> lt = new ArrayList<TopicsInfo>();
		List<TopicsInfo> mTopicInfos = new ArrayList<TopicsInfo>();

		for (TopicsInfo t : infos) {
			if (t.getSType() == 2) {
				if (isMatchName(pm, packageInfos, t)) {
					l_bef.add(t);
				} else {
					l_af.add(t);
				}

			} else if (t.getSType() == 1) {
				mTopicInfos.add(t);
			} else if (t.getSType() == 3 || t.getSType() == 4) {
				lt.add(t);
			}
		}
		// Only one group of type 2 topics is kept. Types [1, 2 installed, 2 not installed, 3] give
		// [1, 2 installed, 3], and if no type 2 is installed all of them are kept.
		if (l_bef.size() > 0) {
			l_bef.addAll(lt);
			mTopicInfos.addAll(l_bef);
		} else {
			l_af.addAll(lt);
			mTopicInfos.addAll(l_af);
		}

		return mTopicInfos;
	}

	/**
	 * True as soon as any installed app matches; the matching call also stamps the topic with that
	 * app's update time.
	 */
	private boolean isMatchName(PackageManager pm,
			List<PackageInfo> packageInfos, TopicsInfo type) {
		for (PackageInfo info : packageInfos) {
			if (isMatch(pm, info, type)) {
				return true;
			}
		}
		return false;
	}

	/***
	 * 删除匹配应用
	 * 
	 * @param packName
	 * @return
	 */
	public boolean removeLocalApp(String packName, List<TopicInfo> mAppInfos) {
		// Only the first entry whose trimmed Package2 equals packName is removed; the return value
		// says whether one was found.
		int tag = -1;
		int len = mAppInfos.size();
		for (int i = 0; i < len; i++) {
			TopicInfo t = mAppInfos.get(i);
			if (t.Package2.trim().equals(packName)) {
				tag = i;
				break;
			}
		}
		if (tag > -1) {
			mAppInfos.remove(tag);
			return true;
		} else {
			return false;
		}
	}

	/***
	 * 增加匹配应用
	 * 
	 * @param packName
	 * @return
	 */
	public TopicInfo addLocalApp(String packName) {
		// Returns a fresh copy bound to this package, or null when no topic matches or the topic
		// has a nonzero isShield.
		TopicInfo newTopicInfo = null;
		PackageInfo packageInfo = PackageUtil.getPackageInfo(
				BaseApplication.getInstance(), packName);
		TopicInfo topicInfo = getTopicInfo(packageInfo.packageName,
				packageInfo.applicationInfo.loadLabel(BaseApplication
						.getInstance().getPackageManager()).toString());
		if (topicInfo != null) {
			if (topicInfo.isShield == 0) {
				newTopicInfo = getNewTopicInfo(topicInfo, packageInfo);
			}
		}
		return newTopicInfo;
	}
	
	
	/**
	 * 异步线程移动；同步缓存
	 */
	public void topTopicInfo(final List<TopicInfo> topicInfos, TopicInfo topicInfo){
		
		// The move and the save run on a pool thread, so the caller's list changes after this
		// method returns. remove uses equals, and the topic is put at the front even if it was not
		// in the list.
		ThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				if (topicInfos != null && topicInfos.size() > 0) {
					topicInfos.remove(topicInfo);
					topicInfos.add(0, topicInfo);
					SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
							"topicinfo_cache_file",
							"topicinfo_local_cache_node", topicInfos);
				}
			}
		});
	}

	/**
	 * Uses MatchKey instead of the package string and skips blank segments, so an empty segment
	 * matches nothing here.
	 */
	private boolean isMatch(PackageManager pm, PackageInfo info, TopicsInfo t) {
		String name = info.applicationInfo.loadLabel(pm).toString();

		if (t == null || t.getMatchKey() == null) {
			return false;
		}
		String[] names = t.getMatchKey().split("\\|");
		if (names == null || names.length == 0) {
			return false;
		}

		for (String tname : names) {
			if (name == null || tname == null || "".equals(tname.trim())) {
				continue;
			} else if (name.contains(tname) || tname.contains(name)) {
				t.setTime(info.lastUpdateTime);
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据话题id获取话题
	 * 
	 * @param topicId
	 * @return
	 */
	public TopicInfo getTopicInfo(long topicId) {
		// Linear search that returns the first topic with the ID, or null.
		if (mInfos != null) {
			Iterator<TopicInfo> iter = mInfos.iterator();
			for (; iter.hasNext();) {
				TopicInfo info = iter.next();
				if (info.getTopicID() == topicId) {
					return info;
				}
			}
		}
		return null;
	}

	/**
	 * 根据packageName获取话题
	 * 
	 * @param packageName
	 * @param appName
	 * @return
	 */
	public TopicInfo getTopicInfo(String packageName, String appName) {
		// Both tests must pass: packageName contains one of the PackageNames segments, and the
		// label contains one of the Package segments. For example, "com.foo.hero.cn" against
		// "com.foo.hero", with label "Hero Quest" against "Hero", matches. The first topic in
		// mInfos order wins.
		if (mInfos != null) {
			for (TopicInfo info : mInfos) {
				if (StringUtil.isEmpty(info.PackageNames)) {
					continue;
				}
				String[] pns = info.PackageNames.split("\\|");
				for (String pn : pns) {
					if (packageName.contains(pn)) {
						String[] tnames = info.getPackage().split("\\|");
						for (String tname : tnames) {
							if (appName.contains(tname)) {
								return info;
							}
						}

					}
				}
			}
		}
		return null;
	}

	/**
	 * 获取本地话题
	 * 
	 * @return
	 */
	public List<TopicInfo> getTopicInfos() {
		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "getTopicInfos: 1");
		List<TopicInfo> resultInfns = new ArrayList<TopicInfo>();
		List<PackageInfo> mApplist = PackageUtil.getUserApp(BaseApplication
				.getInstance());
		// Sorts oldest update first, ordering the same way as Long.compare on lastUpdateTime.
		Collections.sort(mApplist, new Comparator<PackageInfo>() {
			@Override
			public int compare(PackageInfo lhs, PackageInfo rhs) {
				return (lhs.lastUpdateTime > rhs.lastUpdateTime ? 1
						: (lhs.lastUpdateTime < rhs.lastUpdateTime ? -1 : 0));
			}
		});
		// With no topics loaded the result stays empty, but the hide checks and the stored-list
		// merge still run.
		if (mInfos != null) {

			for (PackageInfo p : mApplist) {
				// The app's own package is never listed.
				if (p.packageName.equals(BaseApplication.getInstance()
						.getPackageName())) {
					continue;
				}
				TopicInfo topicInfo = getTopicInfo(p.packageName, p.applicationInfo.loadLabel(
						BaseApplication.getInstance().getPackageManager()).toString());
				if (topicInfo != null) {
					// A copy per package lets one topic appear for several installed packages,
					// each with its own Package2.
					TopicInfo childinfo = getNewTopicInfo(topicInfo, p);
					resultInfns.add(childinfo);
				}
			}
		}

		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "getTopicInfos: 2");
		List<TopicInfo> hideTopicInfos = getMatchingLocalGameFromSahreForHide();// 隐藏游戏列表
		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "getTopicInfos: 3");
		List<TopicInfo> matchLocalInfos = getMatchingLocalGameFromShare();// 本地匹配游戏
		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "getTopicInfos: 4");
		// 检查隐藏列表和恢复列表是否符合
		Iterator<TopicInfo> iter = resultInfns.iterator();
		for (; iter.hasNext();) {
			TopicInfo topicInfo = iter.next();
			if (topicInfo.isShield == 1) {// 话题支持隐藏
				if (matchLocalInfos == null || matchLocalInfos.isEmpty()) {
					hideTopicInfos.add(topicInfo);
					iter.remove();
				} else {
					boolean isMatchHide = false;
					for (TopicInfo matchLocalInfo : matchLocalInfos) {
						if (matchLocalInfo.Package2.equals(topicInfo.Package2)) {
							// 匹配成功，判断是否隐藏
							if (matchLocalInfo.isHidden == -1) {
								topicInfo.isHidden = -1;
								hideTopicInfos.add(topicInfo);
								iter.remove();
								isMatchHide = true;
								break;
							} else if (matchLocalInfo.isHidden == 1) {
								topicInfo.isHidden = 1;
								isMatchHide = true;
								break;
							} else {
								topicInfo.isHidden = 0;
							}
						}
					}

					if (!isMatchHide) {// 未匹配到，加入隐藏列表
						hideTopicInfos.add(topicInfo);
						iter.remove();
					}
				}
			} else {// 无隐藏需求的，需要对比隐藏列表
				// For a topic that is not shielded, each hidden entry with the same package takes
				// its SportYGJ and SportXBY. A hidden entry with isHidden 0 removes the topic, and
				// any other value removes the hidden entry instead.
				if (hideTopicInfos != null && !hideTopicInfos.isEmpty()) {
					Iterator<TopicInfo> hideTopicInfosIter = hideTopicInfos
							.iterator();
					boolean topicRemoved = false;
					for (; hideTopicInfosIter.hasNext();) {
						TopicInfo hideTopicInfo = hideTopicInfosIter.next();
						if (hideTopicInfo.Package2.equals(topicInfo.Package2)) {
							hideTopicInfo.SportYGJ = topicInfo.SportYGJ;
							hideTopicInfo.SportXBY = topicInfo.SportXBY;
							if (hideTopicInfo.isHidden == 0) {
								// The outer iterator can be removed only once per element, and a
								// second remove would throw IllegalStateException.
								if (!topicRemoved) {
									iter.remove();
									topicRemoved = true;
								}
							} else {
								hideTopicInfosIter.remove();
							}
						}
					}
				}
			}
		}

		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "getTopicInfos: 5");
		
		// Saved here so the hide filter read later sees this pass's changes.
		saveHideInfosToShare(hideTopicInfos);// 把隐藏列表存入本地

		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "getTopicInfos: 6");
		// 是否已缓存话题
		String topicStr = SharepreferenceUtil.getSharePreString(
				BaseApplication.getInstance(),
				"topicinfo_cache_file",
				"topicinfo_local_cache_node", "");
		// Merging keeps the stored order. Cached [A,B,C] and result [C,D] give [D,A,B,C] after the
		// new D goes to the front, then [D,C] after dropping entries not in the result; matching
		// uses TopicInfo's equals.
		if (!topicStr.equals("")) {

			List<TopicInfo> topicInfos = SharepreferenceUtil
					.jsonToList(topicStr);
			if (topicInfos != null && topicInfos.size() > 0) {  
				for (TopicInfo appinfo : resultInfns) {
					if (topicInfos.contains(appinfo)) {
						topicInfos.set(topicInfos.indexOf(appinfo), appinfo);
					} else {
						topicInfos.add(0, appinfo);
					}
				}
				
				List<TopicInfo> removeTopicInfos = new ArrayList<>();
				for(TopicInfo topicInfo:topicInfos){
					if(!resultInfns.contains(topicInfo)){
						removeTopicInfos.add(topicInfo);
					}
				}
				if(removeTopicInfos.size()>0){
					for(TopicInfo info:removeTopicInfos){
						topicInfos.remove(info);
					}
				}
				// Drops hidden entries in place; the list is changed directly and the return value
				// is not used.
				getFinalMatchingLocalGameList(topicInfos);
				
				SharepreferenceUtil.saveArray(
						BaseApplication.getInstance(),
						"topicinfo_cache_file",
						"topicinfo_local_cache_node", topicInfos);
				// Returns the merged list, not resultInfns.
				return topicInfos;
			} else {  
				// A stored string that parses to nothing falls back to the fresh result.
				getFinalMatchingLocalGameList(resultInfns);
				SharepreferenceUtil.saveArray(
						BaseApplication.getInstance(),
						"topicinfo_cache_file",
						"topicinfo_local_cache_node", resultInfns);
			}

		} else {
			getFinalMatchingLocalGameList(resultInfns);
			SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
					"topicinfo_cache_file",
					"topicinfo_local_cache_node", resultInfns);
		}
		CLog.i(HomeHeaderCrackGamesView.class.getSimpleName(), "getTopicInfos: 7");
		return resultInfns;
	}

	/**
	 * 获取匹配的游戏列表
	 * 
	 * @return
	 */
	private List<TopicInfo> getFinalMatchingLocalGameList(
			List<TopicInfo> targetTopicInfos) {
		// Reads the hidden list anew from preferences and removes equal entries from the argument
		// itself.
		String hideTopicStr = SharepreferenceUtil.getSharePreString(
				BaseApplication.getInstance(),
				"topicinfo_cache_file",
				"topicinfo_local_hide_cache_node", "");

		if (!TextUtils.isEmpty(hideTopicStr)) {
			List<TopicInfo> hideInfos = SharepreferenceUtil
					.jsonToList(hideTopicStr);
			if (hideInfos != null) {
				for (TopicInfo info : hideInfos) {
					targetTopicInfos.remove(info);
				}
			}
		}
		return targetTopicInfos;
	}

	/**
	 * 根据包安装信息，更新显示数据
	 * 
	 * @param oldTopicInfo
	 * @param packageInfo
	 * @return
	 */
	private TopicInfo getNewTopicInfo(TopicInfo oldTopicInfo,
			PackageInfo packageInfo) {
		// Every listed field is copied, Package2 is taken from the installed package, and isHidden
		// is not copied.
		TopicInfo newTopicInfo = new TopicInfo();
		newTopicInfo.setPackage(oldTopicInfo.getPackage());
		newTopicInfo.setBgImg(oldTopicInfo.getBgImg());
		newTopicInfo.setFnTags(oldTopicInfo.getFnTags());
		newTopicInfo.setIfRecommend(oldTopicInfo.getIfRecommend());
		newTopicInfo.setImgPath(oldTopicInfo.getImgPath());
		newTopicInfo.setScriptCount(oldTopicInfo.getScriptCount());
		newTopicInfo.setTime(oldTopicInfo.getTime());
		newTopicInfo.setTopicID(oldTopicInfo.getTopicID());
		newTopicInfo.setTopicName(oldTopicInfo.getTopicName());
		newTopicInfo.PackageNames = oldTopicInfo.PackageNames;
		newTopicInfo.setAttention(oldTopicInfo.getAttention());
		newTopicInfo.Package2 = packageInfo.packageName;
		newTopicInfo.SportXBY = oldTopicInfo.SportXBY;
		newTopicInfo.SportYGJ = oldTopicInfo.SportYGJ;
		newTopicInfo.isShield = oldTopicInfo.isShield;
		newTopicInfo.isVip = oldTopicInfo.isVip;
		return newTopicInfo;
	}

	/**
	 * 把最近安装的应用显示在前
	 */
	private List<LevelingGameInfo> sortLevelingGames(
			List<LevelingGameInfo> list) {
		List<PackageInfo> mApplist = PackageUtil.getUserApp(BaseApplication
				.getInstance());
		// After the oldest-first sort, each match moves to the front, so the most recently updated
		// game ends first. Updates at t1<t2 for X and Y give [Y,X,...].
		Collections.sort(mApplist, new Comparator<PackageInfo>() {
			@Override
			public int compare(PackageInfo lhs, PackageInfo rhs) {
				return (lhs.lastUpdateTime > rhs.lastUpdateTime ? 1
						: (lhs.lastUpdateTime < rhs.lastUpdateTime ? -1 : 0));
			}
		});
		if (list != null) {
			for (PackageInfo p : mApplist) {
				if (p.packageName.equals(BaseApplication.getInstance()
						.getPackageName())) {
					continue;
				}
				LevelingGameInfo info = getLevelingGameInfo(list, p.packageName, p.applicationInfo.loadLabel(
						BaseApplication.getInstance().getPackageManager())
						.toString());
				if (info != null) {
					list.remove(info);
					list.add(0, info);
				}
			}
		}
		return list;
	}

	/**
	 * 获取升级游戏信息
	 * 
	 * @param packName
	 * @return
	 */
	public LevelingGameInfo getLevelingGameInfo(List<LevelingGameInfo> list,
			String packName, String appName) {
		// Unlike topic matching, both values must be equal, not merely contained; entries without
		// PackageNames are skipped.
		if (list != null && list.size() > 0) {
			Iterator<LevelingGameInfo> iter = list.iterator();
			while (iter.hasNext()) {
				LevelingGameInfo info = iter.next();
				if (StringUtil.isEmpty(info.PackageNames)) {
					continue;
				}
				String pn = info.PackageNames;
				if (pn.equals(packName)
						&& info.AutoPlayGameName.equals(appName)) {
					return info;
				}
			}
		}
		return null;
	}

	/**
	 * 把游戏保存在隐藏列表
	 * 
	 * @param topicInfo
	 */
	public void addHideTopicInfo(final TopicInfo topicInfo) {
		// The topic is appended with no duplicate check, then stored matched entries with the same
		// ID and package are removed. Each list is written separately.
		ThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				List<TopicInfo> infos = getMatchingLocalGameFromSahreForHide();
				if (infos == null) {
					infos = new ArrayList<TopicInfo>();
				}
				infos.add(topicInfo);
				saveHideInfosToShare(infos);

				List<TopicInfo> matchInfos = getMatchingLocalGameFromShare();
				if (matchInfos == null) {
					matchInfos = new ArrayList<TopicInfo>();
				}
				Iterator<TopicInfo> iter = matchInfos.iterator();
				for (; iter.hasNext();) {
					TopicInfo info = iter.next();
					if (info.getTopicID() == topicInfo.getTopicID()
							&& !TextUtils.isEmpty(info.Package2)) {
						if (info.Package2.equals(topicInfo.Package2)) {
							iter.remove();
						}
					}
				}
				saveMatchInfosToShare(matchInfos);
			}
		});
	}

	/**
	 * 把隐藏列表里的去除
	 * 
	 * @param topicInfo
	 */
	public void removeHideTipicInfo(final TopicInfo topicInfo) {
		// The hidden list is written only if it had entries.
		ThreadPoolManager.execute(new Runnable() {

			@Override
			public void run() {
				List<TopicInfo> infos = getMatchingLocalGameFromSahreForHide();
				if (infos != null && infos.size() > 0) {
					Iterator<TopicInfo> iter = infos.iterator();
					for (; iter.hasNext();) {
						TopicInfo info = iter.next();
						if (info.getTopicID() == topicInfo.getTopicID()
								&& !TextUtils.isEmpty(info.Package2)) {
							if (info.Package2.equals(topicInfo.Package2)) {
								iter.remove();
							}
						}
					}
					saveHideInfosToShare(infos);
				}
				List<TopicInfo> matchInfos = getMatchingLocalGameFromShare();
				if (matchInfos == null) {
					matchInfos = new ArrayList<TopicInfo>();
				}
				// contains and remove use equals, so an existing entry is moved rather than
				// duplicated.
				if (matchInfos.contains(topicInfo)) {
					matchInfos.remove(topicInfo);
				}
				matchInfos.add(topicInfo);
				// 把恢复的游戏添加到已安装列表末尾
				saveMatchInfosToShare(matchInfos);

			}
		});
	}

	/**
	 * 对匹配的游戏池排序
	 * 
	 * @param from
	 * @param to
	 * @param topicInfos
	 */
	public void swapMatchingLocalGame(final int from, final int to,
			final List<TopicInfo> topicInfos) {
		// Swaps in the caller's list on a pool thread; indices outside the list throw there, not
		// to the caller.
		ThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				Collections.swap(topicInfos, from, to);
				saveMatchInfosToShare(topicInfos);
			}
		});
	}

	/**
	 * 返回第一次匹配到的游戏列表
	 * 
	 * @return
	 */
	public List<TopicInfo> getMatchingLocalGameFromShare() {
		// An empty stored string gives a new empty list; otherwise the list is whatever jsonToList
		// parses.
		String topicStr = SharepreferenceUtil.getSharePreString(
				BaseApplication.getInstance(),
				"topicinfo_cache_file",
				"topicinfo_local_cache_node", "");
		if (!topicStr.equals("")) {
			return SharepreferenceUtil.jsonToList(topicStr);
		} else {
			return new ArrayList<TopicInfo>();
		}
	}

	/**
	 * 获取在游戏匹配时处于隐藏状态的游戏列表
	 * 
	 * @return
	 */
	public List<TopicInfo> getMatchingLocalGameFromSahreForHide() {
		// Same reading rule as the matched list, but for the hidden-games node.
		String hideTopicStr = SharepreferenceUtil.getSharePreString(
				BaseApplication.getInstance(),
				"topicinfo_cache_file",
				"topicinfo_local_hide_cache_node", "");
		if (!hideTopicStr.equals("")) {
			return SharepreferenceUtil.jsonToList(hideTopicStr);
		} else {
			return new ArrayList<TopicInfo>();
		}
	}

	/**
	 * 存储处于隐藏状态的游戏
	 * 
	 * @param infos
	 */
	public void saveHideInfosToShare(List<TopicInfo> infos) {
		// Replaces the whole stored hidden list with infos.
		SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
				"topicinfo_cache_file",
				"topicinfo_local_hide_cache_node", infos);
	}

	/**
	 * 存储已匹配的游戏列表
	 * 
	 * @param matchInfos
	 */
	public void saveMatchInfosToShare(List<TopicInfo> matchInfos) {
		// The same node that getTopicInfos and topTopicInfo write, so the last writer's order is
		// kept.
		SharepreferenceUtil.saveArray(BaseApplication.getInstance(),
				"topicinfo_cache_file",
				"topicinfo_local_cache_node", matchInfos);

	}

}
