/*
 * Toast-based error handler attached to an instant write task; on failure it shows a fixed
 * write-error string rather than the exception's message.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.ToastErrorHandler;
import net.daum.android.joy.utils.ToastUtils;

class InstantWriteErrorCallback extends ToastErrorHandler {
    final InstantWriteTask parentTask;
    final BroadcastWriteFragment writeFragment;
    final Context appContext;

    InstantWriteErrorCallback(InstantWriteTask parentTask, Context context, JoyBaseApplication application,
    						  BroadcastWriteFragment writeFragment, Context appContext) {
        super(context, application);
        this.parentTask = parentTask;
        this.writeFragment = writeFragment;
        this.appContext = appContext;
    }
    
    @Override
    public void onError(RuntimeException e) {
        // Shows no toast when there is no context to load the string from or the parent task holds
        // no application; the exception itself is never read.
        if (appContext != null && parentTask.application != null) {
            String errorMessage = appContext.getString(R.string.write_instant_write_error);
            ToastUtils.showTextWithDetail(appContext, errorMessage, errorMessage);
        }
    }
}
