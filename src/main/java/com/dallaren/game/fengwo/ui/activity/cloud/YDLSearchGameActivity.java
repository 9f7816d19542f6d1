package com.dallaren.game.fengwo.ui.activity.cloud;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.adapter.YDLCloudRecentlyGameAdapter;
import com.dallaren.game.fengwo.bean.CloudHookChooseGameInfo;
import com.dallaren.game.loadstate.BaseLocalActionbarActivity;
import com.dallaren.game.manager.ydl.YDLHelper;
import com.dallaren.game.manager.ydl.YDLManager;
import com.dallaren.game.view.ActionBarFactory;

import java.util.ArrayList;
import java.util.List;

/** Searches the add-game list (YDLManager.mCloudHookChooseGameInfos) by name; a tap starts the game's order. */
public class YDLSearchGameActivity extends BaseLocalActionbarActivity {
    private EditText mKey;
    private YDLCloudRecentlyGameAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mKey = new EditText(this);
        mKey.setHint(R.string.search_go);
        root.addView(mKey);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new YDLCloudRecentlyGameAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YDLHelper.loadPupDataYGJCreateOrder(v.getContext(), (CloudHookChooseGameInfo) v.getTag());
            }
        });
        list.setAdapter(mAdapter);
        root.addView(list);
        setContentView(root);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.search_go), null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<CloudHookChooseGameInfo> found = new ArrayList<>();
                List<CloudHookChooseGameInfo> all = YDLManager.getInstance().mCloudHookChooseGameInfos;
                String key = s.toString().trim();
                if (all != null && !key.isEmpty()) {
                    for (CloudHookChooseGameInfo g : all) {
                        if (g.TopicName != null && g.TopicName.contains(key)) found.add(g);
                    }
                }
                mAdapter.notifyDataSetChanged(found);
            }
        });
    }
}
