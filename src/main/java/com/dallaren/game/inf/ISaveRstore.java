package com.dallaren.game.inf;

import android.os.Bundle;

/** A page view that keeps its state across the host activity's save/restore. */
public interface ISaveRstore {
    Bundle onSaveInstance();

    void onRestoreInstanceState(Bundle savedInstanceState);
}
