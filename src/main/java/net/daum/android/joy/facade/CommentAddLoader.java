/*
 * Wraps a single commentApi.startTyping call for a card and group in an AuthenticatedTask. The
 * call is made when the task runs, not when subscribe builds it.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;

/**
 * first and second are cardId and groupId, in the order subscribe passes them.
 */
class CommentAddLoader extends AuthenticatedTask<Void> {
    final CommentRepository repository;
    final String first;
    final String second;

    CommentAddLoader(CommentRepository repository, Context context, String first, String second) {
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
     * Any exception from startTyping propagates; on success the Void result is null.
     */
    protected Void runRequest() {
        repository.commentApi.startTyping(first, second);
        return null;
    }
}
