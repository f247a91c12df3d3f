/*
 * A MultiAutoCompleteTextView for text with @mentions. An optional maxLength attribute installs a
 * length filter, and a MentionTokenizer, handed a MentionLengthValidator that compares text length
 * with that limit, drives token finding and mention styling. insertMention appends a styled
 * mention from code, and replaceText puts a chosen suggestion in place of the token being typed.
 * Constructors read attributes before creating the tokenizer.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.QwertyKeyListener;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.MultiAutoCompleteTextView;

import net.daum.android.joy.FontManager;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.posting.MentionTokenizer;
import net.daum.android.joy.model.Member;
import net.daum.android.joy.utils.ResourceUtils;

public class LimitLengthMentionMultiAutoCompleteTextView extends MultiAutoCompleteTextView {

	int maxLength = 0;
	/**
	 * Null until setupTokenizer runs in the constructor; getThreshold, insertMention and
	 * replaceText all use it.
	 */
	private MentionTokenizer tokenizer;

	public LimitLengthMentionMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
		setupTokenizer();
	}

	public LimitLengthMentionMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
		setupTokenizer();
	}

	private void setupTokenizer() {
		// Outside a mention, suggestions start after one typed character.
		setThreshold(1);
		MentionLengthValidator validator = new MentionLengthValidator(this);
		// setup tokenizer
		Context c = this.getContext();
		// The theme's text color is used when the context is a ContextThemeWrapper, otherwise a
		// fixed ARGB color.
		if (c instanceof ContextThemeWrapper) {
			int color = ResourceUtils.getThemeColor((ContextThemeWrapper) c, R.attr.basic_text_color);
			tokenizer = new MentionTokenizer(color, validator);
		} else {
			tokenizer = new MentionTokenizer(0xFFEE2121, validator);
		}
		setTokenizer(tokenizer);
	}
	
	public boolean insertMention(Member member) {
		Editable text = getText();
		// Example: with text "hi" (length 2), "@abc " is appended; startPoint 3 is the index just
		// past '@', the check expects 3 + 5 - 1 = 7, and the span covers 3 to 6, the name only.
		int startPoint = text.length() + 1;
		String memberName = "@" + member.name + " ";
		text.append(memberName);

		// A length filter can cut the appended text, so a different length means the mention was
		// truncated; no span is added and the partial text stays.
		if (text.length() != startPoint + memberName.length() - 1) {
			return false;
		}

		text.setSpan(tokenizer.createSpan(), startPoint, startPoint + member.name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		return true;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LimitLengthEditText);
		if (a != null) {
			maxLength = a.getInteger(0, 0);
			a.recycle();
		}

		if (maxLength > 0) {
			setFilters(new InputFilter.LengthFilter[] { new LimitLengthFilter(this, maxLength) });
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (!isInEditMode()) {
			FontManager.getInstance(getContext()).applyFont(this);
		}
	}

	@Override
	public int getThreshold() {
		// Zero while inside a mention, so suggestions can appear right after '@' with nothing
		// typed yet.
		return tokenizer.isInMention() ? 0 : super.getThreshold();
	}

	@Override
	protected void replaceText(CharSequence token) {
		clearComposingText();

		int tokenEnd = getSelectionEnd();
		int tokenStart = tokenizer.findTokenStart(getText(), tokenEnd);
		if (tokenizer.isInMention()) {
			// Inside a mention the start moves back one character, so the replacement also
			// overwrites the character just before the token.
			tokenStart--;
		}

		Editable editable = getText();

		// Mark this replacement as autocomplete
		QwertyKeyListener.markAsReplaced(editable, tokenStart, tokenEnd, TextUtils.substring(editable, tokenStart, tokenEnd));

		// insert the replacement
		editable.replace(tokenStart, tokenEnd, tokenizer.terminateToken(token));

	}

}
