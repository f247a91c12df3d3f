/*
 * Facade over the posting REST api. Most methods pass their arguments straight to postingApi and
 * return its reply on the calling thread. The fetch and open methods instead build
 * AuthenticatedTask objects that the caller must still start. The three fields are package-private
 * and set by PostingServiceImpl; registerApi may run only after apiRegistry and postingApi are
 * both set, and the tasks and callbacks built here read the notifier.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import java.util.List;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.PostingList;
import net.daum.android.joy.model.TimeLineFilterType;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.rest.ApiRequestPostProcessor;
import net.daum.android.joy.utils.PostingNotifier;

public class PostingService {

    PostingNotifier notifier;
    ApiRequestPostProcessor apiRegistry;
    net.daum.android.joy.rest.api.PostingService postingApi;

    public void deletePosting(String groupId, String postId) {
        postingApi.deletePosting(groupId, postId);
    }

    void registerApi() {
        apiRegistry.postProcess(postingApi);
    }

    public Posting writePosting(String groupId, PostingForWrite posting) {
        // The posting's type supplies its plural form as the second api argument, so the same
        // createPosting call is used for every type.
        return postingApi.createPosting(groupId, posting.type.plural(), posting);
    }

    public Posting editPosting(String groupId, PostingForEdit posting) {
        return postingApi.editPosting(groupId, posting.type.plural(), posting.originPostId, posting);
    }

    public Posting getPosting(String groupId, String postId) {
        return postingApi.getPosting(groupId, postId);
    }

    public PostingList getTimeline(String groupId, TimeLineFilterType filterType) {
        // NOTICE and SCHEDULE each pick their own list; every other value, null included, falls
        // through to the card list.
        return filterType == TimeLineFilterType.NOTICE
                ? postingApi.getNotices(groupId)
                : filterType == TimeLineFilterType.SCHEDULE
                ? postingApi.getSchedules(groupId)
                : postingApi.getCards(groupId);
    }

    public PostingList getTimelinePage(String groupId, String lastPostId, TimeLineFilterType filterType) {
        // Same choice as getTimeline, passing lastPostId to the matching getPrevious call.
        return filterType == TimeLineFilterType.NOTICE
                ? postingApi.getPreviousNotices(groupId, lastPostId)
                : filterType == TimeLineFilterType.SCHEDULE
                ? postingApi.getPreviousSchedules(groupId, lastPostId)
                : postingApi.getPreviousCards(groupId, lastPostId);
    }

    public void removeLike(String groupId, String postId) {
        // Calls the same api method as removeLiking, but drops the returned member list.
        postingApi.removeLiking(groupId, postId);
    }

    public Comment writeComment(String groupId, String postId, Comment comment) {
        return postingApi.createComment(groupId, postId, comment);
    }

    public void deleteComment(String groupId, String postId, String commentId) {
        postingApi.deleteComment(groupId, postId, commentId);
    }

    public List<Member> addLiking(String groupId, String postId) {
        return postingApi.addLiking(groupId, postId);
    }

    public List<Member> removeLiking(String groupId, String postId) {
        return postingApi.removeLiking(groupId, postId);
    }

    public List<Member> addAttendances(String groupId, String postId) {
        return postingApi.addAttendances(groupId, postId);
    }

    public List<Member> removeAttendances(String groupId, String postId) {
        return postingApi.removeAttendances(groupId, postId);
    }

    public Posting submitVoteAnswers(final String postId, String groupId, final List<String> answers) {
        return postingApi.submitVoteAnswers(postId, groupId, answers);
    }

    public Posting deleteVoteAnswers(String groupId, String postId) {
        return postingApi.deleteVoteAnswers(groupId, postId);
    }

    public Posting depositMoney(String groupId, String postId) {
        return postingApi.depositMoney(groupId, postId);
    }

    public Posting cancelDeposit(String groupId, String postId) {
        return postingApi.cancelDeposit(groupId, postId);
    }

    public AuthenticatedTask<Posting> fetchPosting(Context context, Posting posting) {
        // Returns an unstarted task; the caller must call start() to run it.
        return new PostingFetchTask(this, context, posting.group.id, posting.id);
    }

    public AuthenticatedTask<Posting> fetchAssetPosting(Context context, Asset asset) {
        return new PostingFetchTask(this, context, asset.group.id, asset.cardId);
    }

    public AuthenticatedTask<Posting> openPosting(Context context, Posting posting) {
        // OpenPostingTask returns this same posting without a request. On the fetch path,
        // PermLinkUpdateListener is the result callback, and a caller's later
        // withTypedResultCallback call would replace it.
        if (posting.isOpenPermLink()) { // no need to fetch perm link
            return new OpenPostingTask(this, context, posting);
        } else { // fetch perm link
            return fetchPosting(context, posting)
                    .withTypedResultCallback(new PermLinkUpdateListener(this, posting, context));
        }
    }

    public AuthenticatedTask<Posting> openAsset(Context context, Asset asset) {
        // Fetches by the asset's group id and cardId; as with openPosting, a later
        // withTypedResultCallback call would replace the refresh listener.
        return fetchAssetPosting(context, asset)
                .withTypedResultCallback(new PostingRefreshListener(this, context));
    }
}
