/*
 * Shows one page of a shared AppData list in a RecyclerView. Each adapter covers the slice that
 * starts at mIndex * mPargerSize and holds at most mPargerSize items, so adapter positions and
 * list indexes always differ by that offset. onBindViewHolder adds the offset to find the list
 * index. replace, moveItem and refresh take list indexes and subtract it before notifying. Clicks,
 * long clicks, delete taps and reinstall taps go to optional listeners with the list index and the
 * item. Delete-icon visibility is one adapter-wide value that applies to every bound item.
 */
package com.dallaren.game.fengwo.pxkj.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.pxkj.core.models.AddAppButton;
import com.dallaren.game.fengwo.pxkj.core.models.AppData;
import com.dallaren.game.fengwo.pxkj.core.models.MultiplePackageAppData;

import java.util.List;

public class MyGameAdapter extends RecyclerView.Adapter<MyGameAdapter.ViewHolder> {

    private OnAppClickListener mAppClickListener;
    private OnAppClickListener mAppDelClickListener;
    private OnApLongClickListener mAppLongClickListener;
    /***
     * 中应用列表
     */
    private List<AppData> mList;
    private LayoutInflater mInflater;
    /**
     * Items per page; together with mIndex it fixes the slice this adapter shows.
     */
    private int mPargerSize;
    private int mIndex;
    /**
     * Applied on bind to every item except AddAppButton; starts hidden and changes only through
     * showORHideDelIcon.
     */
    private int delIconVisible = View.GONE;
    private OnAppClickListener mReInstallClickListener;

    public MyGameAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public MyGameAdapter(Context context, List<AppData> lists, int index, int pargerSize) {
        mInflater = LayoutInflater.from(context);
        this.mList = lists;
        this.mIndex = index;
        this.mPargerSize = pargerSize;

    }

    /**
     * Inserts just before the current last element, so whatever sits at the end stays last; with 4
     * items the new one goes to index 3. The list must be non-empty, since an empty list gives
     * index -1.
     */
    public void add(AppData model) {
        int insertPos = mList.size() - 1;
        mList.add(insertPos, model);
        notifyDataSetChanged();
    }

    /**
     * pos is a list index. It is turned into a page-local position for notifyItemChanged.
     */
    public void replace(int pos, AppData model) {
        mList.set(pos, model);
        // With 8 items per page on page 1, list index 10 is reported as adapter position 2.
        notifyItemChanged(pos - mIndex * mPargerSize);
    }

