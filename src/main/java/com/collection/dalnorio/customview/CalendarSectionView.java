/*
 * Section view holding one switch for the calendar option; the switch reports changes through a
 * PermissionCheckListener, while callers set its state with setCalendar and register a
 * CalendarListener with setCalendarListener.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.r.launcher.cool.R;

import unnamed.CalendarListener;
import unnamed.PermissionCheckListener;

public class CalendarSectionView extends SectionView {
    public CalendarListener calendarListener;
    public final SwitchMaterial calendarSwitch;

    public CalendarSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_calendar, this, true);
        this.calendarSwitch = this.findViewById(R.id.btn_change);
        this.calendarSwitch.setOnCheckedChangeListener(new PermissionCheckListener(this, 0));
    }

    public void setCalendar(boolean isCalendarOpen) {
        // setChecked fires the switch's checked-change listener whenever the state actually
        // changes, so this call can also reach the PermissionCheckListener.
        this.calendarSwitch.setChecked(isCalendarOpen);
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }
}
