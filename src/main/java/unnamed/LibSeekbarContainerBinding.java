/*
 * Holds the views of a lib_seekbar_container row so a seek-bar setting can be driven without
 * lookups. inflate builds the layout, adds it to parent when asked, and returns a SeekbarBinding
 * over the new root. Subclasses receive the five views through the constructor and supply the
 * rebinding behaviour themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of lib_seekbar_container (SeekbarContainerView): icon, title, value text, the reset
 * button and the seek bar. SeekbarBinding is its implementation.
 */
public abstract class LibSeekbarContainerBinding extends ViewDataBinding {
    public final AppCompatSeekBar seekBar;
    public final ImageView icon;
    public final ImageView clickView;
    public final TextView title;
    public final TextView valueText;

    public LibSeekbarContainerBinding(Object bindingComponent, View root, AppCompatSeekBar seekBar, ImageView icon,
            ImageView clickView, TextView title, TextView valueText) {
        super(bindingComponent, root, 0);
        this.seekBar = seekBar;
        this.icon = icon;
        this.clickView = clickView;
        this.title = title;
        this.valueText = valueText;
    }

    public static LibSeekbarContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so the binding always wraps the row
        // itself rather than parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.lib_seekbar_container, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return new SeekbarBinding(root);
    }
}
