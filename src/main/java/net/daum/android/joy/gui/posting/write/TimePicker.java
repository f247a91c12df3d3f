/*
 * Lets the user pick an hour, a minute and AM or PM, holding the result in the public hour, minute
 * and isAm fields. The constructor looks up the views and wires the listeners. It then builds one
 * oval button per label from the hour and minute string arrays and highlights the buttons for the
 * starting values. Button taps go through TimePickerItemListener. Typed minutes reach selectMinute
 * through accessSelectMinute. updateDisplay writes the state back into the hour text, the minute
 * field and the noon/midnight icon. The minute field stays unfocusable until it is tapped.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.daum.android.common.util.UiUtils;
import net.daum.android.joy.R;

public class TimePicker
    implements android.view.View.OnClickListener
{

    private ArrayList<OvalPickerButton> hourItems;
    private ArrayList<OvalPickerButton> minuteItems;
    private TextView hourView;
    private ImageView iconView;
    private Button amButton;
    private Button pmButton;
    /**
     * The currently highlighted buttons; null when the value has no matching label.
     */
    OvalPickerButton selectedHourItem;
    OvalPickerButton selectedMinuteItem;
    
    /**
     * The picked time, read and written directly by the listener classes.
     */
    public int hour;
    public int minute;
    public boolean isAm;
    Activity activity;
    private OvalButtonListener itemListener;
    private ArrayList<String> hourLabels;
    private ArrayList<String> minuteLabels;
    EditText minuteField;
    TextWatcher minuteTextWatcher;
    private View rootView;

    // Lets the minute text watcher select the typed minute.
    static void accessSelectMinute(TimePicker picker, int selectedMinute)
    {
        picker.selectMinute(selectedMinute);
    }

    public TimePicker(Activity act, View pickerRoot, int curHour, int curMinute, boolean amPM)
    {
        isAm = true;
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();
        itemListener = new TimePickerItemListener(this);
        rootView = pickerRoot;
        hour = curHour;
        minute = curMinute;
        isAm = amPM;
        activity = act;
        iconView = (ImageView)pickerRoot.findViewById(R.id.timepicker_icon);
        hourView = (TextView)pickerRoot.findViewById(R.id.time_hour);
        minuteField = (EditText)pickerRoot.findViewById(R.id.time_minute);
        minuteField.setSelectAllOnFocus(true);
        // Starts unfocusable so the field doesn't take focus or raise the keyboard until
        // MinuteFieldClickListener enables it.
        minuteField.setFocusable(false);
        minuteField.setOnEditorActionListener(new TimeEditorActionListener(this));
        minuteField.setOnClickListener(new MinuteFieldClickListener(this));
        minuteTextWatcher = new MinuteTextWatcher(this);
        minuteField.addTextChangedListener(minuteTextWatcher);
        amButton = (Button)pickerRoot.findViewById(R.id.am);
        amButton.setOnClickListener(this);
        pmButton = (Button)pickerRoot.findViewById(R.id.pm);
        pmButton.setOnClickListener(this);
        if (amPM)
        {
            amButton.setSelected(true);
            pmButton.setSelected(false);
        } else
        {
            amButton.setSelected(false);
            pmButton.setSelected(true);
        }
        populateHours();
        populateMinutes();
        // A starting value with no matching label leaves no button highlighted.
        selectedHourItem = findHourItem(hour);
        selectedMinuteItem = findMinuteItem(minute);
        if (selectedHourItem != null)
            selectedHourItem.setSelected(true);
        if (selectedMinuteItem != null)
            selectedMinuteItem.setSelected(true);
        updateDisplay();
    }

    /**
     * Returns early when the minute is unchanged. If no button matches the new minute, the old
     * button is unhighlighted but stays in selectedMinuteItem. Only the icon is refreshed, so the
     * text being typed in the field is not rewritten.
     */
    private void selectMinute(int selectedMinute)
    {
        if (minute != selectedMinute)
        {
            minute = selectedMinute;
            if (selectedMinuteItem != null)
                selectedMinuteItem.setSelected(false);
            OvalPickerButton minuteItem = findMinuteItem(selectedMinute);
            if (minuteItem != null)
            {
                selectedMinuteItem = minuteItem;
                selectedMinuteItem.setSelected(true);
            }
            updateIcon();
        }
    }

    /**
     * Also moves the caret to the start of the text.
     */
    public void clearMinuteFocus()
    {
        if (minuteField != null)
        {
            minuteField.clearFocus();
            minuteField.setSelection(0);
        }
    }

    @Override
    public void onClick(View v)
    {
        onAmPmSelected(v);
    }

    /**
     * Any view other than the PM button is treated as AM.
     */
    private void onAmPmSelected(View v)
    {
        if (pmButton == v)
        {
            pmButton.setSelected(true);
            amButton.setSelected(false);
            isAm = false;
        } else
        {
            pmButton.setSelected(false);
            amButton.setSelected(true);
            isAm = true;
        }
        updateDisplay();
    }

    public void attachTo(ViewGroup container)
    {
        container.addView(rootView);
    }

    /**
     * Labels 0–5 go in the first row and the rest in the second. hourItems is filled in label
     * order, so a label's index is also its button's index.
     */
    private void populateHours()
    {
        hourLabels = UiUtils.getStringList(activity.getResources(), R.array.picker_time_hours);
        LinearLayout first = (LinearLayout)rootView.findViewById(R.id.hour_container_1);
        LinearLayout second = (LinearLayout)rootView.findViewById(R.id.hour_container_2);
        for (int i = 0; i < hourLabels.size(); i++)
        {
            View itemWrap = createItem(String.valueOf(hourLabels.get(i)), "hour_layout_tag");
            if (i < 6)
                first.addView(itemWrap);
            else
                second.addView(itemWrap);
        }

    }

    private void populateMinutes()
    {
        minuteLabels = UiUtils.getStringList(activity.getResources(), R.array.picker_time_minutes);
        LinearLayout first = (LinearLayout)rootView.findViewById(R.id.minute_container_1);
        LinearLayout second = (LinearLayout)rootView.findViewById(R.id.minute_container_2);
        for (int i = 0; i < minuteLabels.size(); i++)
        {
            View itemWrap = createItem(String.valueOf(minuteLabels.get(i)), "minute_layout_tag");
            if (i < 6)
                first.addView(itemWrap);
            else
                second.addView(itemWrap);
        }

    }

    /**
     * A width of 0 with weight 1 makes the buttons in a row share its width equally, each 35dp
     * tall. The label decides which list the button joins; any other label joins neither.
     */
    private View createItem(String value, String label)
    {
        RelativeLayout itemWrap = new RelativeLayout(activity);
        android.widget.LinearLayout.LayoutParams rowIconViewParams = new android.widget.LinearLayout.LayoutParams(0, UiUtils.dpToPx(activity, 35F));
        rowIconViewParams.weight = 1.0F;
        itemWrap.setLayoutParams(rowIconViewParams);
        OvalPickerButton item = new OvalPickerButton(activity, itemWrap);
        item.setSelected(false);
        item.setText(value);
        item.setListener(itemListener);
        item.setLabel(label);
        if (label.equalsIgnoreCase("hour_layout_tag"))
            hourItems.add(item);
        else
        if (label.equalsIgnoreCase("minute_layout_tag"))
            minuteItems.add(item);
        return itemWrap;
    }

    /**
     * Relies on hourItems and hourLabels having the same order, which createItem keeps by
     * appending as the labels are read.
     */
    private OvalPickerButton findHourItem(int value)
    {
        int idx = hourLabels.indexOf(String.valueOf(value));
        return idx != -1 ? hourItems.get(idx) : null;
    }

    /**
     * Values below 10 are padded to match the two-digit labels; for example, 5 looks up "05".
     */
    private OvalPickerButton findMinuteItem(int value)
    {
        String s = String.valueOf(value);
        if (value < 10)
            s = (new StringBuilder()).append("0").append(s).toString();
        int idx = minuteLabels.indexOf(s);
        return idx != -1 ? minuteItems.get(idx) : null;
    }

    /**
     * setText notifies the registered minuteTextWatcher, and selectMinute returns early when the
     * minute is unchanged. The field is made unfocusable again on every refresh.
     */
    final void updateDisplay()
    {
        hourView.setText(String.valueOf(hour));
        String s = String.valueOf(minute);
        if (minute < 10)
            s = (new StringBuilder()).append("0").append(s).toString();
        minuteField.setFocusable(false);
        minuteField.setText(s);
        updateIcon();
    }

    /**
     * The icon appears only at hour 12. With isAm it shows the night image, otherwise the day
     * image; for example, 12 with PM shows the day image.
     */
    private void updateIcon()
    {
        if (hour == 12)
        {
            iconView.setVisibility(View.VISIBLE);
            if (isAm)
                iconView.setImageResource(R.drawable.comm_img_timepicker_night);
            else
                iconView.setImageResource(R.drawable.comm_img_timepicker_day);
        } else
        {
            iconView.setVisibility(View.GONE);
        }
    }
}
