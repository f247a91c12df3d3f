/*
 * Shows a dialog for picking a date, a time, both, or several dates, chosen by the public tab
 * field before the view is built. onCreateView reads the defaults from the arguments, builds the
 * matching pickers, and wires the Cancel and Done buttons. The getters then read the live picker
 * values, or the defaults when a picker was never made. setListener must be called before the
 * buttons are used, because both click handlers call the listener directly.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.BaseDialogFragment;

public class DateTimePicker extends BaseDialogFragment {

	DateTimePickerListener listener;
	public CalendarWidget multiDatePicker;
	public CalendarPicker datePicker;
	public TimePicker timePicker;

	/**
	 * Read only in onCreateView and the Done handler, so it has to be set before the fragment's
	 * view is created.
	 */
	public int tab = 0; // 0, 1: date and time tabs (index of the first tab), 2: date only, 3: time only, other: multiple dates

	private LinearLayout tabLayout;
	private Button cancelButton;
	private Button doneButton;

	private Activity activity;
	private int defaultHour;
	private int defaultMinute;
	private boolean defaultAmPm;

	private int defaultYear;
	private int defaultMonth;
	private int defaultDate;
	
	/**
	 * Null is rejected here, so the click handlers never need a null check once this has been
	 * called.
	 */
	public void setListener(DateTimePickerListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException();
		}
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.AlertDialogCustom);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		// Fallbacks are 12:00 with the am flag true, and today's date. Each argument key replaces
		// its value on its own, so a bundle with only default_hour keeps today's date. The month
		// comes from Calendar.MONTH, which counts January as 0.
		defaultHour = 12;
		defaultMinute = 0;
		defaultAmPm = true;
		Calendar now = GregorianCalendar.getInstance();
		defaultYear = now.get(Calendar.YEAR);
		defaultMonth = now.get(Calendar.MONTH);
		defaultDate = now.get(Calendar.DATE);
		if (arguments != null) {
			defaultHour = arguments.getInt("default_hour", defaultHour);
			defaultMinute = arguments.getInt("default_minute", defaultMinute);
			defaultAmPm = arguments.getBoolean("default_am_pm", defaultAmPm);
			defaultYear = arguments.getInt("default_year", defaultYear);
			defaultMonth = arguments.getInt("default_month", defaultMonth);
			defaultDate = arguments.getInt("default_date", defaultDate);
		}
		
		activity = getActivity();
		tabLayout = (LinearLayout) inflater.inflate(R.layout.picker_tab_layout, container, false);
		final ColorDrawable transparent = new ColorDrawable(android.graphics.Color.WHITE);
		final TabHost tabHost = (TabHost) tabLayout.findViewById(android.R.id.tabhost);

		// Modes 0 and 1 build both pickers inside one TabHost. The value of tab also chooses which
		// tab opens first: 0 opens the date tab and 1 the time tab.
		if (tab == 0 || tab == 1) {
			timePicker = new TimePicker(activity, inflater.inflate(R.layout.time_picker, null), defaultHour, defaultMinute, defaultAmPm);
			datePicker = new CalendarPicker(activity, inflater.inflate(R.layout.date_picker_layout, null), defaultYear, defaultMonth, defaultDate);
			tabHost.setup();
			tabHost.getTabWidget().setStripEnabled(false);
			tabHost.getTabWidget().setLeftStripDrawable(transparent);
			tabHost.getTabWidget().setRightStripDrawable(transparent);

	        FrameLayout contentFrame = (FrameLayout) tabLayout.findViewById(android.R.id.tabcontent);
			// TabSpec.setContent(int) looks the id up inside the tab content frame, so each picker
			// has to be attached before its spec is set and added.
			datePicker.attachTo(contentFrame);
			TabHost.TabSpec dateTabSpec = tabHost.newTabSpec("DateTab");
			View dateTabView = LayoutInflater.from(activity).inflate(R.layout.custom_tab_layout, tabHost.getTabWidget(), false);
			((TextView) dateTabView.findViewById(R.id.title)).setText(R.string.picker_tab_date);
			dateTabSpec.setIndicator(dateTabView);
			dateTabSpec.setContent(net.daum.android.joy.R.id.date_picker);
			tabHost.addTab(dateTabSpec);
			
			timePicker.attachTo(contentFrame);
			TabHost.TabSpec timeTabSpec = tabHost.newTabSpec("DateTab");
			View timeTabView = LayoutInflater.from(activity).inflate(R.layout.custom_tab_layout, tabHost.getTabWidget(), false);
			((TextView) timeTabView.findViewById(R.id.title)).setText(R.string.picker_tab_time);
			timeTabSpec.setIndicator(timeTabView);
			timeTabSpec.setContent(net.daum.android.joy.R.id.time_picker);
			tabHost.addTab(timeTabSpec);
			
			tabHost.setCurrentTab(tab);
		} else {
			FrameLayout visibleLayout = (FrameLayout) tabLayout.findViewById(R.id.content);
			if (tab == 3) {
				timePicker = new TimePicker(activity, inflater.inflate(R.layout.time_picker, null), defaultHour, defaultMinute, defaultAmPm);
				timePicker.attachTo(visibleLayout);
			} else if (tab == 2) {
				datePicker = new CalendarPicker(activity, inflater.inflate(R.layout.date_picker_layout, null), defaultYear, defaultMonth, defaultDate);
				datePicker.attachTo(visibleLayout);
			} else {
				multiDatePicker = new CalendarWidget(activity, inflater.inflate(R.layout.date_picker_layout, null), defaultYear, defaultMonth, defaultDate);
				multiDatePicker.attachTo(visibleLayout);
			}
			visibleLayout.setVisibility(View.VISIBLE);
			tabHost.setVisibility(View.GONE);
		}

		cancelButton = (Button) tabLayout.findViewById(R.id.cancel);
		doneButton = (Button) tabLayout.findViewById(R.id.done);
		// Cancel always ends the dialog. Done may first move from the date tab to the time tab;
		// see makeSecondTabListener.
		cancelButton.setOnClickListener(makeFirstTabListener(tabHost));
		doneButton.setOnClickListener(makeSecondTabListener(tabHost));
		return tabLayout;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}
	
	/**
	 * When the date picker was never built, as in time-only mode 3, this getter and the next two
	 * return the defaults from onCreateView. The hour, minute and am getters do the same for the
	 * time picker.
	 */
	public int getYear() {
		return datePicker != null ? datePicker.year : defaultYear;
	}
	
	public int getMonth() {
		return datePicker != null ? datePicker.month : defaultMonth;
	}
	
	public int getDate() {
		return datePicker != null ? datePicker.day : defaultDate;
	}

	public int getHour() {
		return timePicker != null ? timePicker.hour : defaultHour;
	}
	
	public int getMinute() {
		return timePicker != null ? timePicker.minute : defaultMinute;
	}
	
	public boolean isAm() {
		return timePicker != null ? timePicker.isAm : defaultAmPm;
	}

	/**
	 * Returns null unless the dialog was opened in multi-date mode, the only mode that creates
	 * multiDatePicker.
	 */
	public ArrayList<Time> getTimes() {
		return multiDatePicker != null ? multiDatePicker.getSelectedDates() : null;
	}
	
	private View.OnClickListener makeFirstTabListener(final TabHost tabHost) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cancel button reports onCancelled to the listener and the done button
				// onPicked.
				listener.onCancelled(DateTimePicker.this);
				dismiss();
			}
		};
	}

	/**
	 * In two-tab mode 0, the first Done press on the date tab only switches to the time tab. A
	 * press on the time tab reports onPicked and closes the dialog. Every other mode, including 1,
	 * reports and closes on the first press.
	 */
	private View.OnClickListener makeSecondTabListener(final TabHost tabHost) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tab != 0) { // date or time picker fragment
					listener.onPicked(DateTimePicker.this);
					dismiss();
				} else {
					int currentTab = tabHost.getCurrentTab();
					if (currentTab == 0) {
						tabHost.setCurrentTab(1);
					} else {
						listener.onPicked(DateTimePicker.this);
						dismiss();
					}
				}
			}
		};
	}
}
