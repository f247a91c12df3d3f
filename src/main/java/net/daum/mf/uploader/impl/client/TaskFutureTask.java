package net.daum.mf.uploader.impl.client;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 실제 작업 수행 쓰레드를 관리하는 클래스.<br>
 * AsyncTask 라이브러리의 내부클래스로 사용.<br>
 * done() 오버라이딩하여 결과를 task의 핸들러에 전달함
 * 
 */
class TaskFutureTask extends FutureTask {
    final AsyncTask task;

    /**
     * Creates a {@code FutureTask} that will upon running, execute the
     * given {@code Callable}.
     * 
     * @param callable
     *            the callable task
     * @throws NullPointerException
     *             if callable is null
     */
    TaskFutureTask(AsyncTask task,
            Callable callable) {
        super(callable);
        this.task = task;
    }

    /**
     * 작업이 끝나거나 취소되었을 때 호출되어, 결과 또는 취소 메시지를 핸들러에 전달한다.
     */
    @Override
    protected void done() {
        Object result = null;
        try {
            result = get();
        } catch (InterruptedException e) {
            AsyncTask.log.error(null, e);
        } catch (ExecutionException e) {
            throw new RuntimeException(
                    "An error occured while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            AsyncTask.internalHandler.obtainMessage(
                    3,
                    new AsyncTaskMessage(task,
                            (Object[]) null)).sendToTarget();
            return;
        } catch (Throwable t) {
            throw new RuntimeException(
                    "An error occured while executing doInBackground()",
                    t);
        }

        /*
         * message에 result 전달
         */
        AsyncTask.internalHandler.obtainMessage(
                1,
                new AsyncTaskMessage(task,
                        result)).sendToTarget();
    }
}
