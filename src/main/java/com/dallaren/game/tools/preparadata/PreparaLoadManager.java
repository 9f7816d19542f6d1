package com.dallaren.game.tools.preparadata;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.cyjh.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.utils.jsons.JsonUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.bean.DetectGamesInfo;
import com.dallaren.game.fengwo.bean.SingleFilterInfo;
import com.dallaren.game.fengwo.model.AntiDetectGameModel;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.fengwo.pxkj.bean.request.BaseRequestInfo;
import com.dallaren.game.tools.preparadata.bean.AppShareInfo;
import com.dallaren.game.tools.preparadata.bean.BubbleModel;
import com.dallaren.game.tools.preparadata.bean.HomeShortcuts;
import com.dallaren.game.tools.preparadata.bean.PreparaLoadInfo;
import com.dallaren.game.tools.preparadata.bean.RootBlackInfo;
import com.dallaren.game.tools.preparadata.bean.VaInfo;
import com.dallaren.game.tools.preparadata.bean.WGPopConfingInfo;
import com.dallaren.game.utils.CLog;
import com.dallaren.game.utils.Log2FileUtil;
import com.dallaren.game.utils.SharepreferenceForObjectUtil;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 *功能描述： 预加载数据工具类
 *注意事项： 注意留意被混淆的字段
 */
public class PreparaLoadManager implements IUIDataListener,IAnalysisJson {
    private int count = 10;

    private PreparaLoadManager() {}
    public static PreparaLoadManager getInstance() {return PreparaLoadManager.LazyHolder.INSTANCE;}

    private static class LazyHolder {private static final PreparaLoadManager INSTANCE = new PreparaLoadManager();}

    public void load(){
        if(NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            try {
                ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(this, this);
                BaseRequestInfo info = new BaseRequestInfo();
                String url = "http://api.example/api/GetPreSetList?" + info.toPrames();
                mActivityHttpHelper.sendGetRequest(this, url, 5000);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object getData(String data) {
        CLog.i(CLog.class.getSimpleName(),"BottomDataByPreDatadd"+data);
        return HttpUtil.dataSwitch(data.replace(" ", ""), new TypeToken<ResultWrapper<PreparaLoadInfo>>() {});
    }

    @Override
    public void uiDataSuccess(Object object) {
        try {
            CLog.i(CLog.class.getSimpleName(),"uiDataSuccess --- 1");
            ResultWrapper<PreparaLoadInfo> wrapper = (ResultWrapper<PreparaLoadInfo>) object;
            if(wrapper!=null) {
                if(wrapper.getCode()==1&&wrapper.getData()!=null) {
                    SharepreferenceForObjectUtil.saveClass(BaseApplication.getInstance(),"share_preset_dtat_file", "share_preset_dtat_node",wrapper.getData());
                    mInfo = wrapper.getData();
                    Log.d("BottomDataByPreData", "uiDataSuccess: "+ (mInfo==null?"mInfo=null":JsonUtil.objectToString(mInfo)));
                    AntiDetectGameModel.getInstance().filterPackageNameList(mInfo.rdata.GameBlackList);
                    EventBus.getDefault().post(new VipEvent.RefreshEvent());
                    Log.d("BottomDataByPreData",(getBottomTabInfos() != null ? JsonUtil.objectToString(getBottomTabInfos()) : "HomeShortcuts data is null")
                    );
                    Log2FileUtil.writeLog("HomeShortcuts.txt",(getBottomTabInfos() != null ? JsonUtil.objectToString(getBottomTabInfos()) : "HomeShortcuts data is null"),true);
                }
            }
            CLog.i(CLog.class.getSimpleName(),"uiDataSuccess --- 2");
        }catch (Exception e){
            CLog.i(CLog.class.getSimpleName(),"uiDataSuccess --- 3");
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        CLog.i(CLog.class.getSimpleName(),"uiDataSuccess --- 4");
        error.printStackTrace();
        count--;
        // 剩余重试次数用完后不再重新请求
        if(count>0) {
            load();
            CLog.i(CLog.class.getSimpleName(),"uiDataSuccess --- 5");
        }
    }

    private PreparaLoadInfo mInfo ;
    private PreparaLoadInfo getPreparaLoadInfo()throws Exception{
        if(mInfo==null){
            Log.d("BottomDataByPreData","getPreparaLoadInfo mInfo == null");
            mInfo = (PreparaLoadInfo) SharepreferenceForObjectUtil.jsonToClass(BaseApplication.getInstance(), "share_preset_dtat_file", "share_preset_dtat_node", PreparaLoadInfo.class);
        }
        return mInfo;
    }

    /**
     * 获取黑名单列表
     */
    public List<String> getBlackGamePackageList(){
        return (List<String>) SharepreferenceForObjectUtil.jsonToClass(BaseApplication.getInstance(), "anti_detect_games_file", "anti_detect_games_node", List.class);
    }

    /**
     * 获取黑名单列表
     */
    public List<DetectGamesInfo> getBlackGameList(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return (info==null||info.rdata==null)?null:info.rdata.GameBlackList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取定身列表
     */
    public List<SingleFilterInfo> getSingleFilterList(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return info.rdata.SingleFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取ROOT黑名单
     */
    public List<RootBlackInfo> getRootBlack(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return ( info==null||info.rdata==null)?null:info.rdata.RootBlackList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取在线配置
     */
    public String isOpenSignalr(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return (info==null||info.rdata==null)?null:info.rdata.OnlineConfig;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取新游戏提示
     */
    public String getNewGameTip(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return info.rdata.NewGameTip;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取首页导航
     */
    public List<HomeShortcuts> getBottomTabInfos(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            if(info != null && info.rdata != null) {
                Log.d("BottomDataByPreData","HomeShortcuts = "+(info.rdata.HomeShortcuts_2==null));
                return info.rdata.HomeShortcuts_2;
            }else{
                Log.d("BottomDataByPreData","getBottomTabInfos info == null || info.rdata == null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取常见问题地址
     */
    public String getQuestionURL(){
        String url = "http://help.example/text32.html";
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            url = info!=null&&info.rdata!=null?info.rdata.QuestionURL:null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取搜索框的气泡默认值
     */
    public String getSearchHint(){
        String hint;
        BubbleModel bBubbleModel = getBubbleModel();
        if(bBubbleModel != null && !TextUtils.isEmpty(bBubbleModel.searchkey))
            hint = bBubbleModel.searchkey;
        else
            hint = BaseApplication.getInstance().getString(R.string.fw_head_search_edit);

        return hint;
    }

    /**
     * 搜索框和搜索按钮是否应该隐藏
     */
    public boolean getSearchBarIsHide(){
        BubbleModel bBubbleModel = getBubbleModel();
        return bBubbleModel != null && bBubbleModel.bubble == 0;
    }

    private BubbleModel getBubbleModel(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return (info!=null&&info.rdata!=null)?info.rdata.BubbleModel:null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public AppShareInfo getAppShareInfo(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return (info!=null&&info.rdata!=null)?info.rdata.AppShareInfo:null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public WGPopConfingInfo getWGPopConfig(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return (info!=null&&info.rdata!=null)?info.rdata.WGPopConfig:null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public VaInfo getVaInfo(){
        try {
            PreparaLoadInfo info = getPreparaLoadInfo();
            return (info!=null&&info.rdata!=null)?info.rdata.vaInfo:null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
