package com.dallaren.game.fengwo.pxkj.core.models;

import android.content.Context;

import com.dallaren.game.R;

/** The last item of my virtual apps: opens the add-game screen. */
public class AddAppButton extends AppButton {

    public AddAppButton(Context context) {
        super(context.getString(R.string.ydl_add_game), context.getResources().getDrawable(android.R.drawable.ic_input_add));
    }
}
