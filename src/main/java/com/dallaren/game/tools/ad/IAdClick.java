package com.dallaren.game.tools.ad;

import android.content.Context;

import com.dallaren.game.tools.ad.bean.AdBaseInfo;

/** Where an ad's command leads; the pop* forms start from the floating window (no activity). */
public interface IAdClick {
    void toOutWebPage(Context context, String url, int where);

    void toInWebPage(Context context, AdBaseInfo info, int where);

    void toSubject(Context context, String stid, int where);

    void toGameZone(Context context, String topicId, int where);

    void toRedPacket(Context context, String args, int where);

    void popToOutWebPage(Context context, String url, int where);

    void popToInWebPage(Context context, AdBaseInfo info, int where);

    void popToSubject(Context context, String stid, int where);

    void popToGameZone(Context context, String topicId, int where);

    void popToOpenApp(Context context, String packageName, int where);
}
