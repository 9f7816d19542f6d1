/*
 * A closable notice panel that shows HTML-formatted text from a string resource. Its close button
 * only posts a CloudVisualizationFeedbackCloseEvent on EventBus, so the panel does not hide or
 * remove itself; whatever subscribes to that event must do it.
 */
package com.dallaren.game.fengwo.ui.view.cloudhook.visualization;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.event.CloudHookEvent;

import de.greenrobot.event.EventBus;

public class YDLCloudVisualizationFeedbackView extends RelativeLayout {

    private ImageButton closeIv;
    private TextView tipsTv;

    public YDLCloudVisualizationFeedbackView(Context context) {
        this(context, null);
    }

    public YDLCloudVisualizationFeedbackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YDLCloudVisualizationFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initListener() {
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries no data and the view stays attached, so closing depends on a
                // subscriber being registered.
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationFeedbackCloseEvent());
            }
        });
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ydl_cloud_visualization_feedback_layout, this, true);
        closeIv = findViewById(R.id.iv_vycvfl_close);
        tipsTv = findViewById(R.id.tv_vycvfl_tips);
        // Html.fromHtml turns the markup in the resource into styled spans instead of showing the
        // tags as text.
        tipsTv.setText(Html.fromHtml(getContext().getString(R.string.notice_code_kaola)));

    }
}
