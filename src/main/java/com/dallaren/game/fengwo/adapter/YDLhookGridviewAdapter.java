package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.fengwo.ydl.bean.AddGameInfo;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;

import java.util.List;

/**
 * One page of the cloud-hook home grid: the page's slice of the games. "添加游戏" opens the game list,
 * a game with an order opens that order, another game starts its order.
 */
public class YDLhookGridviewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CloudHookChooseGameInfo> mData;
    private final int mStart, mPageSize;

    public YDLhookGridviewAdapter(Context context, List<CloudHookChooseGameInfo> data, int pageIndex, int pageSize) {
        mContext = context;
        mData = data;
        mStart = pageIndex * pageSize;
        mPageSize = pageSize;
    }

    @Override
    public int getCount() {
        return Math.min(mPageSize, mData.size() - mStart);
    }

    @Override
    public CloudHookChooseGameInfo getItem(int position) {
        return mData.get(mStart + position);
    }

    @Override
    public long getItemId(int position) {
        return mStart + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : View.inflate(mContext, R.layout.item_ydl_game, null);
        final CloudHookChooseGameInfo info = getItem(position);
        ImageView icon = (ImageView) v.findViewById(R.id.item_game_icon);
        ((TextView) v.findViewById(R.id.item_game_name)).setText(info.TopicName);
        if (info instanceof AddGameInfo) {
            icon.setImageResource(R.drawable.fw_ygj_privilege_info);
        } else {
            GlideManager.glide(mContext, icon, info.ImgPath, R.drawable.fw_new_game_default);
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info instanceof AddGameInfo) {
                    IntentUtil.toYDLCloudHookAddGameActivity(mContext);
                } else if (info.LastOrderId > 0) {
                    IntentUtil.toCloudHookWebViewActivity(mContext, info.LastOrderId, info.LastOrderType, 1);
                } else {
                    YDLHelper.loadPupDataYGJCreateOrder(mContext, info);
                }
            }
        });
        return v;
    }
}
