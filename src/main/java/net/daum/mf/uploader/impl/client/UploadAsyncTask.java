/*
 * Runs one file upload on the AsyncTask worker thread for an UploadClientImpl and reports progress
 * and the outcome back through the client's delegate. doInBackground builds a file body. It then
 * either resumes an earlier upload, whose info URL was saved in the client's SharedPreferences
 * under the body's upload key, or asks the server for a fresh append URL through prepareUpload.
 * Finally it streams the file to the append URL from uploadOffset. The fields infoUrl, appendUrl,
 * uploadOffset, attachUrl and lastResult are filled in that sequence and read by later steps, so
 * the helper methods must run in that order. Percentages pass through publishProgress to
 * onProgressUpdate, and onPostExecute turns the Boolean result plus attachUrl into a success
 * callback or an error code.
 */
package net.daum.mf.uploader.impl.client;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.daum.mf.uploader.UploadClientDelegate;
import net.daum.mf.uploader.UploadClientDelegate.UploadProgress;
import net.daum.mf.uploader.UploadData;
import net.daum.mf.uploader.UploadItem;
import net.daum.mf.uploader.impl.exception.UploadException;
import net.daum.mf.uploader.impl.http.ContentBodyHttpEntity;
import net.daum.mf.uploader.impl.http.DaumAppHttpClient;
import net.daum.mf.uploader.impl.http.HttpMultipartMode;
import net.daum.mf.uploader.impl.http.MultipartEntity;
import net.daum.mf.uploader.impl.http.content.AbstractContentBody;
import net.daum.mf.uploader.impl.http.content.FileBody;
import net.daum.mf.uploader.impl.http.content.StringBody;
import net.daum.mf.uploader.impl.xml.UploadHost;
import net.daum.mf.uploader.impl.xml.UploadResult;
import net.daum.mf.uploader.impl.xml.XmlDataHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.params.HttpParams;

/**
 * 업로드 요청을 위한 AsyncTask
 * 
 */
