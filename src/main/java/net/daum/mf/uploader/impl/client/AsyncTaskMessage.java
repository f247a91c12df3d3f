/*
 * Pairs an AsyncTask with the data items that a Handler message delivers to it.
 */
package net.daum.mf.uploader.impl.client;

class AsyncTaskMessage<Data> {
  final AsyncTask task;
  final Data[] data;

  AsyncTaskMessage(AsyncTask task, Data... data) {
    this.task = task;
    this.data = data;
  }
}
