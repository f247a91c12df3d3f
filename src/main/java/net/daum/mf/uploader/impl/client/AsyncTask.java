package net.daum.mf.uploader.impl.client;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * java.util.concurrent package를 활용한 AsyncTask 헬퍼 클래스.
 * 
 * @param <Params>
 *            doInBackground에 전달되는 파라미터 타입
 * @param <Progress>
 *            publishProgress 사용시 핸들러에 전달되는 진행값 타입
 * @param <Result>
 *            doInBackground의 결과 타입
 */
public class AsyncTask<Params, Progress, Result> {

    static final Log log = LogFactory.getLog(AsyncTask.class);

    private static int corePoolSize = 1;
    private static final BlockingQueue<Runnable> workQueue =
            new LinkedBlockingQueue<Runnable>();

    /**
     * 작업 쓰레드를 생성하는 팩토리.
     */
    private static final ThreadFactory threadFactory =
            new AsyncTaskThreadFactory();

    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            corePoolSize, 128, 1, TimeUnit.SECONDS,
            workQueue,
            threadFactory);

    static final AsyncTaskHandler internalHandler = new AsyncTaskHandler();

    protected int threadPriority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
    private volatile AsyncTaskStatus status = AsyncTaskStatus.PENDING;
    private final AsyncTaskWorker<Params, Result> worker = new DoInBackgroundCallable(this);
    private final FutureTask<Result> future = new TaskFutureTask(this, worker);

    /**
     * 현재 task 진행사항.
     * 
     */
    public final AsyncTaskStatus getStatus() {
        return status;
    }

    /**
     * 쓰레드 풀의 작업 쓰레드에서 수행될 background 계산. 주어진 Params를 가지고 호출된다.
     * 사용하려면 메소드가 오버라이드 되어야 한다.
     * <p>
     * DoInBackgroundCallable의 call() 메소드에서 호출된다.
     * </p>
     * 
     * @see #onPreExecute()
     * @see #onPostExecute
     * @see #publishProgress
     */
    protected Result doInBackground(Params... params) {
        return null;
    }

    /**
     * doInBackground 이전에 execute를 호출한 쓰레드에서 호출
     * 
     * @see #onPostExecute
     * @see #doInBackground
     */
    protected void onPreExecute() {}

    /**
     * background 계산 이후 호출된다.
     * 
     * @param result
     *            doInBackground에서 리턴된 결과. 취소된 경우 null.
     * @see #onPreExecute
     * @see #doInBackground
     * @see #onProgressUpdate
     */
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Result result) {}

    /**
     * doInBackground 메소드가 publishProgress를 호출한 이후 호출 됨
     * 
     * @param values
     *            publishProgress로 전달된 진행값
     * @see #publishProgress
     * @see #doInBackground
     */
    protected void onProgressUpdate(Progress... values) {}

    /**
     * task가 취소되었을 때 호출됨.
     * 
     * @see #cancel
     * @see #isCancelled
     */
    protected void onCancelled() {}

    /**
     * 현재의 task가 완료전에 취소되었는지 여부.
     * 
     * @see #cancel
     * @see #onCancelled
     * @return {@code true}/{@code false} depending on whether the task
     *         was cancelled before it was completed
     */
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    /**
     * 태스크 취소를 시도한다. 해당 태스크가 이미 완료된 상태이거나 이미 취소되어있거나 다른 이유로 인해 취소될수 없다
     * 면 이 시도는 실패한다.
     * 
     * @see #onPostExecute
     * @see #onPreExecute
     * @see #onCancelled
     * @return {@code false} if the task could not be cancelled, typically
     *         because it is already complete; {@code true} otherwise.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * 현재 설정되어있는 thread priority 값 리턴.
     */
    public int getThreadPriority() {
        return threadPriority;
    }

    /**
     * background 쓰레드의 thread priority 값 설정.
     */
    public void setThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    /**
     * future.get() 메소드에 대한 wrapper. Future.get은
     * {@code CancellationException}을 발생시킬 수 있으므로 해당 exception에 대해
     * catch해야 한다.
     */
    public final Result get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    /**
     * future.get(long, TimeUnit) 메소드에 대한 wrapper. {@code CancellationException}을
     * 발생시킬수 있으므로 catch 처리를 해야한다. 만약 계산이 설정한 타임아웃이전에 완성되지 않는다면
     * {@code TimeoutException}이 throw된다.
     * 
     * @param timeout
     *            기다릴 시간의 최대값
     * @param unit
     *            timeout 매개변수의 시간 단위
     * @return the computed result
     * @throws CancellationException
     *             계산이 취소되었다면 발생한다.
     * @throws ExecutionException
     *             계산 중 예외가 발생했다면 발생한다.
     * @throws InterruptedException
     *             기다리는 동안 인터럽트 되었다면 발생한다.
     * @throws TimeoutException
     *             시간이 초과되었다면 발생한다.
     */
    public final Result get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException,
            TimeoutException {
        return future.get(timeout, unit);
    }

    /**
     * 컴퓨테이션을 수행. 이 과정은 {@code doInBackground} 메소드를 주어진 파라메터와 함께
     * 스레드 풀에서 호출함으로써 시작된다. {@code onPreExecute}는 이 메소드를 호출한 쓰레드에서
     * 수행된다.
     * <p>
     * 더 이상 결과가 필요하지 않을때 {@link #cancel(boolean)}을 호출해라.
     * <p>
     * 태스크는 한번만 실행될 수 있다.
     * 
     * @param params
     *            doInBackground()로 보내질 파라메터들
     * @return 현재 태스크
     * @throws IllegalStateException
     *             태스크가 이미 실행중이거나 실행이 완료된 경우 발생
     */
    public final AsyncTask<Params, Progress, Result> execute(
            Params... params) {
        if (status != AsyncTaskStatus.PENDING) {
            switch (status) {
            case RUNNING:
                throw new IllegalStateException(
                        "Cannot execute task: the task is already running.");
            case FINISHED:
                throw new IllegalStateException(
                        "Cannot execute task: the task has already been executed "
                                +
                                "(a task can be executed only once)");
            }
        }

        status = AsyncTaskStatus.RUNNING;

        onPreExecute();

        worker.params = params;
        executor.execute(future);

        return this;
    }

    /**
     * This method can be invoked from
     * {@link #doInBackground(Object[]) doInBackground} to publish
     * updates while the background computation is still
     * running. Each call to this method triggers the execution of
     * {@link #onProgressUpdate onProgressUpdate} through the handler.
     * 
     * @param values
     *            The progress values to update the UI with.
     * @see #onProgressUpdate
     * @see #doInBackground
     */
    @SuppressWarnings("unchecked")
    protected final void publishProgress(Progress... values) {
        internalHandler.obtainMessage(
                2,
                new AsyncTaskMessage(this, values)).sendToTarget();
    }

    void finish(Result result) {
        onPostExecute(isCancelled() ? null : result);
        status = AsyncTaskStatus.FINISHED;
    }

    /**
     * AsyncTask를 동시에 처리하게될 카운트를 세팅하고 THREAD POOL을 다시 생성한다.
     * 
     * @param maxConcurrentCount
     *            최대 동시 처리 카운트.
     */
    public static void setMaxConcurrentCount(int maxConcurrentCount) {
        corePoolSize = maxConcurrentCount;
        log.debug("AsyncTask setMaxConcurrentCount(CORE_POOL_SIZE) : " +
                corePoolSize);
        createExecutor();
    }

    /**
     * 스레드풀을 다시 생성한다.
     */
    public static void createExecutor() {
        log.debug("AsyncTask createExecutor() : " + corePoolSize);
        ThreadPoolExecutor oldExecutor = executor;
        executor = new ThreadPoolExecutor(corePoolSize, 128, 1, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                threadFactory);
        if (oldExecutor != null) {
            oldExecutor.shutdown();
            Runnable pending;
            while ((pending = oldExecutor.getQueue().poll()) != null) {
                executor.execute(pending);
            }
        }
    }

    /**
     * 스레드 풀의 백그라운드 작업 스레드에서 실행시킴.
     * 
     * @param runnable
     */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * static executor 종료.
     */
    public static void shutdownAll() {
        if (threadFactory != null && executor != null
                && executor.getActiveCount() > 0) {
            try {
                executor.shutdown();
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                    executor.awaitTermination(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException ie) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }
}
