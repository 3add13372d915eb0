/*
 * A dialog panel that is inflated inside the launcher and holds a title, a list, top and bottom
 * arrow views, a positioning container and an optional switch row. The constructors take the
 * launcher and its drag layer from the context. Once inflation finishes, the child views are
 * looked up and click listeners are attached. Callers then set the title and choose whether the
 * switch row appears.
 */
package com.r.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.material.widget.Switch;
import com.r.launcher.DragLayer;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import unnamed.ChooseAppsClickListener;

public class ChooseAppsLayout extends ConstraintLayout {

    public final Launcher mLauncher;
    public final DragLayer mDragLayer;
    public View mSwitchContainer;
    public Switch mShowDefaultSwitch;
    public RelativeLayout mContainer;

    public TextView mTitleView;
    public View mContentTop;
    public View mContentBottom;
    public ListView mListView;

    public ChooseAppsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseAppsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be the Launcher activity itself, because this cast throws
        // ClassCastException if the view is inflated from any other context.
        mLauncher = (Launcher) context;
        // The drag layer is read once at construction, so a later change to the launcher's
        // dragLayer field does not reach this panel.
        mDragLayer = mLauncher.dragLayer;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Every lookup below relies on the inflated layout having these ids; a missing id leaves
        // its field null.
        mTitleView = (TextView) findViewById(R.id.title);
        mContentTop = (View) findViewById(R.id.choose_app_top_arrow);
        mContentBottom = (View) findViewById(R.id.choose_app_bottom_arrow);
        mContainer = (RelativeLayout) findViewById(R.id.choose_position);
        mListView = (ListView) findViewById(R.id.list);
        mSwitchContainer = (View) findViewById(R.id.choose_switch_container);
        mShowDefaultSwitch = (Switch) findViewById(R.id.choose_switch);

        // The panel itself and the switch row get the same listener class, told apart only by the
        // second argument, 0 or 1.
        this.setOnClickListener(new ChooseAppsClickListener(this, 0));
        mSwitchContainer.setOnClickListener(new ChooseAppsClickListener(this, 1));
    }

    public void setShowDefault(boolean z) {
        // This can only hide the row: passing true leaves the current visibility as it is, so a
        // row hidden earlier stays hidden.
        if (!z) {
            mSwitchContainer.setVisibility(View.GONE);
        }
    }

    public void setTitle(CharSequence charSequence) {
        mTitleView.setText(charSequence);
    }
}
