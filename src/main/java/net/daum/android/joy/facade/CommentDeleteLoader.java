/*
 * Wraps a single commentApi.stopTyping call for a card and group in an AuthenticatedTask. The call
 * is made when runRequest runs, not when unsubscribe creates the task.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;

/**
 * first and second are cardId and groupId, in the order unsubscribe passes them.
 */
class CommentDeleteLoader extends AuthenticatedTask<Void> {

    final CommentRepository repository;
    final String first;
    final String second;

    CommentDeleteLoader(CommentRepository repository, Context context, String first, String second) {
        super(context);
        this.repository = repository;
        this.first = first;
        this.second = second;
    }

    @Override
    protected Void cancelTask() {
        return runRequest();
    }

    /**
     * Exceptions from stopTyping propagate; otherwise the Void result is null.
     */
    protected Void runRequest() {
        repository.commentApi.stopTyping(first, second);
        return null;
    }
}
