/*
 * Activity base that adds an inflated toolbar over the content after each setContentView(int) or
 * setContentView(View) call. It pushes the first content child down by the toolbar's minimum
 * height and installs the toolbar as the support action bar, with an up arrow that the options
 * handler turns into a back press.
 */
package com.welrovan.select.activities;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.r.launcher.cool.R;

import androidx.appcompat.app.ActionBar;

public class BaseCompatActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // The home item still falls through to super, and super's result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        addToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        addToolbar();
    }

    public final void addToolbar() {
        // The decor view is passed only so the root gets layout params; false keeps the view
        // unattached until addContentView adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.lib_base_compat_activity, (ViewGroup)
                getWindow().getDecorView(), false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        addContentView(view, params);

        // 内容布局适应toolbar高度
        toolbar = findViewById(R.id.toolbar);
        // The minimum height is used because nothing has been measured yet at this point.
        int toolbarHeight = toolbar.getMinimumHeight();
        // addContentView placed the toolbar in the same parent as the layout given to
        // setContentView, which remains that parent's first child.
        View containerChild = ((ViewGroup) view.getParent()).getChildAt(0);
        if (containerChild != null) {
            ViewGroup.LayoutParams containerChildParams = containerChild.getLayoutParams();
            if (containerChildParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) containerChildParams).topMargin += toolbarHeight;
                containerChild.setLayoutParams(containerChildParams);
            }
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
