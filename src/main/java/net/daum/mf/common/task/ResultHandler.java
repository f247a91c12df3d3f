/*
 * Receives messages posted from pool threads and dispatches each by its what code to the owning
 * task's finish, progress or cancel callback. Those callbacks therefore run on the looper thread
 * this handler is bound to, not on the worker thread.
 */
package net.daum.mf.common.task;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings({"unchecked", "serial"})
class ResultHandler extends Handler {
    static final int MESSAGE_POST_RESULT = 1;
    static final int MESSAGE_PROGRESS_UPDATE = 2;
    static final int MESSAGE_CANCEL = 3;

    @Override
    public void handleMessage(Message msg) {
        // Every message must carry a TaskResult in obj, or this cast fails.
        TaskResult result = (TaskResult) msg.obj;
        switch (msg.what) {
            case MESSAGE_POST_RESULT:
                // There is only one result
                result.task.finish(result.data[0]);
                break;
            case MESSAGE_PROGRESS_UPDATE:
                result.task.onProgressUpdate(result.data);
                break;
            case MESSAGE_CANCEL:
                result.task.onCancelled();
                break;
        }
    }
}
