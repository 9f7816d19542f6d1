package com.dallaren.game.view.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.model.ShareItemInfo;

/** The share panel: send the link through an app the user picks, or copy it. */
public class SharePopupCenterWindow extends PopupWindow implements View.OnClickListener {
    private final Activity mActivity;
    private final ShareItemInfo mInfo;

    public SharePopupCenterWindow(Activity activity, ShareItemInfo info) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mInfo = info;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getContentView().findViewById(R.id.share_send).setOnClickListener(this);
        getContentView().findViewById(R.id.share_copy).setOnClickListener(this);
        getContentView().findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = mInfo.title + "\n" + mInfo.content + "\n" + mInfo.url;
        if (v.getId() == R.id.share_send) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, mInfo.title)
                    .putExtra(Intent.EXTRA_TEXT, text);
            mActivity.startActivity(Intent.createChooser(send, mInfo.title));
        } else if (v.getId() == R.id.share_copy) {
            ((ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(mInfo.title, mInfo.url));
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.share_copied));
        }
        dismiss();
    }
}
