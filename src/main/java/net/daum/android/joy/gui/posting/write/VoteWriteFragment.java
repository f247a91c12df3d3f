/*
 * Edits a vote posting made of a title and numbered answer rows in answerList. Each row is tagged
 * "item" plus its zero-based index, and answerCount holds the number of rows. Every lookup,
 * removal and collection therefore walks tags 0 to answerCount - 1 and relies on them staying
 * contiguous. The answers list carries row texts while no rows exist: it is seeded with two
 * blanks, replaced from an existing posting, captured on save and turned back into rows. Answers
 * come from typing, picked dates or picked group members, and the trimmed non-empty ones become
 * the posting's voteItems.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.view.ClearableEditText;
import net.daum.android.joy.gui.view.Suppressible;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.model.VoteItem;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.MemberForVote;
import net.daum.android.joy.model.write.PostingForEdit;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.ToastUtils;

public class VoteWriteFragment extends BroadcastWriteFragment {
    LinearLayout answerList;
    EditText titleEdit;
    Button datePickerButton;
    EditText addAnswerButton;
    Button addMemberButton;
    View voteContainer;
    GroupRepository groupLoader;

    String groupId;
    int answerCount = 0;
    int activeTextColor;
    /**
     * Colour of a row's number while its field is unfocused. activeTextColor, read from the theme
     * in showVoteContents, is used while the field has focus.
     */
    int inactiveTextColor = Color.rgb(46, 46, 46);

    /**
     * Set once an existing vote already has voters. Rows added after that are created disabled,
     * matching the title, date, add and member controls.
     */
    protected boolean editingLocked = false;

    ArrayList<String> answers;
    /**
     * Stays null until the loadGroups callback delivers a group, and refreshLayout reloads instead
     * of opening the member dialog while it is null.
     */
    private Group group = null;

    @Override
    protected void initPosting() {
        // A new vote starts with two empty answers, which showLocation later turns into two rows.
        answers = new ArrayList<String>();
        for (int i = 0; i < 2; i++) answers.add("");
    }

    void showVoteContents() {
        // For an existing posting the stored answer texts replace the seed list. Once anyone has
        // voted, the controls are disabled and editingLocked is set before the rows are rebuilt,
        // so the rows come up disabled too.
        if (this.posting != null) {
            titleEdit.setText(posting.vote.title);

            answers.clear();
            for (VoteItem item : posting.vote.voteItems) {
                answers.add(item.title);
            }

            if (posting.vote.totalVoterCount > 0) {
                voteContainer.setVisibility(View.VISIBLE);
                titleEdit.setEnabled(false);
                datePickerButton.setEnabled(false);
                addAnswerButton.setEnabled(false);
                addMemberButton.setEnabled(false);
                editingLocked = true;
                focusEditor();
            }
        }

        activeTextColor = ResourceUtils.getThemeColor(getActivity(), R.attr.basic_text_color);

        // Starts the group load early so that the members are usually ready when the member dialog
        // is requested.
        loadGroups();

        showLocation();
    }

    /**
     * Rebuilds the rows from answers by clearing the list and count, then adding one unfocused row
     * per string.
     */
    private void showLocation() {
        clearAnswers();
        for (String answer : answers) {
            addAnswer(false, answer);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs only on restore, when answers was filled from the rows in onSaveInstanceState, so
        // the rows come back holding the typed texts.
        if (savedInstanceState != null) {
            showLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Captures the row texts before saving, so that a later rebuild shows what was typed and
        // not the initial list.
        answers = collectAnswers();
        super.onSaveInstanceState(outState);
    }

    private ArrayList<String> collectAnswers() {
        ArrayList<String> converted = new ArrayList<String>();
        // Unlike collectNonEmptyAnswers, this keeps blank and untrimmed texts so each row can be
        // restored exactly.
        for (int i = 0; i < answerCount; i++) {
            View view = answerList.findViewWithTag("item" + i);
            EditText editText = (EditText) view.findViewById(R.id.answerEditText);
            converted.add(editText.getText().toString());
        }
        return converted;
    }

    private void loadGroups() {
        groupLoader.loadGroup(getActivity(), groupId)
                .withTypedResultCallback(new Callback<Group>() {
                    @Override
                    public void accept(Group g) {
                        setGroup(g);
                    }
                })
                .execute();
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    void setUpMentions() {
        // Adds one blank row and gives it focus.
        addBlankAnswer(true);
        JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 보기 추가 버튼", "Click", "투표 보기 추가", null);
    }

    void setUpEditorListeners() {
        // Opens the date picker dialog.
        showDatePicker();
        JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 날짜 추가 버튼", "Click", "투표 날짜 추가 다이얼로그", null);
    }


    private void showDatePicker() {
        DateTimePicker dateTimePicker = new DateTimePicker();
        dateTimePicker.setListener(new DateTimePickerListener() {
            @Override
            public void onPicked(DialogFragment dialog) {
                // Trailing blank rows are dropped before the dates are appended, so picked dates
                // follow the last filled answer. Blanks then pad the list back up to two rows.
                removeEmptyAnswers();

                Calendar c = Calendar.getInstance();
                DateTimePicker dateTimePicker = (DateTimePicker) dialog;
                ArrayList<Time> alTime = dateTimePicker.getTimes();
                for (Time time : alTime) {
                    // Only the date part is set, so the time of day stays the one at which the
                    // Calendar was created.
                    c.set(time.year, time.month, time.monthDay);
                    String s = DateTextUtils.getDateTextDefaultZone(c.getTime());
                    addAnswer(false, s);
                }

                while (answerCount < 2) addBlankAnswer(false);

                dateTimePicker.dismiss();

                JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 통계", "count", "날짜 추가", (long) alTime.size());
            }

            @Override
            public void onCancelled(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dateTimePicker.tab = 4;

        dateTimePicker.show(getActivity().getSupportFragmentManager(), "DateTimePicker");
    }

    void refreshLayout() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (group != null) {
                ArrayList<MemberForVote> memberForVotes = new ArrayList<MemberForVote>();
                ArrayList<String> names = new ArrayList<String>();
                // Duplicate names get a counter so that each label is unique. Three members named
                // "Kim" become "Kim", "Kim 2" and "Kim 3"; the third tries "Kim" and "Kim 2"
                // before it settles.
                for (Member member : group.members) {
                    String name = member.name;
                    for (int i = 2; names.contains(name); i++) {
                        name = member.name + " " + i;
                    }
                    names.add(name);

                    MemberForVote memberForVote = new MemberForVote();
                    memberForVote.name = name;
                    memberForVote.setImage(member.getImage());
                    memberForVotes.add(memberForVote);
                }
                VoteMemberListViewDialogFragment memberListViewDialog = VoteMemberListViewDialogFragment_.builder()
                        .title(getString(R.string.write_vote_add_member))
                        .members(memberForVotes)
                        .build();
                memberListViewDialog.setListener(new MemberListCallback() {
                    @Override
                    public void onMembersSelected(ArrayList<MemberForVote> memberForVotes) {
                        // Works as the date picker does: trailing blanks are removed, only the
                        // selected members are appended, and blanks pad the list to two rows.
                        removeEmptyAnswers();
                        for (MemberForVote memberForVote : memberForVotes) {
                            if (memberForVote.isSelected()) {
                                addAnswer(false, memberForVote.name);
                            }
                        }

                        while (answerCount < 2) addBlankAnswer(false);

                        JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 통계", "count", "멤버 추가", (long) memberForVotes.size());
                    }
                });
                memberListViewDialog.show(activity.getSupportFragmentManager(), "VoteMemberListViewDialog");
            } else {
                // Members are not loaded yet, so the user is asked to wait and the load starts
                // again; a later tap can then open the dialog.
                String msg = getString(R.string.write_vote_loading_member_msg);
                ToastUtils.show(getActivity(), msg, Toast.LENGTH_LONG);
                loadGroups();
            }
            JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 멤버 추가 버튼", "Click", "투표 멤버 추가 다이얼로그", null);
        }
    }

    private void clearAnswers() {
        answerList.removeAllViews();
        answerCount = 0;

        onAnswersChanged();
    }

    final void removeEmptyAnswers() {
        // Walks back from the last row and stops at the first non-blank one, so only trailing
        // blanks are removed. Rows "a", "", "b", "" keep the first three. Removing only from the
        // end keeps the tags contiguous.
        for (int i = answerCount - 1; i >= 0; i--) {
            View answerView = answerList.findViewWithTag("item" + i);
            EditText editText = (EditText) answerView.findViewById(R.id.answerEditText);

            if (org.apache.commons.lang.StringUtils.isBlank(editText.getText().toString())) {
                answerList.removeView(answerView);
                answerCount--;
            } else break;
        }

        onAnswersChanged();
    }

    private void addBlankAnswer(boolean focus) {
        addAnswer(focus, "");
    }

    private void addAnswer(boolean focus, String text) {
        // Rows are capped at 99. Past that a warning toast is shown and no row is added.
        if (answerCount >= 99) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String msg = getString(R.string.write_vote_answer_limit_warning, 99);
                ToastUtils.showWithTag(activity, msg, "write_vote_answer_limit_warning");
            }
        } else {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.write_vote_answer_item, null);
            // The new row takes the next free index as its tag and shows that index plus one as
            // its number. With two rows, for example, it becomes "item2" and shows "3.".
            view.setTag("item" + answerCount);
            final TextView answerNumText = (TextView) view.findViewById(R.id.answerNumTextView);
            answerNumText.setText((answerCount + 1) + ".");

            ClearableEditText answerEditText = (ClearableEditText) view.findViewById(R.id.answerEditText);
            answerEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    answerNumText.setTextColor(hasFocus ? activeTextColor : inactiveTextColor);
                }
            });
            answerEditText.setFocusedFilterToShowClearableButton(true);
            answerEditText.setText(text);
            answerEditText.setOnClearableListener(new Suppressible() {
                @Override
                public boolean isSuppressed() {
                    // 줄수가 넘을 경우 Empty로 두면 안되도록 한다.
                    if (answerCount > 2) {
                        // With more than two rows, clearing removes the whole row and returns
                        // true. With two or fewer it returns false and the row is kept.
                        removeAnswer(view);
                        JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 보기 삭제 버튼", "Click", "투표 보기 삭제", null);
                        return true;
                    }
                    JoyBaseApplication.trackEvent(cardType + " 쓰기 화면 보기 삭제 버튼", "Click", "투표 보기 내용만 삭제", null);
                    return false;
                }
            });
            // Rows added while editingLocked is set come up disabled, like the rest of a vote that
            // already has voters.
            answerEditText.setEnabled(!editingLocked);

            answerList.addView(view);
            if (focus) answerEditText.requestFocus();
            answerCount++;

            onAnswersChanged();
        }
    }

    private void onAnswersChanged() {
    }

    /**
     * Removes a row by shifting texts instead of views. Each row after the target takes the text
     * of the row below it, then the last row is deleted, so the tags stay contiguous. For rows A,
     * B, C, D with target B, row 1 gets C, row 2 gets D and row 3 is removed, leaving A, C, D.
     * Focus goes to the row before the target, or to the target's own field when it is first. A
     * target that is not among the rows changes nothing.
     */
    protected void removeAnswer(View target) {
        View answer;
        EditText answerEditText;
        EditText focusEditText = null;
        EditText prevAnswerEditText = null;
        boolean shouldMove = false;

        for (int i = 0; i < answerCount; i++) {
            answer = answerList.findViewWithTag("item" + i);
            if (shouldMove) {
                // shift the following answers up by one
                answerEditText = (EditText) answer.findViewById(R.id.answerEditText);
                prevAnswerEditText.setText(answerEditText.getText());
            } else {
                if (target == answer) {
                    focusEditText = prevAnswerEditText == null
                            ? (EditText) answer.findViewById(R.id.answerEditText) : prevAnswerEditText;
                    shouldMove = true;
                }
                answerEditText = (EditText) answer.findViewById(R.id.answerEditText);
            }
            prevAnswerEditText = answerEditText;
        }
        if (shouldMove) {
            answerList.removeView(answerList.getChildAt(answerCount - 1));
            answerCount--;
            onAnswersChanged();
            focusEditText.requestFocus();
        }
    }

    private ArrayList<String> collectNonEmptyAnswers() {
        ArrayList<String> converted = new ArrayList<String>();
        for (int i = 0; i < answerCount; i++) {
            View view = answerList.findViewWithTag("item" + i);
            EditText editText = (EditText) view.findViewById(R.id.answerEditText);
            // Texts are trimmed and blanks dropped, so rows " x ", "" and "y" yield ["x", "y"].
            String trimmedValue = editText.getText().toString().trim();
            if (org.apache.commons.lang.StringUtils.isNotEmpty(trimmedValue)) {
                converted.add(trimmedValue);
            }
        }
        return converted;
    }

    @Override
    protected PostingForWrite buildPostingForWrite(boolean anonymousPosting, LocationForWrite location) {
        PostingForWrite postingForWrite = super.buildPostingForWrite(anonymousPosting, location);
        fillVote(postingForWrite);
        return postingForWrite;
    }

    private void fillVote(PostingForWrite postingToWrite) {
        String title = getTitleText();
        ArrayList<String> vote = collectNonEmptyAnswers();
        postingToWrite.title = title;
        postingToWrite.voteItems = vote;
    }

    private String getTitleText() {
        return titleEdit.getText().toString().trim();
    }

    /**
     * Compares the stored title and items with the current trimmed input, and a difference in
     * either counts as a change.
     */
    private boolean isVoteChanged() {
        String oldTitle = posting.vote.title;
        List<VoteItem> oldItems = posting.vote.voteItems;
        String title = getTitleText();
        ArrayList<String> items = collectNonEmptyAnswers();

        return isDifferent(oldTitle, title) || isVoteItemsChanged(oldItems, items);
    }

    private boolean isDifferent(String title, String oldTitle) {
        return !org.apache.commons.lang.StringUtils.equals(title, oldTitle);
    }

    /**
     * Reports a change unless both lists exist, have the same size and match title by title in
     * order. A null on either side counts as changed, and so does reordering the same answers.
     */
    private boolean isVoteItemsChanged(List<VoteItem> voteItems, List<String> answers) {
        boolean result = true;
        if (voteItems != null && answers != null) {
            if (voteItems.size() == answers.size()) {
                boolean same = true;
                for (int i = 0; i < voteItems.size(); i++) {
                    VoteItem voteItem = voteItems.get(i);
                    String answerValue = answers.get(i);
                    if (!org.apache.commons.lang.StringUtils.equals(voteItem.title, answerValue)) {
                        same = false;
                        break;
                    }
                }

                if (same) result = false;
            }
        }

        return result;
    }

    @Override
    protected PostingForEdit buildPostingForEdit(boolean anonymousPosting, LocationForWrite location) {
        PostingForEdit postingForEdit = super.buildPostingForEdit(anonymousPosting, location);
        // On an edit, the vote fields are set only when the title or the answers differ from the
        // original; otherwise they stay as the base class built them.
        if (isVoteChanged()) fillVote(postingForEdit);
        return postingForEdit;
    }
}
