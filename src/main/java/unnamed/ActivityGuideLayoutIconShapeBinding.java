/*
 * Holds direct references to the views of the guide's icon-shape page, looked up once by id in the
 * constructor so callers avoid repeated findViewById. The root itself is kept as guideRoot, and
 * every other field is a view found under it. A field is null if its id is absent from the
 * inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * The binding of activity_guide_layout_icon_shape: the launcher guide's icon preview grid, its
 * eight shape choices and the skip button. The layout binds no variables.
 */
public final class ActivityGuideLayoutIconShapeBinding extends ViewDataBinding {
    /**
     * The same view that was passed in as root, not a child of it.
     */
    public final View guideRoot;
    public final View skipButton;
    public final GridLayout previewGrid;
    /**
     * Eight preview icon fields, numbered 1 to 8 after their ids.
     */
    public final ImageView previewIcon1;
    public final ImageView previewIcon2;
    public final ImageView previewIcon3;
    public final ImageView previewIcon4;
    public final ImageView previewIcon5;
    public final ImageView previewIcon6;
    public final ImageView previewIcon7;
    public final ImageView previewIcon8;
    /**
     * One view per shape choice, eight in all, each named after its id.
     */
    public final View circleOption;
    public final View heartOption;
    public final View roundSquareOption;
    public final View squircleOption;
    public final View shape4Option;
    public final View lemonOption;
    public final View teardropOption;
    public final View iosRoundSquareOption;

    public ActivityGuideLayoutIconShapeBinding(View root) {
        // Created with no binding component and zero observed fields, which matches the empty
        // executeBindings.
        super(root, 0, null);
        guideRoot = root;
        skipButton = root.findViewById(R.id.guide_skip);
        previewGrid = root.findViewById(R.id.guide_preview_grid);
        previewIcon1 = root.findViewById(R.id.guide_preview_icon_1);
        previewIcon2 = root.findViewById(R.id.guide_preview_icon_2);
        previewIcon3 = root.findViewById(R.id.guide_preview_icon_3);
        previewIcon4 = root.findViewById(R.id.guide_preview_icon_4);
        previewIcon5 = root.findViewById(R.id.guide_preview_icon_5);
        previewIcon6 = root.findViewById(R.id.guide_preview_icon_6);
        previewIcon7 = root.findViewById(R.id.guide_preview_icon_7);
        previewIcon8 = root.findViewById(R.id.guide_preview_icon_8);
        circleOption = root.findViewById(R.id.guide_shape_circle);
        heartOption = root.findViewById(R.id.guide_shape_heart);
        roundSquareOption = root.findViewById(R.id.guide_shape_round_square);
        squircleOption = root.findViewById(R.id.guide_shape_squircle);
        shape4Option = root.findViewById(R.id.guide_shape_shape4);
        lemonOption = root.findViewById(R.id.guide_shape_lemon);
        teardropOption = root.findViewById(R.id.guide_shape_teardrop);
        iosRoundSquareOption = root.findViewById(R.id.guide_shape_ios_round_square);
        // Tags the root with this binding after all lookups are done, so the data binding library
        // can get the binding back from the view.
        setRootTag(root);
    }

    /**
     * Nothing to execute because no variables are bound. For the same reason hasPendingBindings
     * always reports false.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
