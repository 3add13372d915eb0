/*
 * Binds the adaptive-icon settings layout to typed view fields and has no data variables. The
 * static block maps each view id to a slot number. The constructor has mapBindings walk the
 * inflated tree once and fill a 58-slot array by those slots, then casts each slot into a final
 * field. mDirtyFlags is the only mutable state: the constructor marks it dirty and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it, each under a lock on the
 * binding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class ActivityAdaptiveiconBinding extends ViewDataBinding {
    /**
     * Maps a view resource id to the slot its view takes in the array built by mapBindings; it is
     * filled once in the static initializer and shared by every instance. Slots start at 1 because
     * slot 0 holds the root layout, and the largest, 57, must stay below the array size passed to
     * mapBindings.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final ImageView backButton;
    public final FrameLayout contentFrame;
    public final LinearLayout enableIconShapeLayout;
    /**
     * The twelve flower buttons take slots 13 to 24 in the id map in number order, so
     * flower1Button reads slot 13 and flower12Button reads slot 24.
     */
    public final RadioButton flower10Button;
    public final RadioButton flower11Button;
    public final RadioButton flower12Button;
    public final RadioButton flower1Button;
    public final RadioButton flower2Button;
    public final RadioButton flower3Button;
    public final RadioButton flower4Button;
    public final RadioButton flower5Button;
    public final RadioButton flower6Button;
    public final RadioButton flower7Button;
    public final RadioButton flower8Button;
    public final RadioButton flower9Button;
    public final LinearLayout flowerShapeContainer;
    public final RelativeLayout fragmentContainer;
    public final SwitchCompat iconThemeMaskingSwitch;
    /**
     * Any nonzero bit means a rebind is owed. It is read and written here only inside
     * synchronized(this) blocks, because Java does not guarantee that long writes are atomic, so
     * the lock also keeps a reader from seeing a half-written value.
     */
    public long mDirtyFlags;
    public final LinearLayout previewIconsLayout;
    public final RadioButton shape10Button;
    public final RadioButton shape11Button;
    public final RadioButton shape12Button;
    public final RadioButton shape13Button;
    public final RadioButton shape14Button;
    public final RadioButton shape15Button;
    public final RadioButton shape1Button;
    public final RadioButton shape2Button;
    public final RadioButton shape3Button;
    public final RadioButton shape4Button;
    public final RadioButton shape5Button;
    public final RadioButton shape6Button;
    public final RadioButton shape7Button;
    public final RadioButton shape8Button;
    public final RadioButton shape9Button;
    public final RadioButton shapeAmberButton;
    public final RadioButton shapeCircleButton;
    public final GridLayout shapeGroup;
    public final RadioButton shapeHeartButton;
    public final RadioButton shapeHexagonButton;
    public final RadioButton shapeHiveButton;
    public final RadioButton shapeLemonButton;
    public final RadioButton shapeNoneButton;
    public final RadioButton shapeOctagonButton;
    public final TextView shapeOtherTitle;
    public final RadioButton shapeRoundPentagonButton;
    public final RadioButton shapeRoundRectangleButton;
    public final RadioButton shapeRoundedSquareButton;
    public final RadioButton shapeSquareButton;
    public final RadioButton shapeSquareSmallCornersButton;
    public final RadioButton shapeSquircleButton;
    public final RadioButton shapeStampButton;
    public final RadioButton shapeStarButton;
    public final RadioButton shapeTeardropButton;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 2 set by the constructor.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        // The numbers here are the indexes the constructor reads by. Changing one without changing
        // the matching bindings[...] read puts a different view, or a view of the wrong type, into
        // a field.
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.fragment_container, 1);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.back, 2);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.preview_icons, 3);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.legacy_icon, 4);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.content, 5);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.main_settings, 6);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.enable_icon_shape, 7);
        // These two keys are platform ids (android.R.id) rather than app ids; mapBindings matches
        // them the same way as long as the layout uses those ids.
        VIEW_ID_TO_INDEX.put(android.R.id.title, 8);
        VIEW_ID_TO_INDEX.put(android.R.id.widget_frame, 9);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.icon_theme_masking, 10);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_group, 11);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.flower_shape_container, 12);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_1, 13);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_2, 14);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_3, 15);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_4, 16);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_5, 17);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_6, 18);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_7, 19);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_8, 20);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_9, 21);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_10, 22);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_11, 23);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_flower_12, 24);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_other_title, 25);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_none, 26);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_square_small_corners, 27);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_rounded_square, 28);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_squircle, 29);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_square, 30);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_circle, 31);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_teardrop, 32);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_hexagon, 33);
        // shape_4 takes slot 34 among the named shapes instead of sitting with shape_1 to shape_15
        // at 44 to 57, so the numbered shapes are not contiguous: shape4Button reads bindings[34]
        // while shape5Button reads bindings[47].
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_4, 34);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_amber, 35);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_stamp, 36);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_octagon, 37);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_lemon, 38);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_hive, 39);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_round_pentagon, 40);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_round_rectangle, 41);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_heart, 42);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_star, 43);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_1, 44);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_2, 45);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_3, 46);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_5, 47);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_6, 48);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_7, 49);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_8, 50);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_9, 51);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_10, 52);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_11, 53);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_12, 54);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_13, 55);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_14, 56);
        VIEW_ID_TO_INDEX.put(com.r.launcher.cool.R.id.shape_15, 57);
    }

    /**
     * Expects root to be the inflated activity_adaptiveicon tree whose top view is a LinearLayout.
     * Any other tree leaves fields null where ids are missing, or throws ClassCastException in the
     * casts below.
     */
    public ActivityAdaptiveiconBinding(View root) {
        // The 0 says this binding observes no observable fields or LiveData, and null means no
        // binding component is supplied.
        super(root, 0, null);
        this.mDirtyFlags = -1L;
        // Walks the tree under root once and returns 58 slots. Each view whose id is a key in
        // VIEW_ID_TO_INDEX lands at its mapped slot and the root lands at slot 0. A mapped id that
        // is absent from the layout leaves its slot null.
        Object[] bindings = mapBindings(root, 58, null, VIEW_ID_TO_INDEX);
        // A cast fails here, during construction rather than on later use, if the view carrying
        // that id is of another class, for example if back is not an ImageView.
        this.backButton = (ImageView) bindings[2];
        this.contentFrame = (FrameLayout) bindings[5];
        this.enableIconShapeLayout = (LinearLayout) bindings[7];
        this.flowerShapeContainer = (LinearLayout) bindings[12];
        this.fragmentContainer = (RelativeLayout) bindings[1];
        this.iconThemeMaskingSwitch = (SwitchCompat) bindings[10];
        this.previewIconsLayout = (LinearLayout) bindings[3];
        this.shape10Button = (RadioButton) bindings[52];
        this.shape11Button = (RadioButton) bindings[53];
        this.shape12Button = (RadioButton) bindings[54];
        this.shape13Button = (RadioButton) bindings[55];
        this.shape14Button = (RadioButton) bindings[56];
        this.shape15Button = (RadioButton) bindings[57];
        this.shape1Button = (RadioButton) bindings[44];
        this.shape2Button = (RadioButton) bindings[45];
        this.shape3Button = (RadioButton) bindings[46];
        // Slot 34 comes from the static map and not from the button's number; shape5Button below
        // jumps to 47.
        this.shape4Button = (RadioButton) bindings[34];
        this.shape5Button = (RadioButton) bindings[47];
        this.shape6Button = (RadioButton) bindings[48];
        this.shape7Button = (RadioButton) bindings[49];
        this.shape8Button = (RadioButton) bindings[50];
        this.shape9Button = (RadioButton) bindings[51];
        this.shapeAmberButton = (RadioButton) bindings[35];
        this.shapeCircleButton = (RadioButton) bindings[31];
        this.shapeGroup = (GridLayout) bindings[11];
        this.shapeHeartButton = (RadioButton) bindings[42];
        this.shapeHexagonButton = (RadioButton) bindings[33];
        this.shapeHiveButton = (RadioButton) bindings[39];
        this.shapeLemonButton = (RadioButton) bindings[38];
        this.shapeNoneButton = (RadioButton) bindings[26];
        this.shapeOctagonButton = (RadioButton) bindings[37];
        this.shapeOtherTitle = (TextView) bindings[25];
        this.shapeRoundPentagonButton = (RadioButton) bindings[40];
        this.shapeRoundRectangleButton = (RadioButton) bindings[41];
        this.shapeRoundedSquareButton = (RadioButton) bindings[28];
        this.shapeSquareButton = (RadioButton) bindings[30];
        this.shapeSquareSmallCornersButton = (RadioButton) bindings[27];
        this.shapeSquircleButton = (RadioButton) bindings[29];
        this.shapeStampButton = (RadioButton) bindings[36];
        this.shapeStarButton = (RadioButton) bindings[43];
        this.shapeTeardropButton = (RadioButton) bindings[32];
        this.flower10Button = (RadioButton) bindings[22];
        this.flower11Button = (RadioButton) bindings[23];
        this.flower12Button = (RadioButton) bindings[24];
        this.flower1Button = (RadioButton) bindings[13];
        this.flower2Button = (RadioButton) bindings[14];
        this.flower3Button = (RadioButton) bindings[15];
        this.flower4Button = (RadioButton) bindings[16];
        this.flower5Button = (RadioButton) bindings[17];
        this.flower6Button = (RadioButton) bindings[18];
        this.flower7Button = (RadioButton) bindings[19];
        this.flower8Button = (RadioButton) bindings[20];
        this.flower9Button = (RadioButton) bindings[21];
        ((LinearLayout) bindings[0]).setTag("layout/activity_adaptiveicon_0");
        // Stores this binding on the root view so it can later be found from that view, for
        // example through DataBindingUtil.getBinding. The root LinearLayout has already been
        // tagged with its layout name on the line above.
        setRootTag(root);
        synchronized (this) {
            // Replaces the -1 used during setup with a nonzero value, so hasPendingBindings
            // reports true until the first executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it now, so the flags drop to 0 only after
        // that scheduled pass runs.
        requestRebind();
    }
}
