package net.daum.mf.uploader.impl.client;

/**
 * 실제 작업을 수행 하게될 doInBackground를 연결시킬 클래스.<br>
 * AsyncTask 라이브러리 내부 클래스로 지정.<br>
 * {@see Callable.call()} call() 함수를 AsyncTask 작업 쓰레드에 실행.
 * 
 */
class DoInBackgroundCallable extends AsyncTaskWorker {
    /**
     * 작업을 수행할 태스크.
     */
    final AsyncTask task;

    DoInBackgroundCallable(AsyncTask task) {
        super();
        this.task = task;
    }

    /**
     * 쓰레드 우선순위를 변경 하고, 실제 태스크를 call한다.
     */
    @Override
    public Object call() {
        AsyncTask.log.debug("android.os.Process.setThreadPriority :" +
                task.threadPriority);
        android.os.Process.setThreadPriority(task.threadPriority);
        return task.doInBackground(this.params);
    }
}
