/*
 * A Callable that produces a Result and keeps its Params array in a package-visible field.
 */
package net.daum.mf.uploader.impl.client;

import java.util.concurrent.Callable;

abstract class AsyncTaskWorker<Params, Result> implements Callable<Result> {
  Params[] params;
}
