/*
 * Section view with two switches and a date row, whose switch states persist in the "FunctionView"
 * preferences. applySwitches broadcasts both states under the "SwitchValues" action and then saves
 * them. The constructor calls it once with the loaded values, so the current state is announced
 * when the view is built.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.r.launcher.cool.R;

import unnamed.CollectionClickListener;
import unnamed.FunctionSwitchListener;

public class FunctionView extends SectionView {
    public final SharedPreferences.Editor prefsEditor;
    public Boolean aSwitch2Value = false;
    public Boolean aSwitch3Value = false;

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_function, this, true);
        SwitchMaterial switchMaterial2 = this.findViewById(R.id.switch2);
        SwitchMaterial switchMaterial3 = this.findViewById(R.id.switch3);
        LinearLayout dateLayout = this.findViewById(R.id.ll_date);
        SharedPreferences sharedPreferences = context.getSharedPreferences("FunctionView", Context.MODE_PRIVATE);
        this.prefsEditor = sharedPreferences.edit();
        this.aSwitch2Value = sharedPreferences.getBoolean("aSwitch2", false);
        this.aSwitch3Value = sharedPreferences.getBoolean("aSwitch3", false);
        // The switches are set before their listeners are attached, so restoring the saved state
        // does not trigger FunctionSwitchListener.
        switchMaterial2.setChecked(this.aSwitch2Value);
        switchMaterial3.setChecked(this.aSwitch3Value);
        this.applySwitches(this.aSwitch2Value, this.aSwitch3Value);
        // Kind 0 and kind 1 tell the two switch listeners apart.
        switchMaterial2.setOnCheckedChangeListener(new FunctionSwitchListener(this, 0));
        switchMaterial3.setOnCheckedChangeListener(new FunctionSwitchListener(this, 1));
        dateLayout.setOnClickListener(new CollectionClickListener(context, 2));
    }

    /**
     * Both values are sent and saved together every time, even when only one switch changed.
     */
    public final void applySwitches(boolean switch2, boolean switch3) {
        Intent intent = new Intent("SwitchValues");
        intent.putExtra("aSwitch2", switch2);
        intent.putExtra("aSwitch3", switch3);
        this.getContext().sendBroadcast(intent);
        SharedPreferences.Editor editor = this.prefsEditor;
        editor.putBoolean("aSwitch2", switch2);
        editor.putBoolean("aSwitch3", switch3);
        editor.commit();
    }
}
