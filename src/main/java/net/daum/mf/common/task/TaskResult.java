/*
 * Carries a task and its varargs payload to the result handler inside a message.
 */
package net.daum.mf.common.task;

class TaskResult<Data> {
    final AsyncTask task;
    final Data[] data;

    TaskResult(AsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
