/*
 * Abstract data-binding holder for a panel of controls. A subclass passes the root view and
 * binding component up to ViewDataBinding and supplies six SeekbarContainerView bars, two
 * TextViews, a LinearLayout and an AppCompatSpinner. Callers then reach these as final fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarPanelHolder extends ViewDataBinding {
    /**
     * Passed to the ViewDataBinding constructor together with the root view and binding component.
     */
    public static final int NONE = 0;
    public final SeekbarContainerView sizeBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SeekbarContainerView alphaBar;
    public final SeekbarContainerView rotationBar;
    public final SeekbarContainerView shadowBar;
    public final SeekbarContainerView blurBar;
    public final SeekbarContainerView spacingBar;
    public final LinearLayout controlsLayout;
    public final AppCompatSpinner fontSpinner;

    /**
     * Each view is stored exactly as passed, with no lookup or null check, so the subclass must
     * hand in the views from the bound layout.
     */
    public SeekbarPanelHolder(DataBindingComponent component, View view,
                              SeekbarContainerView sizeBar, TextView titleView, TextView subtitleView,
                              SeekbarContainerView alphaBar, SeekbarContainerView rotationBar, SeekbarContainerView shadowBar,
                              SeekbarContainerView blurBar, SeekbarContainerView spacingBar,
                              LinearLayout controlsLayout, AppCompatSpinner fontSpinner) {
        super(view, NONE, component);
        this.sizeBar = sizeBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.alphaBar = alphaBar;
        this.rotationBar = rotationBar;
        this.shadowBar = shadowBar;
        this.blurBar = blurBar;
        this.spacingBar = spacingBar;
        this.controlsLayout = controlsLayout;
        this.fontSpinner = fontSpinner;
    }
}
