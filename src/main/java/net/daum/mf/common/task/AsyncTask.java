package net.daum.mf.common.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * AsyncTask.<br>
 * 이 클래스는 복수개의 태스크를 스레드 풀에서 병렬로 돌립니다.<br>
 * AsyncTask 인스턴스는 execute()를 한 번만 실행할 수 있다.<br>
 * onProgressUpdate(), onCancelled(), onPostExecute() 는 Handler 를 통해 호출된다.
 * 
 * @param <Params>
 * @param <Progress>
 * @param <Result>
 */
public class AsyncTask<Params, Progress, Result> {
	
	static final Log log = LogFactory.getLog(AsyncTask.class);

    // ---------------------------------------------------------
    // Static Final Elements
    // ---------------------------------------------------------
	private static final BlockingQueue<Runnable> workQueue = 
        new SynchronousQueue<Runnable>();
    
    private static final ThreadFactory threadFactory =
        new NamedThreadFactory();
    
    private static final ThreadPoolExecutor executor =
        new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, workQueue, threadFactory);
    
    static final ResultHandler handler = new ResultHandler();
    
    // ---------------------------------------------------------
    // Members
    // ---------------------------------------------------------
    
    protected int threadPriority = 10;
    
    /**
     * 현재의 Task 가 실행중인지 아닌지 여부를 나타냄
     */
    private volatile Status status = Status.PENDING;
    
    private final TaskCallable<Params, Result> worker;
    
    private final FutureTask<Result> future;
    
    // ---------------------------------------------------------
    // Constructor Definitions
    // ---------------------------------------------------------
    public AsyncTask() {
        
        this.worker = new TaskWorker<Params, Result>(this);
        this.future = new TaskFuture(this, worker);
    }
    
    // ---------------------------------------------------------
    // Methods to be extending
    // ---------------------------------------------------------
    
    protected Result doInBackground(Params... params) {
        return null;
    }
    
    protected void onPreExecute() {}
    
    protected void onPostExecute(Result result) {}

    protected void onProgressUpdate(Progress... values) {}
    
    protected void onCancelled() {}

    // ---------------------------------------------------------
    // General Methods
    // ---------------------------------------------------------
    
    public final Status getStatus() {
        return this.status;
    }
    
    public final boolean isCancelled() {
        return future.isCancelled();
    }
    
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }
    
    public int getThreadPriority() {
		return threadPriority;
	}

	public void setThreadPriority(int threadPriority) {
		this.threadPriority = threadPriority;
	}

	public final Result get() throws InterruptedException, ExecutionException {
        return future.get();
    }
    
    public final Result get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
    
    /**
     * Executes the task with the specified parameters. The task returns
     * itself (this) so that the caller can keep a reference to it.
     *
     * @return This instance of AsyncTask.
     *
     * @throws IllegalStateException If getStatus() returns either
     *         {@link AsyncTask.Status#RUNNING} or {@link AsyncTask.Status#FINISHED}.
     *
     * @see #execute(Runnable)
     */
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        if (this.status != Status.PENDING) {
        	switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        this.status = Status.RUNNING;
        
        onPreExecute();
        
        worker.params = params;
        executor.execute(future);
        return this;
    }

    void finish(Result result) {
        if (isCancelled()) result = null;
        onPostExecute(result);
        this.status = Status.FINISHED;
    }

    // ---------------------------------------------------------
    // Static Methods
    // ---------------------------------------------------------
    
    /**
     * Convenience version of {@link #execute(Object...)} for use with a simple Runnable object.
     */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
    
    /**
     * Stops AsyncTask worker threads.
     * This method can be executed prior to application shutdown.
     */
    public static void shutdownAll() {
    	if (threadFactory != null && executor != null
    			&& executor.getActiveCount() > 0) {
        	try {
        		executor.shutdown();
        		if(!executor.awaitTermination(5, TimeUnit.SECONDS)) {
        			// Force shutdown and wait again
        			executor.shutdownNow();
        			executor.awaitTermination(5, TimeUnit.SECONDS);
        		}
        	} catch (InterruptedException e) {
        		executor.shutdownNow();
        		Thread.currentThread().interrupt();
        	}
    	}
    }

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }
}
