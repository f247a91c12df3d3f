/*
 * Records each network status change on the client and may restart or fail the upload it watches.
 * A restart happens on status 1 or 2 when the client is pending, the device check passes, the data
 * is already uploading and the shared static instanceCount is below 5. The upload is cancelled and
 * started again through a newly created executor, and the count rises by one. Status 3 or 4 marks
 * the client pending and reports error 500 if an upload is running.
 */
package net.daum.mf.uploader.impl.client;

import net.daum.mf.uploader.NetworkStatusMonitor;
import net.daum.mf.uploader.UploadClientDelegate;
import net.daum.mf.uploader.UploadData;

class NetworkChangeListener implements NetworkStatusMonitor.NetworkStatusListener {
  final UploadClientImpl client;
  final UploadData data;
  final UploadClientDelegate delegate;

  NetworkChangeListener(UploadClientImpl client, UploadData data, UploadClientDelegate delegate) {
    this.client = client;
    this.data = data;
    this.delegate = delegate;
  }

  @Override
  public void onNetworkStatusChanged(int status) {
    client.networkStatus = status;

    if (client.pending && client.isDeviceShwM110S() && 
        (status == 2 || status == 1)) {
      if (UploadDataManager.getInstance().isAlreadyUploading(this.data) && UploadClientImpl.instanceCount < 5) {
        client.cancelUpload();
        client.pending = false;

        AsyncTask.createExecutor();
        client.startUpload(this.data, this.delegate);

        UploadClientImpl.instanceCount++;
      } else if (UploadClientImpl.instanceCount > 5 && client.running.get()) {
        client.onErrorOccured(500);
        // This return skips the status 3/4 check, which could not match here anyway, since status
        // is 1 or 2 on this path.
        return;
      }
    }

    if (status == 4 ||
        status == 3) {
      client.pending = true;

      if (client.running.get()) {
        client.onErrorOccured(500);
      }
    }
  }
}