public class UploadAsyncTask extends AsyncTask<UploadClientImpl, Integer, Boolean>
        implements ProgressDelegate {
    private final static Log log = LogFactory.getLog(UploadAsyncTask.class);
    /**
     * 업로드 정보 조회를 위한 URL
     */
    /* package */String infoUrl;
    /**
     * 업로드 이어붙이기를 위한 URL
     */
    private String appendUrl;
    /**
     * 파일의 업로드 이어붙이기 시작 위치
     */
    private int uploadOffset;
    /**
     * 업로드 결과 객체
     */
    private UploadResult lastResult;
    /**
     * 업로드 이미지 URL
     */
    private String attachUrl;
    /**
     * 업로드 Progress
     */
    private UploadProgress progress;
    /* package */WeakReference<UploadClientImpl> clientRef;

    public UploadAsyncTask() {
        super();
    }

    @Override
    protected Boolean doInBackground(UploadClientImpl... params) {
        log.debug("doInBackground");
        // The client is held weakly, and later steps recheck clientRef.get() and give up once the
        // client has been collected.
        this.clientRef = new WeakReference<UploadClientImpl>(params[0]);
        if (clientRef == null) {
            return false;
        } else if (clientRef.get() == null || clientRef.get().getDelegate() == null) {
            return false;
        }
        UploadData uploadData = clientRef.get().getUploadData();
        UploadItem uploadItem = uploadData.getUploadItem();
        // A null body means neither path is set or the item type is neither 1 nor 2, and the task
        // then ends as failed without any network call.
        AbstractContentBody contentBody = createContentBody(uploadData, uploadItem);
        if (contentBody == null) {
            return false;
        }

        boolean result = false;

        // Order matters here: fetchUploadInfo fills infoUrl, appendUrl and uploadOffset when a
        // resumable upload exists, and uploadContent depends on those fields.
        try {
            // 기존 처리중이었는지 여부 판단한다.
            boolean bContinuted = fetchUploadInfo(uploadItem, contentBody.getUploadKey());

            // 업로드를 수행한다.(이어붙이기도 포함)
            result = uploadContent(contentBody, bContinuted);

            // The saved info URL is dropped only after a full success, so a failed or interrupted
            // upload keeps its key and the next run can try to resume it.
            if (result) {
                // 식별키 제거
                removeSharedPreference(contentBody.getUploadKey());
            }
            log.debug("result : " + result);

        } catch (SocketTimeoutException e) {
            // A timeout after progress has reached 100 percent is counted as success. attachUrl
            // stays null in that case, so onPostExecute reports error 200 instead of
            // onSuccessUpload. The saved key is also not removed on this path.
            if (progress == null || progress.getCurrentFileProgress() != 100) {
                log.error(null, e);
            } else {
                log.info("file write complete but do not recieve response");
                result = true;
            }
        } catch (IOException e) {
            // IO and upload failures leave result false and keep the saved key for a later resume.
            log.error(null, e);
        } catch (UploadException e) {
            log.info(e.getMessage());
        }

        return result;
    }

    /**
     * 업로드를 수행한다.<br>
     * 이어붙이기된 경우를 고려하여야한다.<br>
     * 
     * @param contentBody
     *            컨텐츠
     * @param bContinued
     *            이어붙이기 데이타 여부
     * @return 업로드 성공 여부
     */
    private boolean uploadContent(AbstractContentBody contentBody, boolean bContinued)
            throws IOException, UploadException {
        if (clientRef.get() == null) {
            return false;
        }

        UploadData uploadData = clientRef.get().getUploadData();
        boolean result = false;
        List<Header> headers = uploadData.getHeaders();

        // 이어붙이기 작업인 경우
        if (bContinued) {
            // This is the resume path: appendUrl and uploadOffset were already filled by
            // fetchAppendUrl, so no prepare request is sent.
            result = continueUpload(contentBody, headers);
        } else {
            // 서비스명
            String service = uploadData.getServiceName();
            // 업로드 가능한 호스트 주소
            String uploadUrl = fetchUploadUrl(uploadData);

            // With no resolvable upload URL nothing is sent and the upload fails.
            if (uploadUrl == null) {
                return false;
            }
            log.debug("prepareUpload : " + uploadUrl);
            // prepareUpload must succeed first because it sets appendUrl. continueUpload then
            // sends from uploadOffset as fetchAppendUrl left it, which stays 0 unless an info
            // lookup set it.
            result = prepareUpload(contentBody, uploadUrl, service, headers);
            if (result) {
                result = continueUpload(contentBody, headers);
            }
        }
        return result;
    }



    /**
     * Sends one POST on a new client with a 10 s socket timeout and a 3 s connect timeout. It
     * returns a parsed UploadResult only for HTTP 200 with an entity, and null for any other
     * status. A SocketTimeoutException from here propagates up to doInBackground.
     */
    private UploadResult executeRequest(HttpPost post) throws IOException, UploadException {
        UploadResult result = null;
        DaumAppHttpClient httpClient = new DaumAppHttpClient();
        HttpParams httpParams = httpClient.getParams();
        httpParams
                .setIntParameter("http.socket.timeout", 10 * 1000) // 소켓 타임아웃 10초
                .setIntParameter("http.connection.timeout", 3 * 1000) // 연결 타임아웃 3초
                .setIntParameter("http.socket.buffer-size",
                        8 * 1024)
                .setBooleanParameter("http.tcp.nodelay", true)
                .setBooleanParameter("http.connection.stalecheck", true);

        HttpResponse httpResponse = httpClient.execute(post);

        int statusCode = httpResponse.getStatusLine().getStatusCode();
        if (statusCode != HttpStatus.SC_OK) {
            // The body of a non-200 reply is drained and discarded, and the method returns null.
            httpResponse.getEntity().consumeContent();
        } else {
            HttpEntity resEntity = httpResponse.getEntity();
            if (resEntity != null) {
                String responseText = readStream(resEntity.getContent());
                log.debug("response : " + responseText);

                result = (UploadResult) XmlDataHandler.parseString(responseText, 2);

                if (result != null) {
                    // The raw XML is kept so that onPostExecute can pass it to onSuccessUpload
                    // along with the attach URL.
                    result.setXmlString(responseText);
                }

            }
        }
        return result;
    }

    /**
     * 서버로부터 Append Url을 얻는다.
     * 
     * @return 성공여부
     */
    private boolean prepareUpload(AbstractContentBody content, String uploadUrl, String service,
            List<Header> headers) throws IOException, UploadException {
        boolean result = false;
        HttpPost post = new HttpPost(uploadUrl);
        for (int i = 0; i < headers.size(); i++) {
            post.setHeader(headers.get(i));
        }
        // 서비스명
        StringBody serviceBody = new StringBody(service);
        // Src명
        StringBody srcBody = new StringBody("append");
        // 업로드 타입별 분리
        String type = "attach";
        StringBody fileSizeBody;
        StringBody checkSumBody;
        StringBody typeBody;
        StringBody imageResize;
        // Upload type 1 is sent as attach with checksum none, and any other type as image with a
        // SHA1 checksum of the content. Both carry the byte length as filesize and auto_orient as
        // 1.
        if (1 == content.getUploadType()) {
            // 첨부 타입
            typeBody = new StringBody(type);
            // 파일 크기
            fileSizeBody = new StringBody(String.valueOf(content.getContentLength()));
            // 업로드 파일 체크섬
            checkSumBody = new StringBody("none");
            // 자동 회전 컨트롤
            imageResize = new StringBody("1");
        } else {
            type = "image";
            // 이미지 타입
            typeBody = new StringBody(type);
            // 파일 크기
            fileSizeBody = new StringBody(String.valueOf(content.getContentLength()));
            // 업로드 파일 체크섬
            checkSumBody = new StringBody(content.makeChecksum("SHA1"));
            // 자동 회전 컨트롤
            imageResize = new StringBody("1");
        }

        // 요청 파라미터 셋팅
        MultipartEntity reqEntity =
                new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        // These seven names are fixed fields, and the caller parameters added below are checked
        // against the names already in the entity.
        reqEntity.addPart("type", typeBody);
        reqEntity.addPart("service", serviceBody);
        reqEntity.addPart("src", srcBody);
        reqEntity.addPart("auto_orient", imageResize);
        reqEntity.addPart("filename", new StringBody(content.getFilename()));
        reqEntity.addPart("filesize", fileSizeBody);
        reqEntity.addPart("checksum", checkSumBody);

        // 확장 파라미터 셋팅
        UploadData uploadData = clientRef.get().getUploadData();
        if (!uploadData.getRequestParamList().isEmpty()) {
            Map<String, String> requestParamList = uploadData.getRequestParamList();
            Iterator<Entry<String, String>> paramIter = requestParamList.entrySet().iterator();

            while (paramIter.hasNext()) {
                Entry<String, String> entry = paramIter.next();
                // A caller parameter whose name reqEntity.nameSet already holds aborts the whole
                // prepare step with false before any request is sent.
                if (reqEntity.nameSet.contains(entry.getKey())) {
                    log.error("request parameter name is duplicated.");
                    return result;
                }
                log.debug("[request parameter] name : " + entry.getKey() + ", value : " +
                        entry.getValue());
                reqEntity.addPart(entry.getKey(), new StringBody(entry.getValue()));
            }
        }
        post.setEntity(reqEntity);

        UploadResult uploadResult = executeRequest(post);

        // Only an OK response code with an item counts as success, and the info and append URLs it
        // carries drive the resume and upload steps.
        if (uploadResult != null && UploadResult.RESPONSE_CODE_OK.equals(uploadResult.getResponseCode())) {
            if (uploadResult.getItem() != null) {
                // infoUrl is then saved under the body's upload key, so a later task for the same
                // content can look up its upload state and resume.
                infoUrl = uploadResult.getItem().getPropertyFromUrl("info");
                appendUrl = uploadResult.getItem().getPropertyFromUrl("append");

                // 식별키 저장
                saveSharedPreference(content.getUploadKey(), infoUrl);

                // The key notification is posted to the main looper because this code runs on the
                // worker thread. It is skipped when the client or its delegate is gone.
                if (clientRef.get() != null && clientRef.get().getDelegate() != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new ResultKeyNotifier(this));
                }
                result = true;
            }
        }

        return result;
    }

    /**
     * 업로드를 이어 붙인다.
     * 
     * @return 성공 여부
     */
    private boolean continueUpload(AbstractContentBody content, List<Header> headers)
            throws IOException, UploadException {

        log.debug("continue : " + appendUrl);

        boolean result = false;
        HttpPost post = new HttpPost(appendUrl);
        for (int i = 0; i < headers.size(); i++) {
            post.setHeader(headers.get(i));
        }
        // The body is given uploadOffset before the entity wraps it, so the offset is in place
        // when the request streams the content.
        content.setOffset(uploadOffset);
        HttpEntity reqEntity = new ContentBodyHttpEntity(content);
        post.setEntity(reqEntity);

        UploadResult uploadResult = executeRequest(post);

        if (uploadResult != null) {
            // lastResult is kept for any parsed reply, even a failed one. Success also needs an OK
            // code and an item whose attach URL fills attachUrl.
            lastResult = uploadResult;
            if (UploadResult.RESPONSE_CODE_OK.equals(uploadResult.getResponseCode())) {
                if (uploadResult.getItem() != null) {
                    attachUrl = uploadResult.getItem().getPropertyFromUrl("attach");
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 업로드 처리가 가능한 호스트 주소를 받아낸다
     * 
     * @param uploadData
     * @return 해당 XML의 Host가 URL prefix라 가정하고 "/prepare_upload"라는 문자열을 추가한다.
     */
    private String fetchUploadUrl(UploadData uploadData) {
        // An explicit upload URL in UploadData is used as is. Otherwise a host is read from
        // hostname.xml under the base given by the joy.upload.url system property or its default.
        String uploadUrl = uploadData.getUploadUrl();

        if (uploadUrl == null) {
            try {
                // 파일 조작을 위한 호스트 호출
                UploadHost urlHost = (UploadHost) XmlDataHandler.parseWithUrl(
                        System.getProperty("joy.upload.url", "http://files.upload.example") + "/hostname.xml", 0);
                if (urlHost != null) {
                    uploadUrl = urlHost.getHost();
                    if (!uploadUrl.startsWith("http://")) {
                        uploadUrl = "http://" + uploadUrl + "/prepare_upload";
                    }
                    return uploadUrl;
                }
            } catch (Exception e) {
                // Lookup failures are logged and fall through to return null, which uploadContent
                // treats as failure.
                log.error(null, e);
            }
        } else {
            return uploadUrl;
        }
        return null;
    }

    /**
     * 이전 정보의 고유키로부터 업로드 이어붙이기 누계값을 얻어올 URL받기.
     * 
     * @param uploadKey
     *            식별 키
     * @return 이전 업로드 정보 존재 여부
     */
    private boolean fetchUploadInfo(UploadItem item, String uploadKey)
            throws IOException, UploadException {
        boolean result = false;
        // A saved info URL exists only if an earlier prepareUpload succeeded and that upload did
        // not finish. With none saved, a fresh upload starts.
        infoUrl = loadSharedPreference(uploadKey);
        if (infoUrl == null) {
            return result;
        }

        // Resuming also needs the server to confirm the upload and return an append URL; otherwise
        // the task takes the fresh path.
        appendUrl = fetchAppendUrl();
        if (appendUrl == null) {
            return result;
        }

        result = true;
        return result;
    }

    /**
     * append Url 확보를 위한 작업
     * 
     * @return append Url
     */
    private String fetchAppendUrl() throws IOException, UploadException {
        String append = null;

        log.debug("uploadInfoUrl : " + infoUrl);

        if (infoUrl == null) {
            return append;
        }

        // If the info URL yields no parsed result, uploadOffset is left untouched and null is
        // returned.
        UploadResult result = (UploadResult) XmlDataHandler.parseWithUrl(
                infoUrl, 2);
        if (result != null) {
            log.debug(result);

            if (UploadResult.RESPONSE_CODE_OK.equals(result.getResponseCode())) {
                if (result.getItem() != null) {
                    append = result.getItem().getPropertyFromUrl("append");
                    // uploadsize becomes the resume offset, and a missing value restarts at 0.
                    String uploadsize = result.getItem().getPropertyFromFileInfo("uploadsize");
                    if (uploadsize != null) {
                        uploadOffset = Integer.parseInt(uploadsize);
                    } else {
                        uploadOffset = 0;
                    }
                }
            } else {
                // A non-OK reply clears the resume state so the caller starts over.
                uploadOffset = 0;
                append = null;
            }
        }

        return append;
    }

    /**
     * 컨텐츠 Body를 얻어낸다
     * 
     * @return 업로드 타입에 맞는 컨텐츠 Body, 해당하지 않으면 null
     */
    private AbstractContentBody createContentBody(UploadData uploadData, UploadItem uploadItem) {

        AbstractContentBody contentBody = null;

        // A body is built only when at least one path is set. The item type then picks which path
        // is read, and a type other than 1 or 2 leaves the body null.
        if (uploadItem.getImagePath() != null || uploadItem.getVideoPath() != null) {

            switch (uploadItem.getType()) {
            case 1:
                // 일반 첨부
                File video = new File(uploadItem.getVideoPath());
                log.debug("getContentBody : " + clientRef.get().getUploadData().getUploadItem().getVideoPath());
                // The body receives this task, which implements ProgressDelegate, together with
                // the weak client reference.
                contentBody = new FileBody(video, this, clientRef);
                contentBody.setUploadType(1);
                break;
            case 2:
                // 이미지 첨부
                File image = new File(uploadItem.getImagePath());
                contentBody = new FileBody(image, this, clientRef);
                contentBody.setUploadType(2);
                break;
            }
        }
        return contentBody;
    }

    /*
     * (non-Javadoc)
     * @see
     * net.daum.mf.uploader.impl.client.ProgressDelegate#progressUpdate
     * (long, long)
     */
    @Override
    public void progressUpdate(long transferredBytes, long totalBytes) {
        // 프로그레스 퍼센트 계산
        if (totalBytes > 1024)
        {
            // Above 1024 bytes both counts are shifted down by 10 bits before the percentage is
            // computed. For example, 524288 of 1048576 becomes 512 of 1024, giving 100*512/1024 =
            // 50.
            transferredBytes >>= 10;
            totalBytes >>= 10;
        }

        // Integer division rounds down, so 100 appears only when the scaled transferred count
        // reaches the scaled total. For 300 of 600 bytes the result is 50.
        this.publishProgress((int) (100 * transferredBytes / totalBytes));
    }

    /**
     * 동작 종료 이후 처리.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        // AsyncTask.finish passes null when the task was cancelled, and null is treated as failure
        // below.
        super.onPostExecute(result);
        boolean succeed = false;
        if (result != null) {
            succeed = result;
        }
        log.debug("onPostExecute");
        if (clientRef != null) {
            // running is cleared before any callback, so a delegate calling startUpload from
            // inside a callback is not refused with error 100. A collected client ends the method
            // with no callback.
            UploadClientImpl clientImpl = clientRef.get();
            if (clientImpl != null) {
                clientImpl.setRunning(false);
            } else {
                return;
            }

            if (clientImpl.getDelegate() != null) {
                boolean bRemoveUploadDataRef = true;
                // Full success needs a true result, an attach URL and the raw XML of the last
                // reply. The delegate then gets both onSuccessUpload overloads, the URL-only one
                // first.
                if (succeed && attachUrl != null &&
                        lastResult != null &&
                        lastResult.getXmlString() != null) {
                    clientImpl.getDelegate().onSuccessUpload(attachUrl);
                    clientImpl.getDelegate().onSuccessUpload(attachUrl,
                            lastResult.getXmlString());
                } else if (succeed && attachUrl == null) {
                    // A true result without an attach URL, as after a timeout at 100 percent, is
                    // reported as error 200.
                    clientImpl.onErrorOccured(200);
                } else if (clientImpl.networkStatus == 0 ||
                        clientImpl.networkStatus == 4 ||
                        clientImpl.networkStatus == 3) {
                    // For these network status values the error is 500 and the removal below is
                    // skipped. onErrorOccured has already removed one matching reference.
                    clientImpl.onErrorOccured(500);
                    bRemoveUploadDataRef = false;
                } else {
                    clientImpl.onErrorOccured(400);
                }

                // On success this is the only removal of the UploadData reference, so a later
                // startUpload with the same data is not refused as already uploading.
                if (bRemoveUploadDataRef) {
                    UploadDataManager.getInstance().removeUploadDataRef(clientImpl.getUploadData());
                }
            }
        }
    }

    /**
     * Cancel 처리 오버라이딩
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        log.debug("onCancelled");
    }

    /**
     * 파일 업로드 진행율 처리.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        // progress is created on the first update and is also read by doInBackground to judge a
        // socket timeout.
        if (progress == null) {
            progress = new UploadProgress();
        }
        int value = values[0];

        // The delegate hears only changes in the percentage, so repeated equal values from
        // progressUpdate cause no callback.
        if (progress.getCurrentFileProgress() != value) {
            progress.setCurrentFileProgress(value);

            if (clientRef != null && clientRef.get() != null &&
                    clientRef.get().getDelegate() != null) {
                UploadClientDelegate delegate = clientRef.get().getDelegate();
                delegate.onProgressChanged(progress);
                // Because equal values are filtered above, onSuccessSendData fires once per
                // transition to 100.
                if (value == 100) {
                    delegate.onSuccessSendData();
                }
            }
        }
    }

    /**
     * Writes synchronously with commit. It does nothing when the client is gone or has no
     * preferences, and in that case the upload cannot be resumed later.
     */
    private void saveSharedPreference(String key, String value) {
        if (clientRef.get() != null && clientRef.get().getSharedPreferences() != null) {
            SharedPreferences.Editor sharedPreferenceEditor =
                    clientRef.get().getSharedPreferences().edit();
            sharedPreferenceEditor.putString(key, value);
            sharedPreferenceEditor.commit();
        }
    }

    /**
     * Returns null when the key is absent, the client is gone or it has no preferences, and
     * fetchUploadInfo treats that as no earlier upload.
     */
    private String loadSharedPreference(String key) {
        String value = null;
        if (clientRef.get() != null && clientRef.get().getSharedPreferences() != null) {
            value = clientRef.get().getSharedPreferences().getString(key, null);
        }
        return value;
    }

    private void removeSharedPreference(String key) {
        if (clientRef.get() != null && clientRef.get().getSharedPreferences() != null) {
            SharedPreferences.Editor sharedPreferenceEditor =
                    clientRef.get().getSharedPreferences().edit();
            sharedPreferenceEditor.remove(key);
            sharedPreferenceEditor.commit();
        }
    }

    /**
     * Decodes the whole stream as UTF-8 in 1024-char chunks and closes the stream even if reading
     * fails. A null stream yields no text.
     */
    private String readStream(InputStream is) throws IOException {
        String string = "";

        if (is != null) {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
            string = writer.toString();
        }
        return string;
    }

}
