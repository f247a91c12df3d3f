package net.daum.android.joy.gui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.ResourceUtils;

/**
 * 각종 Dialog를 위한 기본 DialogFragment<br/>
 * <br/>
 * 1) 두가지 버튼(확인, 취소)을 눌렀을 경우에 대한 리스너 연결. {@link #confirmListener}, {@link #cancelListener2} <br/>
 * 2) 다양한 버튼 타입 지정. {@link #buttonType} <br/>
 * 3) 그룹 테마일 경우 지정된 컬러가 없으면 테마의 텍스트 컬러로 적용. {@link #groupTheme} <br/>
 * 4) 두 버튼의 텍스트, 텍스트 컬러 지정 가능. {@link #confirmTextId}, {@link #cancelTextId} <br/>
 * <br/>
 *
 */
public abstract class JoyCommonDialogFragment extends ButtonDialogFragment {

	/** 다이얼로그 하단 버튼 타입을 나타낸다. */
	public static enum ButtonType {
		/** 확인 버튼 하나만 표시된다. */
		ONE_BUTTON,

		/** default - 확인, 취소 두개의 버튼이 표시된다. */
		TWO_BUTTON,

		/** 확인, 취소 버튼을 서로 바꾸어 표시한다. */
		REVERSE;
	}

	protected String confirmText;

	protected String cancelText;

	protected Integer confirmTextId;

	protected Integer cancelTextId;

	/**
	 * Holds a color resource id, not an ARGB value; bindText resolves it through
	 * getResources().getColor.
	 */
	protected Integer confirmTextColor;

	protected Integer cancelTextColor;

	/** 확인 버튼 */
	protected Button confirmButton;

	/** 취소 버튼 */
	protected Button cancelButton;

	protected ViewGroup bodyFrameLayout;

	protected LinearLayout buttonLayout;

	protected View verticalSeparator;

	protected ButtonType buttonType = ButtonType.TWO_BUTTON;

	protected boolean groupTheme = false;

	/** 이 다이얼로그가 간직할 확인 버튼을 누른 리스너. */
	protected ConfirmListener confirmListener;

	/** 이 다이얼로그가 간직할 취소 버튼을 누른 리스너. */
	protected CancelListener cancelListener2;

	public JoyCommonDialogFragment() {
		super();
	}

	public void setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * This overloads, not overrides, setCancelListener(DialogCancelListener). Both can be set, and
	 * both fire on the cancel button.
	 */
	public void setCancelListener(CancelListener cancelListener2) {
		this.cancelListener2 = cancelListener2;
	}

	/**
	 * @return 구체메서드에서 정의되는 화면에 보여지게될 실제 contents인 fragment layout id.
	 */
	protected abstract int getLayoutResId();

	/** 공통 dialog 틀을 생성하고 body 영역에 contents layout 을 붙인다. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View dialogFrame = inflater.inflate(R.layout.joy_common_dialog_fragment, container, false);

		ViewGroup bodyLayout = (ViewGroup) dialogFrame.findViewById(R.id.bodyFrameLayout);

		inflater.inflate(getLayoutResId(), bodyLayout);

		return dialogFrame;
	}

	/** 레이아웃 등 view를 setup 한다. */
	protected void setupViews() {
		if (buttonType == ButtonType.ONE_BUTTON) {
			cancelButton.setVisibility(View.GONE);
			verticalSeparator.setVisibility(View.GONE);
			confirmButton.setBackgroundResource(R.drawable.comm_dialog_both_rounded_button);

			int height = DensityUtils.dipToPixel(this.getActivity(), 50);
			// Replaces the button row's layout params with full width and a fixed height of 50 dp
			// in pixels.
			buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		} else if (buttonType == ButtonType.REVERSE) {
			// Only the field references are swapped. From here on confirmButton is the view with
			// id cancelButton, and the listeners and texts below follow the swap.
			Button temp = confirmButton;
			confirmButton = cancelButton;
			cancelButton = temp;
		}

		// Must run after the swap so the click handlers match the swapped buttons.
		setupButtonListeners();

		ButtonTouchListener touchListener = new ButtonTouchListener(this);

		confirmButton.setOnTouchListener(touchListener);
		cancelButton.setOnTouchListener(touchListener);

		/*
		 * Group theme 이고 지정된 텍스트 컬러가 없을 경우 테마의 기본 텍스트 컬러로 설정한다.
		 */
		if (groupTheme && confirmTextColor == null) {
			confirmTextColor = ResourceUtils.getThemeAttributeId(this.getActivity(), R.attr.basic_text_color);
		}

		if (groupTheme && cancelTextColor == null) {
			cancelTextColor = ResourceUtils.getThemeAttributeId(this.getActivity(), R.attr.basic_text_color);
		}

		bindText(confirmButton, confirmTextId, confirmText, confirmTextColor);
		bindText(cancelButton, cancelTextId, cancelText, cancelTextColor);
		// The keyboard is hidden every time the views are set up.
		KeyboardUtils.hideKeyboard(this.getActivity());
	}

	private void setupButtonListeners() {
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	protected void bindText(TextView view, Integer textId, String text, Integer color) {
		// A resource id wins over plain text. With neither, the view keeps its existing text.
		if (textId != null) {
			view.setText(textId);
		} else if (org.apache.commons.lang.StringUtils.isNotBlank(text)) {
			view.setText(text);
		}

		if (color != null) {
			view.setTextColor(getResources().getColor(color));
		}
	}
}
