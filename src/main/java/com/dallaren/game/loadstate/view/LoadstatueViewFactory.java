package com.dallaren.game.loadstate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallaren.game.R;

/**
 * Builds the loading, empty and failed views that a load helper puts in the place of a content
 * view (the content argument). Tapping an empty or failed view runs the given listener.
 */
public class LoadstatueViewFactory {

    public static View getLoadLoadingView(Context context, View content) {
        View v = make(context, context.getString(R.string.loadstate_loading), null);
        v.findViewById(R.id.loadstate_progress).setVisibility(View.VISIBLE);
        return v;
    }

    public static View getNoDataView(Context context, View content, View.OnClickListener l) {
        return make(context, context.getString(R.string.loadstate_empty), l);
    }

    public static View getNoDataView2(Context context, View content, View.OnClickListener l) {
        return getNoDataView(context, content, l);
    }

    public static View getHookEmptyView(Context context, View content, View.OnClickListener l) {
        return getNoDataView(context, content, l);
    }

    public static View getLoadEmptyViewNew(Context context, View content, String tip, View.OnClickListener l) {
        return make(context, tip, l);
    }

    public static View getEmptyViewReleased(Context context, View content, View.OnClickListener l) {
        return make(context, context.getString(R.string.loadstate_no_post), l);
    }

    public static View getNoOrderInfoView(Context context, View content, View.OnClickListener l) {
        return make(context, context.getString(R.string.loadstate_no_order), l);
    }

    public static View getLoadHookManagerEmptyView(Context context, View content, View.OnClickListener l) {
        return make(context, context.getString(R.string.loadstate_hook_empty), l);
    }

    public static View getLoadDefaultFailedView(Context context, View content, View.OnClickListener l) {
        return make(context, context.getString(R.string.loadstate_failed), l);
    }

    public static View getHookLoadFailedView(Context context, View content, View.OnClickListener l) {
        return getLoadDefaultFailedView(context, content, l);
    }

    private static View make(Context context, String tip, View.OnClickListener l) {
        View v = LayoutInflater.from(context).inflate(R.layout.loadstate_view, null);
        ((TextView) v.findViewById(R.id.loadstate_tip_tv)).setText(tip);
        v.setOnClickListener(l);
        return v;
    }
}
