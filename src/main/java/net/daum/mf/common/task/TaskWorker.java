/*
 * Runs on a pool thread: applies the task's threadPriority to that thread, then returns
 * doInBackground's result for the params that execute stored beforehand.
 */
package net.daum.mf.common.task;

import android.os.Process;

class TaskWorker<Params, Result> extends TaskCallable<Params, Result> {

	final AsyncTask task;

    TaskWorker(AsyncTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Result call() {
		AsyncTask.log.debug("android.os.Process.setThreadPriority :" + task.threadPriority);
		Process.setThreadPriority(task.threadPriority);
		return (Result)task.doInBackground(params);
	}
}