    /**
     * Matching goes through equals; a successful removal may also hide the delete icons (see
     * notifyLocalDataSetChanged).
     */
    public void remove(AppData model) {
        if (mList.remove(model)) {
            notifyLocalDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pxkj_item_my_game_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Page 2 with 8 per page and position 3 gives list index 19; listeners receive this list
        // index, not the adapter position.
        final int pos = position + mIndex * mPargerSize;
        final AppData data = mList.get(pos);

        holder.iconView.setImageDrawable(data.getIcon());
        // The game info's name takes priority over the app's own name when game info is present.
        if (data.getGameInfo() != null) {

            holder.nameView.setText(data.getGameInfo().GameName);
        } else {
            holder.nameView.setText(data.getName());
        }

        // AddAppButton items never show the delete icon or the subscript.
        if (data instanceof AddAppButton) {
            holder.delIcon.setVisibility(View.GONE);
            holder.tvSubscript.setVisibility(View.GONE);
        } else {
            holder.delIcon.setVisibility(delIconVisible);
        }

        // pos and data are captured at bind time and keep those values until the holder is bound
        // again.
        holder.itemView.setOnClickListener((View v) -> {
            if (mAppClickListener != null)
                mAppClickListener.onAppClick(pos, data);
        });
        holder.itemView.setOnLongClickListener((View v) -> {
            if (mAppLongClickListener != null)
                mAppLongClickListener.onAppLongClick(pos, data);
            // Returning false reports the long press as not consumed.
            return false;
        });
        holder.reInstall.setOnLongClickListener((View v) -> {
            if (mAppLongClickListener != null)
                mAppLongClickListener.onAppLongClick(pos, data);
            return false;
        });

        holder.delIcon.setOnClickListener((View v) -> {
            if (mAppDelClickListener != null)
                mAppDelClickListener.onAppClick(pos, data);
        });

        holder.reInstall.setOnClickListener((View v) -> {
            if (mReInstallClickListener != null)
                mReInstallClickListener.onAppClick(pos, data);
        });

        // The reinstall button appears only for items flagged with an error message.
        if (data.isErrorMsg()) {
            holder.reInstall.setVisibility(View.VISIBLE);
        } else {
            holder.reInstall.setVisibility(View.GONE);
        }
        if (data instanceof MultiplePackageAppData) {
            MultiplePackageAppData multipleData = (MultiplePackageAppData) data;
            holder.tvSubscript.setVisibility(View.VISIBLE);
            // The subscript shows userId plus one, so userId 0 is shown as "1".
            holder.tvSubscript.setText((multipleData.userId + 1) + "");
        } else {
            holder.tvSubscript.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {

        // With 20 items and 8 per page, pages 0 and 1 report 8 and page 2 reports 20 - 16 = 4.
        // When the list exactly fills the page, the second branch also gives mPargerSize.
        return mList.size() > (mIndex + 1) * mPargerSize ? mPargerSize : mList.size() - mIndex * mPargerSize;
    }

    public List<AppData> getList() {
        return mList;
    }

    /**
     * Only the list reference changes; mIndex and mPargerSize keep their values.
     */
    public void setList(List<AppData> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setAppClickListener(OnAppClickListener mAppClickListener) {
        this.mAppClickListener = mAppClickListener;
    }

    public void setmAppLongClickListener(OnApLongClickListener mAppLongClickListener) {
        this.mAppLongClickListener = mAppLongClickListener;
    }

    public void setmAppDelClickListener(OnAppClickListener mAppDelClickListener) {
        this.mAppDelClickListener = mAppDelClickListener;
    }

    public void setmReInstallClickListener(OnAppClickListener mReInstallClickListener) {
        this.mReInstallClickListener = mReInstallClickListener;
    }

    /**
     * Both arguments are list indexes. The removal happens first, so targetPos is an index into
     * the shortened list.
     */
    public void moveItem(int pos, int targetPos) {
        AppData model = mList.remove(pos);
        mList.add(targetPos, model);
        notifyItemMoved(pos - mIndex * mPargerSize, targetPos - mIndex * mPargerSize);
    }

    public void refresh(AppData model) {
        int index = mList.indexOf(model);
        if (index >= 0) {
            notifyItemChanged(index - mIndex * mPargerSize);
        }
    }

    /**
     * Expects a View visibility constant; a full rebind applies it to every visible item.
     */
    public void showORHideDelIcon(int visible) {
        delIconVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * With three or fewer items left, delete icons are turned off (which also rebinds); otherwise
     * it only rebinds.
     */
    public void notifyLocalDataSetChanged() {
        if (mList.size() <= 3) {
            showORHideDelIcon(View.GONE);
        } else {
            notifyDataSetChanged();
        }
    }

    public int getDelIconVisible() {
        return delIconVisible;
    }

    /**
     * pos is the list index computed in onBindViewHolder.
     */
    public interface OnAppClickListener {
        void onAppClick(int pos, AppData data);
    }

    public interface OnApLongClickListener {
        void onAppLongClick(int pos, AppData data);
    }

    /**
     * Caches the child views of pxkj_item_my_game_layout so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;//应用icon
        TextView nameView;//应用名称
        ImageView delIcon;//删除图标
        TextView tvSubscript;
        ImageView reInstall;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_app_icon);
            nameView = itemView.findViewById(R.id.item_app_name);
            delIcon = itemView.findViewById(R.id.id_del_icon);
            tvSubscript = itemView.findViewById(R.id.id_subscript);
            reInstall = itemView.findViewById(R.id.id_re_install);
        }
    }
}
