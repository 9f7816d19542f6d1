/*
 * A guide screen that walks the user through granting the floating-window permission, with
 * pictures chosen by an int passed in the launching intent. Types 1 to 3 show a first picture plus
 * a second setting button that leads to a second picture. Type 4 shows its first picture and keeps
 * the layout's own button visibility, and any other type changes no pictures. A checkbox saves a
 * "don't show tips" flag to shared preferences, and the "know" button closes the screen, on its
 * first use also asking for a red-envelope dialog through EventBus.
 */
package com.dallaren.game.floatingwindow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.kaopu.core.basecontent.base.BaseActionbarActivity;
import com.dallaren.game.R;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.FloatWindowPermissionChecker;
import com.dallaren.game.utils.RomUtils;
import com.dallaren.game.utils.SharepreferenceUtils;

import de.greenrobot.event.EventBus;

public class FloingSetActivity extends BaseActionbarActivity implements View.OnClickListener {
    /**
     * Intent extra key for the guide type read in `initData`.
     */
    public static final String KEY_FLOING_TYPE = "KEY_FLOING_TYPE";
    private TextView mPhoneName;
    private TextView mSeting;
    private TextView mGoSeting;
    private TextView mKnow;
    private ImageView mImagebg;
    private ImageView mImagebg2;
    private CheckBox cbNoTips;
    private TextView tvSetting2;

    private int type;
    /**
     * Starts the activity from any `Context`.
     */
    public static void toFloingSetActivity(Context context,int type){
        Intent intent=new Intent(context,FloingSetActivity.class);
        intent.putExtra(KEY_FLOING_TYPE,type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_ygj_new_guide_for_some_phone);

    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {

        mPhoneName = (TextView) findViewById(R.id.phone_name);
        mSeting = (TextView) findViewById(R.id.seting);
        mGoSeting = (TextView) findViewById(R.id.go_seting);
        mKnow = (TextView) findViewById(R.id.know_string);
        mImagebg = (ImageView) findViewById(R.id.image_bg);
        mImagebg2 = (ImageView) findViewById(R.id.image_bg2);
        cbNoTips = (CheckBox) findViewById(R.id.cb_no_tips);
        tvSetting2 = (TextView) findViewById(R.id.tv_setting2);

    }

    @Override
    public void initData() {
        // Defaults to -1 when the extra is missing, which matches none of the branches below.
        type =  getIntent().getIntExtra(KEY_FLOING_TYPE,-1);

        //展示手机类型
        String phone_name = (String) RomUtils.getMap().get(RomUtils.getRomName());
        // Looks up a display name for the detected ROM in the map from `RomUtils`.
        mPhoneName.setText(phone_name);

        // Shows the saved state, defaulting to unchecked when nothing has been saved.
        cbNoTips.setChecked(SharepreferenceUtils.getSharedPreferencesToBoolean("float_permission_tips_key", false));

        // Types 1, 2 and 3 differ only in the first picture; all share the same second picture and
        // switch to the second setting button via `showSetting2`.
        if(type==1){
            mImagebg.setImageResource(R.drawable.fw_ygj_new_guide_phone_05);
            mImagebg2.setImageResource(R.drawable.fw_ygj_new_guide_phone_04);
            showSetting2();
        }else if(type==2){
            mImagebg.setImageResource(R.drawable.fw_ygj_new_guide_phone_02);
            mImagebg2.setImageResource(R.drawable.fw_ygj_new_guide_phone_04);
            showSetting2();
        }else if(type==3){
            mImagebg.setImageResource(R.drawable.fw_ygj_new_guide_phone_03);
            mImagebg2.setImageResource(R.drawable.fw_ygj_new_guide_phone_04);
            showSetting2();
        }else if(type==4){
            // Type 4 does not call `showSetting2`, so the layout's own visibility of the setting
            // buttons stays in effect.
            mImagebg.setImageResource(R.drawable.fw_ygj_new_guide_phone_01);
            mImagebg2.setImageResource(R.drawable.fw_ygj_new_guide_phone_04);
        }

    }

    @Override
    public void initListener() {
        mSeting.setOnClickListener(this);
        mGoSeting.setOnClickListener(this);
        mKnow.setOnClickListener(this);
        tvSetting2.setOnClickListener(this);
        cbNoTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every toggle, so the flag stays current without waiting for the screen
                // to close.
                SharepreferenceUtils.setSharePreferencesToBoolean("float_permission_tips_key",isChecked);
            }
        });
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            // Both setting buttons advance to the second step.
            case R.id.seting:
            case R.id.tv_setting2:
                showNext();
                break;
            case R.id.go_seting:
                UMManager.getInstance().onEvent(v.getContext(), "SY019");
                // Records an analytics event, then tries to open the system permission page for
                // floating windows.
                FloatWindowPermissionChecker.tryJumpToPermissonPage(FloingSetActivity.this);
                break;
            case R.id.know_string:

                // 首次关闭时弹出红包弹窗
                    final boolean isFirstOpenRedBag = SharepreferenceUtils.getSharedPreferencesToBoolean(
                            "FIST_REDBAG", false);
                    // Only when the "FIST_REDBAG" flag is still false: it posts the dialog request
                    // and sets that flag and "REDBAG_CALL", so later closes skip the dialog.
                    if(!isFirstOpenRedBag){
                        EventBus.getDefault().post(new IndexListViewEvent.ShowRedDialog());
                        SharepreferenceUtils.setSharePreferencesToBoolean("FIST_REDBAG", true);
                        SharepreferenceUtils.setSharePreferencesToBoolean("REDBAG_CALL", true);
                    }

                // Closes the screen whether or not the dialog was requested.
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Second step: shows the second picture and only the "know" button, hiding all setting
     * buttons.
     */
    private void showNext(){
        mImagebg.setVisibility(View.GONE);
        mImagebg2.setVisibility(View.VISIBLE);
        mSeting.setVisibility(View.GONE);
        mGoSeting.setVisibility(View.GONE);
        mKnow.setVisibility(View.VISIBLE);
        tvSetting2.setVisibility(View.GONE);
    }
    /**
     * Hides both first-step buttons and shows only the second setting button, whose click runs
     * `showNext`.
     */
    private void showSetting2(){
        mGoSeting.setVisibility(View.GONE);
        mSeting.setVisibility(View.GONE);
        tvSetting2.setVisibility(View.VISIBLE);
    }
}
