package com.dallaren.game.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

/** The app's small dialogs. */
public class DialogFatory {
    private static final DialogFatory INSTANCE = new DialogFatory();

    public static DialogFatory getInstance() {
        return INSTANCE;
    }

    /** After an install: offers to delete the downloaded package at path. */
    public void deleteApk(Context context, final String path, String gameName) {
        new AlertDialog.Builder(context).setMessage(gameName + " 已安装，是否删除安装包？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new File(path).delete();
                    }
                }).setNegativeButton("保留", null).show();
    }
}
