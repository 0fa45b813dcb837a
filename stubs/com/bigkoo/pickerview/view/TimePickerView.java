// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView), not
// served. The real one is a wheel picker; this one is an AlertDialog holding Android's own
// DatePicker and TimePicker, limited to the builder's range, that reports the confirmed date
// and time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A dialog in which the user picks a date and time within a range. */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;
    private final int titleColor;
    private final int submitColor;
    private final int cancelColor;
    private final float lineSpacingMultiplier;
    private AlertDialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type, int titleColor,
                          int submitColor, int cancelColor, float lineSpacingMultiplier) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type.clone();
        this.titleColor = titleColor;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    /** Opens the picker; reopening keeps what the user last set in it. */
    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (submit != null && submitColor != 0) {
            submit.setTextColor(submitColor);
        }
        if (cancel != null && cancelColor != 0) {
            cancel.setTextColor(cancelColor);
        }
    }

    private AlertDialog createDialog() {
        Calendar initial = clamp(date != null ? (Calendar) date.clone() : Calendar.getInstance());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Any of the three date flags shows the whole DatePicker with year, month and day, where
        // the library shows a wheel for each flagged field only.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                    initial.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        // Hours and minutes share one 24-hour TimePicker, and no seconds field is shown even when
        // the sixth flag is set, unlike the library, which gives each flagged field its own wheel.
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确定", (d, which) -> submit(initial, d))
                .setNegativeButton("取消", null);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // The multiplier only spaces the title's lines here; in the library it sets the
            // spacing between wheel items.
            titleView.setLineSpacing(0, lineSpacingMultiplier);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, padding / 2);
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
            builder.setCustomTitle(titleView);
        }
        return builder.create();
    }

    /** Reads the pickers (fields not shown keep the initial value), keeps it in range, reports it. */
    private void submit(Calendar initial, DialogInterface d) {
        Calendar picked = (Calendar) initial.clone();
        if (datePicker != null) {
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            picked.set(Calendar.MINUTE, timePicker.getMinute());
        }
        if (!type[5]) {
            picked.set(Calendar.SECOND, 0);
        }
        picked.set(Calendar.MILLISECOND, 0);
        picked = clamp(picked);
        if (listener != null) {
            View button = ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
            listener.onTimeSelect(picked.getTime(), button);
        }
    }

    private Calendar clamp(Calendar value) {
        if (startDate != null && value.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (endDate != null && value.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return value;
    }
}
