/*
 * Prefixes each task label with the virtual user's name in brackets, so the label "Game" for user
 * "Main" becomes "[Main] Game".
 */
package com.dallaren.game.fengwo.pxkj.core.delegate;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

import com.lody.virtual.client.hook.delegate.TaskDescriptionDelegate;
import com.lody.virtual.os.VUserManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MyTaskDescriptionDelegate implements TaskDescriptionDelegate {

    @Override
    public ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription oldTaskDescription) {
        if (oldTaskDescription == null) {
            return null;
        }
        String lablePrefix = "[" + VUserManager.get().getUserName() + "] ";
        String description = oldTaskDescription.getLabel() != null ? oldTaskDescription.getLabel() : "";
        // A label that already has the prefix is returned unchanged, so repeated calls never stack
        // prefixes; a null label becomes just the prefix.
        if (!description.startsWith(lablePrefix)) {
            description = lablePrefix + description;
            return new ActivityManager.TaskDescription(description, oldTaskDescription.getIcon(), oldTaskDescription.getPrimaryColor());
        }
        return oldTaskDescription;
    }
}
