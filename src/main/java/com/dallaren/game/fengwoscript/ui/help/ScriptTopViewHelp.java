package com.dallaren.game.fengwoscript.ui.help;

import android.content.Context;
import android.view.View;

import com.dallaren.game.R;
import com.dallaren.game.fengwoscript.event.Event;

import de.greenrobot.event.EventBus;

/** The top bar of the script pages: back (a page back unless set otherwise), back-home, FAQ and receive card. */
public class ScriptTopViewHelp {
    private final View mBack, mHome, mFaq, mCard;

    public ScriptTopViewHelp(View bar) {
        mBack = bar.findViewById(R.id.pop_back);
        mHome = bar.findViewById(R.id.back_home_tv);
        mFaq = bar.findViewById(R.id.pop_faq);
        mCard = bar.findViewById(R.id.pop_receive_card);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.ScriptFuncCallBack(1));
            }
        });
    }

    /** The list page: back-home. */
    public void setData(Context context, View.OnClickListener l) {
        mHome.setVisibility(View.VISIBLE);
        mHome.setOnClickListener(l);
    }

    /** The advanced page: FAQ and receive card. */
    public void setDataForInfo(Context context, View.OnClickListener l) {
        mFaq.setVisibility(View.VISIBLE);
        mFaq.setOnClickListener(l);
        mCard.setOnClickListener(l);
    }

    /** Replaces what back does. */
    public void setDataForRaq(Context context, View.OnClickListener l) {
        mBack.setOnClickListener(l);
    }

    /** 1 shows the receive-card entry. */
    public void setRreceiveCard(int isReceiveCard) {
        mCard.setVisibility(isReceiveCard == 1 ? View.VISIBLE : View.GONE);
    }
}
