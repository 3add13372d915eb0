/*
 * Reacts to a choice in a color-type spinner by changing which adjustment bars of the owning
 * ColorEditBottomFragment are visible, and by reshaping its ColorInfo hex-code and color-source
 * lists to one or two entries. The label is looked up by position in the items list, the index is
 * stored on the ColorInfo, and then the app-wide refresh and the fragment's preview update run in
 * that order, so both read the new type and lists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galnerel.edit.studio.bean.ColorInfo;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ColorTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Labels in the same order as the spinner entries; position indexes this list directly, so it
     * must match the adapter's order.
     */
    public final List items;
    /**
     * Fragment whose binding views and ColorInfo this listener changes.
     */
    public final ColorEditBottomFragment fragment;

    public ColorTypeSelectedListener(List list, ColorEditBottomFragment colorEditBottomFragment) {
        this.items = list;
        this.fragment = colorEditBottomFragment;
    }

    /**
     * Clearing the selection changes nothing, so the previous type stays in force.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A position outside the list throws here, and a null label would throw on hashCode below.
        String typeName = (String) this.items.get(position);
        // The hash tests only pre-filter the labels; each branch still confirms its label with
        // equals, so an unknown label changes no visibility.
        int hashCode = typeName.hashCode();
        ColorEditBottomFragment colorEditBottomFragment = this.fragment;
        // Show the controls of the selected color type and resize the color lists to match it
        if (hashCode != -2018804923) {
            if (hashCode != -1955878649) {
                // Radius shows the spacing, alpha and rotation bars and hides size, shadow and
                // blur, the reverse of the Linear set.
                if (hashCode == -1854711630 && typeName.equals("Radius")) {
                    colorEditBottomFragment.getBinding().controlsLayout.setVisibility(View.VISIBLE);
                    colorEditBottomFragment.getBinding().subtitleView.setVisibility(View.VISIBLE);
                    colorEditBottomFragment.getBinding().sizeBar.setVisibility(View.GONE);
                    colorEditBottomFragment.getBinding().shadowBar.setVisibility(View.GONE);
                    colorEditBottomFragment.getBinding().blurBar.setVisibility(View.GONE);
                    colorEditBottomFragment.getBinding().spacingBar.setVisibility(View.VISIBLE);
                    colorEditBottomFragment.getBinding().alphaBar.setVisibility(View.VISIBLE);
                    colorEditBottomFragment.getBinding().rotationBar.setVisibility(View.VISIBLE);
                    // A single color gets the fixed "#FF000000" entry appended as a second stop;
                    // empty lists and lists of two or more are left alone.
                    if (!colorEditBottomFragment.getColorInfo().getHexCode().isEmpty() && colorEditBottomFragment.getColorInfo().getHexCode().size() == 1) {
                        colorEditBottomFragment.getColorInfo().setHexCode(CollectionsKt.arrayListOf(colorEditBottomFragment.getColorInfo().getHexCode().get(0), "#FF000000"));
                    }
                    // The source list is padded the same way, pairing the new second color with
                    // ColorInfo.FIXED.
                    if (!colorEditBottomFragment.getColorInfo().getColorSource().isEmpty() && colorEditBottomFragment.getColorInfo().getColorSource().size() == 1) {
                        colorEditBottomFragment.getColorInfo().setColorSource(CollectionsKt.arrayListOf(colorEditBottomFragment.getColorInfo().getColorSource().get(0), ColorInfo.FIXED));
                    }
                }
            } else if (typeName.equals("Normal")) {
                // Normal hides the whole controls block, so the individual bars keep whatever
                // visibility they last had.
                colorEditBottomFragment.getBinding().controlsLayout.setVisibility(View.GONE);
                colorEditBottomFragment.getBinding().subtitleView.setVisibility(View.GONE);
                // Normal needs exactly one color: an empty list gets "#FFFFFFFF", a two-entry list
                // keeps only its first entry, and longer lists are not trimmed.
                if (colorEditBottomFragment.getColorInfo().getHexCode().isEmpty()) {
                    colorEditBottomFragment.getColorInfo().setHexCode(CollectionsKt.arrayListOf("#FFFFFFFF"));
                } else if (colorEditBottomFragment.getColorInfo().getHexCode().size() == 2) {
                    colorEditBottomFragment.getColorInfo().setHexCode(CollectionsKt.arrayListOf(colorEditBottomFragment.getColorInfo().getHexCode().get(0)));
                }
                // Same rule for sources: an empty list gets one FIXED entry, and a two-entry list
                // drops to its first.
                if (colorEditBottomFragment.getColorInfo().getColorSource().isEmpty()) {
                    colorEditBottomFragment.getColorInfo().setColorSource(CollectionsKt.arrayListOf(ColorInfo.FIXED));
                } else if (colorEditBottomFragment.getColorInfo().getColorSource().size() == 2) {
                    colorEditBottomFragment.getColorInfo().setColorSource(CollectionsKt.arrayListOf(colorEditBottomFragment.getColorInfo().getColorSource().get(0)));
                }
            }
        } else if (typeName.equals("Linear")) {
            colorEditBottomFragment.getBinding().controlsLayout.setVisibility(View.VISIBLE);
            colorEditBottomFragment.getBinding().subtitleView.setVisibility(View.VISIBLE);
            colorEditBottomFragment.getBinding().sizeBar.setVisibility(View.VISIBLE);
            colorEditBottomFragment.getBinding().shadowBar.setVisibility(View.VISIBLE);
            colorEditBottomFragment.getBinding().blurBar.setVisibility(View.VISIBLE);
            colorEditBottomFragment.getBinding().spacingBar.setVisibility(View.GONE);
            colorEditBottomFragment.getBinding().alphaBar.setVisibility(View.GONE);
            colorEditBottomFragment.getBinding().rotationBar.setVisibility(View.GONE);
            if (!colorEditBottomFragment.getColorInfo().getHexCode().isEmpty() && colorEditBottomFragment.getColorInfo().getHexCode().size() == 1) {
                colorEditBottomFragment.getColorInfo().setHexCode(CollectionsKt.arrayListOf(colorEditBottomFragment.getColorInfo().getHexCode().get(0), "#FF000000"));
            }
            if (!colorEditBottomFragment.getColorInfo().getColorSource().isEmpty() && colorEditBottomFragment.getColorInfo().getColorSource().size() == 1) {
                colorEditBottomFragment.getColorInfo().setColorSource(CollectionsKt.arrayListOf(colorEditBottomFragment.getColorInfo().getColorSource().get(0), ColorInfo.FIXED));
            }
        }
        // Stores the index rather than the label, and runs for every position, including labels
        // that matched no branch.
        colorEditBottomFragment.getColorInfo().setType(position);
        Context requireContext = colorEditBottomFragment.requireContext();
        Objects.requireNonNull(requireContext);
        // Runs after setType so the refresh sees the new type; requireContext throws if the
        // fragment is detached.
        com.galnerel.edit.studio.MainActivity.refresh(requireContext);
        colorEditBottomFragment.updateColorPreview();
    }
}
