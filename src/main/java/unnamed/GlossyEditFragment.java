package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.galnerel.edit.studio.bean.Glossy;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.r.launcher.cool.R;

/**
 * The icon studio's glossy sheet (IconStudioMenuFragment opens it with the global glossy): the on
 * switch and the switch of target bit 256 (CompoundToggleListener kinds 0 and 1), and the radius,
 * angle and opacity sliders, whose values ListenerAdapter's setFloat maps onto the glossy.
 */
public class GlossyEditFragment extends DimmedBottomSheetFragment {
    /** The glossy being edited; set before the sheet is shown. */
    public Glossy glossy;

    /** The settings the switches write: the glossy. */
    public Glossy getConfig() {
        return glossy;
    }

    /** The effect the sliders write: the glossy. */
    public Glossy getEffectInfo() {
        return glossy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.lib_glossy_config_bottom_container, container, false);
        // Each control gets its stored value before its listener, so filling in fires no change.
        addSwitch(root, "GLOSSY", glossy.getEnabled(), new CompoundToggleListener(this, 0));
        addSwitch(root, "BACKGROUND", (glossy.getTarget() & 256) != 0, new CompoundToggleListener(this, 1));
        ListenerAdapter listener = new ListenerAdapter(this, 0);
        // The inverse of setFloat: radius (v - 100) / 100, angle v - 180, opacity v.
        addSlider(root, "radius", "RADIUS", 200, (int) (glossy.getRadius() * 100f + 100f), listener);
        addSlider(root, "angle", "ANGLE", 360, (int) (glossy.getAngle() + 180f), listener);
        addSlider(root, "opacity", "OPACITY", 255, (int) glossy.getOpacity(), listener);
        return root;
    }

    private static void addSwitch(LinearLayout root, String title, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        SwitchCompat toggle = new SwitchCompat(root.getContext());
        toggle.setText(title);
        toggle.setChecked(checked);
        toggle.setOnCheckedChangeListener(listener);
        root.addView(toggle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void addSlider(LinearLayout root, String type, String title, int max, int progress, FloatSetter listener) {
        SeekbarContainerView slider = new SeekbarContainerView(root.getContext(), null);
        slider.setType(type);
        slider.getBinding().title.setText(title);
        slider.getBinding().seekBar.setMax(max);
        slider.getBinding().seekBar.setProgress(progress);
        slider.setOnSeekbarChangeListener(listener);
        root.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
