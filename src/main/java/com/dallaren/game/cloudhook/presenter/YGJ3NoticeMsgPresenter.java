package com.dallaren.game.cloudhook.presenter;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.dallaren.game.cloudhook.inf.IYGJ3NoticeMsgView;
import com.dallaren.game.fengwo.bean.YGJ3NoticeInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultForPageWrapper;
import com.dallaren.game.model.request.PageRequestInfo;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpConstants;
import com.dallaren.game.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

/**
 * Pages through the cloud-hook bulletins (api/YGJBulletins). The newest one's time is kept as
 * "notices.LastTime", the read mark the cloud-hook home sends to count unread bulletins.
 */
public class YGJ3NoticeMsgPresenter {
    private final IYGJ3NoticeMsgView mView;
    private final ActivityHttpHelper mHttp;
    private int mPage;
    private boolean mLast;

    public YGJ3NoticeMsgPresenter(Context context, IYGJ3NoticeMsgView view) {
        mView = view;
        mHttp = new ActivityHttpHelper(mListener, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageWrapper<List<YGJ3NoticeInfo>>>() {
                });
            }
        });
    }

    /** The next page; nothing after the last. */
    public void loadData() {
        if (mLast) {
            return;
        }
        try {
            Request info = new Request();
            info.UserID = LoginManager.getInstance().getUid();
            info.CurrentPage = mPage + 1;
            mHttp.sendGetRequest(this, HttpConstants.YGJ3_GET_NOTICE_MSG + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class Request extends PageRequestInfo {
        public long UserID;
    }

    private final IUIDataListener mListener = new IUIDataListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void uiDataSuccess(Object object) {
            ResultForPageWrapper<List<YGJ3NoticeInfo>> r = (ResultForPageWrapper<List<YGJ3NoticeInfo>>) object;
            if (r.getCode() != 1 || r.getData() == null || r.getData().getRdata() == null) {
                uiDataError(null);
                return;
            }
            List<YGJ3NoticeInfo> rows = r.getData().getRdata();
            mLast = r.getData().getPages() == null || r.getData().getPages().getIsLastPage() == 1;
            if (mPage++ == 0) {
                if (rows.isEmpty()) {
                    mView.onLoadSuccess();
                    mView.setNoDataView(View.VISIBLE);
                    return;
                }
                SharepreferenceUtils.setSharedPreferencesToString("notices.LastTime", rows.get(0).CreateTime);
            }
            mView.setNoticeAdapter(rows);
            if (mLast) {
                mView.onLoadComplete();
                mView.setLoadViewText();
            } else {
                mView.onLoadSuccess();
                mView.loadNextPageDataView();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            if (mPage == 0) {
                mView.onLoadFailed();
            }
        }
    };
}
