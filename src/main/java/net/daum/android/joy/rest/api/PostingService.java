package net.daum.android.joy.rest.api;

import java.util.List;

import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.PostingList;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.rest.ProxyableApi;

/**
 * Service to retrieve postings
 */
@ProxyableApi
public interface PostingService extends org.androidannotations.api.rest.RestClientRootUrl, org.androidannotations.api.rest.RestClientSupport {

	/**
	 * Retrieves a posting in a group.
	 *
	 * @param groupId The identifier for the containing group.
	 * @param postingId The posting identifier.
	 * @return The posting.
	 */
	Posting getPosting(String groupId, String postingId);

    /**
     * 이전 공지를 요청한다.
     * @param groupId 	그룹 id
     * @param postingId postingId
     * @return PostingList
     */
    PostingList getPreviousNotices(String groupId, String postingId);

    /**
     * 이전 일정을 요청한다.
     * @param groupId 	그룹 id
     * @param postingId postingId
     * @return PostingList
     */
    PostingList getPreviousSchedules(String groupId, String postingId);

    /**
     * 일정 목록을 요청한다.
     * @param groupId 그룹 id
     * @return PostingList
     */
    PostingList getSchedules(String groupId);
    /**
     * 최신 카드 요청
     * @param groupId 그룹 id
     * @return PostingList
     */
    PostingList getCards(String groupId);

    /**
     * 최신 공지 요청
     * @param groupId 그룹 id
     * @return PostingList
     */
    PostingList getNotices(String groupId);

	/**
	 * 이전 카드 요청
	 * @param groupId 	그룹 id.
	 * @param postingId postingId
	 * @return 이전 카드
	 */
	PostingList getPreviousCards(String groupId, String postingId);

    /**
     * comment 등록
     * @param groupId  그룹 id
     * @param postingId comment를 달 posting의 id
     * @param comment 	코멘트 객체
     * @return 등록된 comment 객체
     */
    Comment createComment(String groupId, String postingId, Comment comment);

    /**
     * 게시물 등록
     * @param postingType 카드/공지/일정
     */
	Posting createPosting(String groupId, String postingType, PostingForWrite posting);

	/**
	 * 게시물을 수정한다.
	 * @param groupId 	게시물이 등록된 그룹의 id
	 * @param type 		게시물의 유형
	 * @param postingId 게시물의 id
	 * @param posting 	수정할 게시물의 정보를 담은 PostingForEdit 타입의 객체
	 * @return 수정된 게시물의 객체.
	 */

	Posting editPosting(String groupId, String type, String postingId, PostingForEdit posting);


	/**
	 * 게시물의 가림을 해제한다.
	 * @param groupId 	Posting이 담긴 그룹의 id
	 * @param postingId 가림 해제할 게시물 id
	 * @return 가림 해제된 Posting.
	 */
	Posting exposePosting(String groupId, String postingId);

	/**
	 * Adds a liking to a card stream posting.
	 * @param groupId 	추가하려는 그룹의 id
	 * @param postingId liking을 추가하려는 Posting의 id
	 * @return liking 정보를 추가한 이후 해당 카드의 좋아요 멤버 정보
	 */
	List<Member> addLiking(String groupId, String postingId);
    /**
     * Removes a liking from a card stream posting.
     * @param groupId 	그룹 id
     * @param postingId liking을 삭제하려는 Posting의 id
     * @return liking 정보를 삭제한 이후 해당 카드의 좋아요 멤버 정보
     */
    List<Member> removeLiking(String groupId, String postingId);

    /**
     * 해당 일정에 참여한다.
     */
    List<Member> addAttendances(String groupId, String postingId);

    /**
     * 해당 일정에 참여 취소한다.
     */
    List<Member> removeAttendances(String groupId, String postingId);

    /**
     * 해당 게시물을 삭제한다.
     * @param postingId  삭제할 posting의 id
     */
    void deletePosting(String groupId, String postingId);

    /**
     * comment 삭제
     * @param groupId  그룹 id
     * @param commentId 댓글ID
     */
    void deleteComment(String groupId, String postingId, String commentId);

    /**
     * 정산 등록
     */
    Posting depositMoney(String groupId, String moneyId);

    /**
     * 정산 취소
     */
    Posting cancelDeposit(String groupId, String moneyId);

    /**
     * 투표 참여
     */
    Posting submitVoteAnswers(String groupId, String voteId, List<String> items);

    /**
     * 투표 취소
     */
	Posting deleteVoteAnswers(String groupId, String voteId);
}
