// Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView),
// not served.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the date and time the user confirmed in a TimePickerView. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
