package net.daum.mf.uploader.impl.client;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

import net.daum.mf.uploader.NetworkStatusMonitor;
import net.daum.mf.uploader.UploadClient;
import net.daum.mf.uploader.UploadClientDelegate;
import net.daum.mf.uploader.UploadData;

public class UploadClientImpl implements UploadClient {
    public UploadData uploadData;
    public UploadClientDelegate delegate;
    /**
     * 현재 동작중인지 판단. true일때는 동작상태
     */
    AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 보류중 수행 요청 유무
     */
    Boolean pending = false;

    /**
     * 네트워크 상태
     */
    public int networkStatus = 0;

    /**
     * 이전 업로드 정보 저장을 위한 객체
     */
    private SharedPreferences sharedPreferences;

    /**
     * Async 타스크
     */
    private UploadAsyncTask asyncTask;

    /**
     * 고유 인스턴스 카운트
     */
    static int instanceCount = 0;

    /**
     * 네트워크 모니터
     */
    public static final NetworkStatusMonitor networkStatusMonitor = new NetworkStatusMonitor();

    /**
     * Upload Client Constructor
     * 
     * @param sharedPreferences
     *            SharedPreferences
     */
    public UploadClientImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * 현재 설정되어 있는 Delegate 반환
     * 
     * @return Upload Client Delegate
     */
    public UploadClientDelegate getDelegate() {
        return delegate;
    }

    /**
     * 현재 설정되어 있는 Delegate 설정.
     * 
     * @param delegate
     *            Upload Client Delegate
     */
    public void setDelegate(UploadClientDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 현재 설정되어 있는 UploadData 반환
     * 
     * @return UploadData 반환
     */
    public UploadData getUploadData() {
        return uploadData;
    }

    /**
     * 현재 설정되어 있는 UploadData 설정.
     * 
     * @param uploadData
     *            UploadData
     */
    public void setUploadData(UploadData uploadData) {
        this.uploadData = uploadData;
    }

    /**
     * client 가 실행상태인지 설정한다.
     * 
     * @param value
     *            실행여부 설정값
     */
    public void setRunning(boolean value) {
        running.set(value);
    }

    /**
     * clinet 가 실행상태인지 반환한다.
     * 
     * @return 실행여부 반환
     */
    public Boolean getRunning() {
        return this.isRunning();
    }

    /**
     * 현재 설정되어있는 SharedPreferences 반환
     * 
     * @return SharedPreferences 반환
     */
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @Override
    public boolean isRunning() {
        return running.get();
    }

    /**
     * SHW-M110S 타입인지 반환한다.
     * 
     * @return SHW-M110S 타입 여부 반환
     */
    final boolean isDeviceShwM110S() {
        return Build.MODEL.equals("SHW-M110S");
    }

    public void onErrorOccured(int reason) {
        if (delegate != null) {
            delegate.onErrorUpload(reason);
        }
        setRunning(false);

        // Upload Item Reference 삭제
        UploadDataManager.getInstance().removeUploadDataRef(
                getUploadData());

        this.asyncTask = null;
    }

    /**
     * 업로드 시작
     * 
     * @param newUploadData
     *            UploadData
     * @param newDelegate
     *            UploadClientDelegate
     */
    @Override
    public void startUpload(UploadData newUploadData,
            UploadClientDelegate newDelegate) {
        if (newDelegate == null) {
            return; // 에러처리 탈출
        } else if (newUploadData == null) {
            newDelegate.onErrorUpload(401);
            return;
        } else if (newUploadData.getUploadItem() == null) {
            newDelegate.onErrorUpload(402);
            return;
        }
        networkStatusMonitor.setNetworkStatusListener(
                new NetworkChangeListener(this, newUploadData, newDelegate));
        // 동시 업로드수행 불가
        if (this.running.get()) {
            newDelegate.onErrorUpload(100);
            return;
        }
        if (UploadDataManager.getInstance().isAlreadyUploading(
                newUploadData)) {
            newDelegate.onErrorUpload(101);
            return;
        }

        newDelegate.onErrorUpload(102);
        UploadDataManager.getInstance().addUploadDataRef(
                newUploadData);
        this.delegate = newDelegate;
        this.uploadData = newUploadData;
        this.running.set(true);

        this.asyncTask = new UploadAsyncTask();

        this.asyncTask.execute(new UploadClientImpl[] { this });
    }

    @Override
    public boolean cancelUpload() {
        boolean cancelled = true;
        if (getRunning() && asyncTask != null) {
            if (getDelegate() != null) {
                getDelegate().onErrorUpload(300);
                UploadDataManager.getInstance().removeUploadDataRef(getUploadData());
            }
            setRunning(false);
            cancelled = asyncTask.cancel(true);
        }
        return cancelled;
    }
}
