package net.daum.mf.uploader.impl.client;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 번호가 붙은 이름의 작업 쓰레드를 생산하는 factory.<br>
 * AsyncTask 라이브러리 내부 클래스로 지정.<br>
 * {@see ThreadFactory.newThread()}
 * 
 */
final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "UploaderAsyncTask #" +
                threadCount.getAndIncrement());
    }
}
