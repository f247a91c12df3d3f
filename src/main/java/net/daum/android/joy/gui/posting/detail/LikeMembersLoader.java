/*
 * Runs the like toggle as an authenticated background task. finishTask calls remove or add on the
 * posting service, depending on whether the posting is currently liked, and gets back the new
 * member list. onResult applies that list to the shared posting, then redraws the view and
 * broadcasts the updated posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.model.Member;
import net.daum.android.joy.callback.AuthenticatedTask;

class LikeMembersLoader extends AuthenticatedTask<List<Member>> {

    final PostingDetailView postingView;

    protected LikeMembersLoader(PostingDetailView postingView, Context context) {
        super(context);
        this.postingView = postingView;
    }

    protected List<Member> finishTask() {
        return postingView.posting.isLiking() ?
                postingView.postingService.removeLiking(postingView.posting.group.id, postingView.posting.id) :
                postingView.postingService.addLiking(postingView.posting.group.id, postingView.posting.id);
    }

    @Override
    protected void onResult(List<Member> result) {
        applyLikeMembers(result);

    }

    protected void applyLikeMembers(List<Member> members) {
        if (postingView.posting != null && members != null) {
            // The flag is flipped locally because the service call returns only the member list,
            // not the new liking state.
            postingView.posting.isLiking = !postingView.posting.isLiking;
            postingView.posting.likeCount = members.size();
            postingView.posting.likeMembers = members;

            postingView.refresh();
            postingView.broadcastRefresh();
        }
    }

    @Override
    protected List<Member> cancelTask() {
        return finishTask();
    }
}
