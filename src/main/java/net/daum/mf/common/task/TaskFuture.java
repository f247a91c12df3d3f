/*
 * Wraps a task's worker so that when the pool completes or cancels it, the outcome reaches the
 * shared result handler as a message. A cancelled task posts a cancel message and returns, while a
 * normal result is posted for finish.
 */
package net.daum.mf.common.task;

import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture extends FutureTask {
	
	final AsyncTask task;

    @SuppressWarnings("unchecked")
	TaskFuture(AsyncTask task, Callable callable) {
		super(callable);
		this.task = task;
	}

	@Override
    @SuppressWarnings("unchecked")
    protected void done() {
        Message message;
        Object result = null;
        try {
			result = get();
		} catch (InterruptedException e) {
			// An interrupted get is only logged, so a null result is still posted as a post-result
			// message.
			AsyncTask.log.error(null, e);
		} catch (ExecutionException e) {
            // A failure in doInBackground is rethrown on the pool thread with its cause, and no
            // message is sent.
            throw new RuntimeException("An error occured while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            message = AsyncTask.handler.obtainMessage(ResultHandler.MESSAGE_CANCEL,
                    new TaskResult(task, (Object[]) null));
            message.sendToTarget();
            return;
        } catch (Throwable t) {
            throw new RuntimeException("An error occured while executing "
                    + "doInBackground()", t);
        }
        
        message = AsyncTask.handler.obtainMessage(ResultHandler.MESSAGE_POST_RESULT,
                new TaskResult(task, result));
        message.sendToTarget();
    }
}
