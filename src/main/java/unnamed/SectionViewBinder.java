package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * Binds one picker section: its view is added to the section container, and the content frame the
 * picker hid while it built the sections is shown.
 */
public final class SectionViewBinder implements Consumer {
    public final IconThemePickerFragment fragment;
    public final View contentView;
    public final View root;
    public final ViewGroup sectionContainer;

    public SectionViewBinder(IconThemePickerFragment fragment, View contentView, View root, ViewGroup sectionContainer) {
        this.fragment = fragment;
        this.contentView = contentView;
        this.root = root;
        this.sectionContainer = sectionContainer;
    }

    @Override
    public void accept(Object value) {
        View sectionView = ((Releasable2) value).createView(fragment.getContext());
        if (sectionView != null) {
            sectionContainer.addView(sectionView);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
