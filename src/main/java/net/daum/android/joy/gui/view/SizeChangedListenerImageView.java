/*
 * An ImageView that logs every size change and forwards the new and old width and height to one
 * optional listener; setting a listener replaces the previous one, and null stops forwarding.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SizeChangedListenerImageView extends ImageView {

	private static final Logger logger = LoggerFactory.getLogger(SizeChangedListenerImageView.class);

	private OnBoundsChangedListener	listener;

	public SizeChangedListenerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSizeChangedListener(OnBoundsChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);

		logger.debug("onSizeChanged - width : {}, height : {}", width, height);

		// onSizeChanged runs during layout, so the listener is called on the UI thread.
		if (listener != null) {
			listener.onBoundsChanged(width, height, oldWidth, oldHeight);
		}
	}

}
