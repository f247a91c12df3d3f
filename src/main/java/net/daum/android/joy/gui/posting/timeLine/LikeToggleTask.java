/*
 * Sends the like or unlike request for the row's posting on a background task. On success it
 * updates the row's local Posting and then has the row redraw its like widgets.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Member;

/**
 * Toggles the like on the owner's posting. A liked posting calls removeLiking, otherwise
 * addLiking is called.
 */
class LikeToggleTask extends AuthenticatedTask {

    final TimeLineRowView owner;

    protected LikeToggleTask(TimeLineRowView card, Context context) {
        super(context);
        owner = card;
    }

    @Override
    protected List<Member> runInBackground() {
        return finishTask();
    }

    protected List<Member> finishTask() {
        if (owner.posting.isLiking()) {
            return owner.apiClient.removeLiking(owner.posting.group.id, owner.posting.id);
        } else {
            return owner.apiClient.addLiking(owner.posting.group.id, owner.posting.id);
        }
    }

    @Override
    protected void onSuccess(Object result) {
        // The result is cast without a check, so finishTask must return a member list.
        applyLikeMembers((List<Member>) result);
    }

    protected void applyLikeMembers(List<Member> result) {
        // The flag is flipped locally rather than read back, while the count comes from the
        // returned list. For example, a list of three members gives likeCount 3.
        owner.posting.isLiking = !owner.posting.isLiking;
        owner.posting.likeCount = result.size();
        owner.posting.likeMembers = result;
        owner.bindLikeState();
    }
}
