package net.daum.mf.uploader.impl.client;

/**
 * AsyncTask의 STATUS
 * 
 */
public enum AsyncTaskStatus {
    /** Indicates that the task has not been executed yet. */
    PENDING,

    /** Indicates that the task is running. */
    RUNNING,

    /** Indicates that the task has finished. */
    FINISHED, 
}
