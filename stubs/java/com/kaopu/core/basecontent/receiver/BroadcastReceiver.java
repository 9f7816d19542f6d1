// Stand-in for the kaopu core library: a receiver that remembers where it is registered.
package com.kaopu.core.basecontent.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public abstract class BroadcastReceiver extends android.content.BroadcastReceiver {
    private Context mContext;

    /** Registers on the context (once; a second call moves it to the new filter). */
    public void registerReceiver(Context context, IntentFilter filter) {
        unregisterReceiver();
        mContext = context;
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public void unregisterReceiver() {
        if (mContext != null) {
            mContext.unregisterReceiver(this);
            mContext = null;
        }
    }
}
