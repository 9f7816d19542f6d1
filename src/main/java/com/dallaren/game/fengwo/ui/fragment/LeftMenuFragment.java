package com.dallaren.game.fengwo.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.fengwo.bean.SideMenuItem;
import com.dallaren.game.fengwo.model.LeftMenuModel;
import com.dallaren.game.fengwo.model.inf.ILeftMenuModel;
import com.dallaren.game.fengwo.ui.activity.GameVoucherListActivity;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

/** The main screen's left drawer: the account on top, then the menu entries; refreshed when the drawer opens. */
public class LeftMenuFragment extends Fragment {
    private final ILeftMenuModel mModel = new LeftMenuModel();
    private LinearLayout mRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = new LinearLayout(getActivity());
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        mRoot.setClickable(true);
        ((GunDamMainActivity) getActivity()).setSlidingMenuOpenListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                fill();
                mModel.sendGetRequest(getActivity());
            }
        });
        EventBus.getDefault().register(this);
        fill();
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(VipEvent.VipViewRefreshEvent event) {
        fill();
    }

    private void fill() {
        mRoot.removeAllViews();
        LoginManager lm = LoginManager.getInstance();
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        ImageView head = new ImageView(getActivity());
        GlideManager.glide(getActivity(), head, lm.getHeadImgPath(),
                lm.isLogin() ? R.drawable.fw_nav_left_login_img : R.drawable.fw_nav_left_nologin_img);
        mRoot.addView(head, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(getActivity());
        name.setText(lm.isLogin() ? lm.getNickName() : getString(R.string.fw_no_login));
        mRoot.addView(name);
        for (final SideMenuItem item : lm.isLogin() ? mModel.setLoginMenuData() : mModel.setUnLoginMenuData()) {
            TextView t = new TextView(getActivity());
            t.setText(item.name);
            t.setPadding(size / 4, size / 4, size / 4, size / 4);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item.type);
                }
            });
            mRoot.addView(t);
        }
    }

    private void open(int type) {
        ((GunDamMainActivity) getActivity()).closeSlidingMenu();
        Context c = getActivity();
        if (type == LeftMenuModel.LOGIN) IntentUtil.toLoginChangeActivity(c);
        else if (type == LeftMenuModel.MY_SCRIPT) IntentUtil.toMyScriptActivity(c, 0);
        else if (type == LeftMenuModel.HELP) IntentUtil.toHelpCenterActivity(c);
        else if (type == LeftMenuModel.VOUCHER) startActivity(new Intent(c, GameVoucherListActivity.class));
        else startActivity(new Intent(c, com.dallaren.game.activity.SettingActivity.class));
    }
}
