/*
 * Applies the app's regular and bold typefaces from assets to text views, unless the user chose
 * the system font. One shared instance loads both fonts when it is created. When either font is
 * missing, applyFont leaves views untouched, and the bold and regular helpers instead switch the
 * fake-bold paint flag on or off.
 */
package net.daum.android.joy;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import net.daum.android.joy.utils.JoyPreferences;
import net.daum.mf.report.MobileReportLibrary;

public class FontManager {

	private static FontManager instance = null;
	private Context context;
	private Typeface regularTypeface;
	private Typeface boldTypeface;

    /**
     * The first caller's context builds and keeps the instance; later contexts are ignored until
     * reset.
     */
    public static FontManager getInstance(Context context) {
		if (instance == null) {
			instance = new FontManager(context);
		}
		return instance;
	}
    
    public void reset() {
    	instance = null;
    }
	
    private FontManager(Context context) {
		this.context = context;
		JoyPreferences preference = new JoyPreferences(context);
		// The system-font preference is read only when the instance is built, so a change needs
		// reset and a new getInstance; with the system font on, both typefaces stay null.
		if (!preference.getUseSystemFont().get()) {
			loadTypefaces();
		}
	}

    /**
     * If the first load throws, the second never runs and the error goes to the crash report, so a
     * partial load can leave one typeface null.
     */
    private void loadTypefaces() {
		try {
			regularTypeface = Typeface.createFromAsset(context.getAssets(), "font/RixGoL.ttf");
			boldTypeface = Typeface.createFromAsset(context.getAssets(), "font/RixGoB.ttf");
		} catch (Exception e) {
			MobileReportLibrary.getInstance().sendCrashReport(e);
		}
    }
    
    /**
     * A fake-bold flag or a bold typeface becomes the real bold font, keeping italic; every other
     * view gets the regular font.
     */
    public void applyFont(TextView textView) {
    	if (regularTypeface == null || boldTypeface == null) {
    		return;
    	}
    	
    	int flags = textView.getPaintFlags();
    	Typeface typeface = textView.getTypeface();
    	
		// The flag is cleared first so the paint does not thicken the real bold face a second
		// time.
		if ((flags & Paint.FAKE_BOLD_TEXT_FLAG) == Paint.FAKE_BOLD_TEXT_FLAG) {
			flags &= ~Paint.FAKE_BOLD_TEXT_FLAG;
			textView.setPaintFlags(flags);
			if (typeface != null && typeface.isItalic()) { // italic 이 text style 에 설정된 경우
				textView.setTypeface(boldTypeface, Typeface.ITALIC);
			} else {
				textView.setTypeface(boldTypeface, Typeface.NORMAL);
			}
    	} else if (typeface != null && typeface.isBold()) {
    		if (typeface.isItalic()) {
    			textView.setTypeface(boldTypeface, Typeface.ITALIC);
    		} else {
    			textView.setTypeface(boldTypeface, Typeface.NORMAL);
    		}
    	} else {
    		textView.setTypeface(regularTypeface);
    	}
    }
    
    public void applyBoldFont(TextView textView) {
    	if (boldTypeface != null) {
    		textView.setTypeface(boldTypeface);
    	} else {
    		textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    	}
    }
    
    public void applyRegularFont(TextView textView) {
    	if (regularTypeface != null) {
    		textView.setTypeface(regularTypeface);
    	} else {
    		textView.setPaintFlags(textView.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
    	}
    }
    
    public Typeface getRegularTypeface() {
		return regularTypeface;
	}

}
