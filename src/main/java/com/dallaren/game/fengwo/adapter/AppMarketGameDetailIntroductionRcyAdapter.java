package com.dallaren.game.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.appmarket.respone.AppMarketGameDetailResponeInfo;
import com.dallaren.game.inf.OnRecyclerViewItemClickListener;
import com.dallaren.game.tools.glide.GlideManager;

import java.util.List;

/** The preview images of a market game in a row; type 1 portrait shots, 2 landscape. A tap reports its index. */
public class AppMarketGameDetailIntroductionRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<AppMarketGameDetailResponeInfo.ResUr> mList;
    private OnRecyclerViewItemClickListener mListener;
    private int mType = 1;

    public AppMarketGameDetailIntroductionRcyAdapter(Context context, List<AppMarketGameDetailResponeInfo.ResUr> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = mContext.getResources().getDisplayMetrics().density;
        ImageView v = new ImageView(mContext);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.setLayoutParams(mType == 2 ? new RecyclerView.LayoutParams((int) (256 * d), (int) (144 * d))
                : new RecyclerView.LayoutParams((int) (120 * d), (int) (213 * d)));
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final String url = mList.get(position).ResUrl;
        GlideManager.glide(mContext, (ImageView) holder.itemView, url, R.drawable.game_image_default_9);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, url, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
