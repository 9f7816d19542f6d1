package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.fengwo.bean.AssistantLibItemInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/** Games sorted by letter; the first game of a letter carries the letter's title. */
public class AssistantItemAdapter extends BaseAdapter implements IAdapterHelp<AssistantLibItemInfo> {
    private final Context mContext;
    private List<AssistantLibItemInfo> mData = new ArrayList<>();

    public AssistantItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<AssistantLibItemInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** The first position of the letter, or -1 when no game starts with it. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).letter.charAt(0) == section) return i;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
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
            int p = ScreenUtil.dip2px(mContext, 10);
            TextView letter = new TextView(mContext), name = new TextView(mContext);
            letter.setPadding(p, p / 2, p, p / 2);
            letter.setBackgroundColor(0xfff3f3f3);
            name.setPadding(p, p, p, p);
            row.addView(letter);
            row.addView(name);
        }
        AssistantLibItemInfo info = mData.get(position);
        TextView letter = (TextView) row.getChildAt(0);
        letter.setText(info.letter);
        letter.setVisibility(position == getPositionForSection(info.letter.charAt(0)) ? View.VISIBLE : View.GONE);
        ((TextView) row.getChildAt(1)).setText(info.getTopicName());
        return row;
    }
}
