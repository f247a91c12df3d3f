/*
 * A Runnable that gives the upload task's infoUrl, as the result key, to the delegate of the
 * client that the task refers to.
 */
package net.daum.mf.uploader.impl.client;

class ResultKeyNotifier implements Runnable {
  final UploadAsyncTask uploadTask;

  ResultKeyNotifier(UploadAsyncTask uploadTask) {
    this.uploadTask = uploadTask;
  }

  @Override
  public void run() {
    UploadClientImpl clientImpl = this.uploadTask.clientRef.get();
    clientImpl.getDelegate().onResultKeyReceived(this.uploadTask.infoUrl);
  }
}
