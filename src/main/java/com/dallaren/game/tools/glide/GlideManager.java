package com.dallaren.game.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image loading through Glide. */
public class GlideManager {

    public static void glide(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /** The placeholder shows while loading and when the URL fails or is empty. */
    public static void glide(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void glide(Context context, ImageView view, int res, int placeholder) {
        Glide.with(context).load(res).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void glideForLocalGif(Context context, ImageView view, int gifRes) {
        Glide.with(context).load(gifRes).asGif().into(view);
    }
}
