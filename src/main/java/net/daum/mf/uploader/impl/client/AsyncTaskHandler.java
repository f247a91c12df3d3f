/*
 * Runs on the Handler's thread and sends each posted message back to the task it carries. Code 1
 * passes only the first data item to finish, code 2 passes all items to onProgressUpdate, and code
 * 3 calls onCancelled; other codes are ignored.
 */
package net.daum.mf.uploader.impl.client;

import android.os.Handler;
import android.os.Message;

class AsyncTaskHandler extends Handler {
  @Override
  public void handleMessage(Message msg) {
    AsyncTaskMessage asyncTaskMessage = (AsyncTaskMessage) msg.obj;
    switch (msg.what) {
      // result posted
      case 1:
        asyncTaskMessage.task.finish(asyncTaskMessage.data[0]);
        break;

      // progress posted
      case 2:
        asyncTaskMessage.task.onProgressUpdate(asyncTaskMessage.data);
        break;

      // task cancelled
      case 3:
        asyncTaskMessage.task.onCancelled();
        break;
    }
  }
}
