package net.daum.mf.common.task;

import java.util.concurrent.Callable;

abstract class TaskCallable<Params, Result> implements Callable<Result> {
	
	/**
	 * execute() 실행시 전달한 파라미터. worker thread 에서 doInBackground()에 전달된다.
	 */
	Params[] params;
}
