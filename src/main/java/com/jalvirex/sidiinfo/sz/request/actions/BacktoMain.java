/*
 * Opens MainActivity from the stored Context once a background task has finished. It is meant to
 * be passed to the thread pool as the after-step.
 */
package com.jalvirex.sidiinfo.sz.request.actions;

import android.content.Context;
import android.content.Intent;

import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.sz.system.callback.ThreadAfter;

public class BacktoMain implements ThreadAfter {
     Context context;
    public BacktoMain(Context context) {
        this.context = context;
    }
    @Override
    public void handler() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
