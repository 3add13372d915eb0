package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment;

/**
 * One creator for three saved-state types chosen by kind. createFromParcel and newArray must use
 * the same mapping.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    /**
     * kind=0 ParcelableSnapshotMutableState, kind=1 AbsSavedState, otherwise Fragment.SavedState
     */
    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    public static ParcelableSnapshotMutableState readMutableState(Parcel source, ClassLoader loader) {
        // Falls back to this class's loader when none is given, so the one-argument
        // createFromParcel can still resolve app classes.
        Object newValue = source.readValue(
                loader != null ? loader : SavedStateCreator.class.getClassLoader());
        int readInt = source.readInt();
        // Policy codes 0, 1 and 2 must match the order used when the state was written. Any other
        // code throws.
        MutationPolicy newPolicy = (readInt == 0) ? Alignments.NEVER_EQUAL_POLICY :
                (readInt == 1) ? AndroidCompat2.STRUCTURAL_EQUALITY_POLICY :
                        (readInt == 2) ? Alignments.REFERENTIAL_EQUALITY_POLICY :
                                null;
        if (newPolicy == null) {
            ApiCompat2.throwIllegalState(StringUtils.concat(readInt, "Unsupported MutableState policy ", " was restored"));
            return null;
        }
        return new ParcelableSnapshotMutableState<>(newValue, newPolicy);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return switch (kind) {
            case 0 -> readMutableState(source, null);
            case 1 -> {
                // EMPTY_STATE is written with a null super state, so a non-null one means the
                // parcel does not match and is rejected.
                Parcelable superState = source.readParcelable(null);
                if (superState != null) {
                    ApiCompat2.throwIllegalState("superState must be null");
                    yield null;
                }
                yield AbsSavedState.EMPTY_STATE;
            }
            default -> new Fragment.SavedState(source, null);
        };
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return switch (kind) {
            case 0 -> readMutableState(source, loader);
            case 1 -> {
                Parcelable superState = source.readParcelable(loader);
                if (superState != null) {
                    ApiCompat2.throwIllegalState("superState must be null");
                    yield null;
                }
                yield AbsSavedState.EMPTY_STATE;
            }
            default -> new Fragment.SavedState(source, loader);
        };
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (kind) {
            case 0 -> new ParcelableSnapshotMutableState[size];
            case 1 -> new AbsSavedState[size];
            default -> new Fragment.SavedState[size];
        };
    }
}
