package com.dallaren.game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.enums.TwitterHeadEnum;
import com.dallaren.game.model.TwitterInfo;
import com.dallaren.game.model.UserInfo;

import java.util.List;

/** Rows of a topic's post list: pinned posts, a list ad (IfReTrans 2), posts (author, time, text, followed mark). */
public class TopicInfoAdapter extends BaseAdapter {
    private final Context mContext;
    private List<TwitterInfo> mInfos;

    public TopicInfoAdapter(Context context, List<TwitterInfo> infos) {
        mContext = context;
        mInfos = infos;
    }

    public void notifyDataSetChanged(List<TwitterInfo> infos) {
        mInfos = infos;
        notifyDataSetChanged();
    }

    /** The author's follow state changed: every post of that user shows it. */
    public void updateAttention(UserInfo user) {
        for (TwitterInfo t : mInfos) {
            if (t.UserID == user.UserID) t.IsAttention = user.IsAttention;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            int p = ScreenUtil.dip2px(mContext, 12);
            row.setPadding(p, p, p, p);
            row.addView(new TextView(mContext));
            row.addView(new TextView(mContext));
        }
        TwitterInfo t = mInfos.get(position);
        TextView head = (TextView) row.getChildAt(0), body = (TextView) row.getChildAt(1);
        if (t.IfReTrans == 2) {
            head.setText(R.string.topic_ad);
            body.setText(t.getAdName());
        } else {
            String top = t.HeadType == TwitterHeadEnum.TOPIC_HEAD ? mContext.getString(R.string.topic_top) + " " : "";
            String att = t.IsAttention == 1 ? " · " + mContext.getString(R.string.topic_followed) : "";
            head.setText(top + t.NickName + "  " + (t.CreateTime == null ? "" : t.CreateTime) + att);
            body.setText(t.Content);
        }
        return row;
    }
}
