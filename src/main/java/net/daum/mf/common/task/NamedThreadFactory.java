/*
 * Creates threads for the shared task pool, naming each one with a sequential number from an
 * atomic counter that starts at one.
 */
package net.daum.mf.common.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
	
    private final AtomicInteger threadCounter =
            new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "DaumAsyncTask #" + threadCounter.getAndIncrement());
    }

}
