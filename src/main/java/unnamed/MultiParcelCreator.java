/*
 * Acts as one Parcelable.Creator for 26 unrelated types, selected by the type index given at
 * construction. createFromParcel reads a parcel into the type for that index, and newArray builds
 * a typed array for the same index, so both switches must keep the same numbering. Indexes 0 to 19
 * read plain values or hand off to another creator or to a parcel constructor. Indexes 20 and up
 * decode the SafeParcel layout, reading tagged fields until the object's end. Any index above 24,
 * or below 0, takes the default branch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.jaredrummler.android.processes.models.ProcFile;
import com.jaredrummler.android.processes.models.Stat;
import com.jaredrummler.android.processes.models.Statm;
import com.jaredrummler.android.processes.models.Status;
import com.r.launcher.compat.PinItemRequestCompat;
import com.r.launcher.util.PendingRequestArgs;
import com.r.launcher.widget.WidgetAddFlowHandler;

public final class MultiParcelCreator implements android.os.Parcelable.Creator {
    /**
     * Fixed per instance; this one index drives both createFromParcel and newArray.
     */
    public final int type;

    public MultiParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads from the parcel's current position, so the caller must have positioned it at the start
     * of one object of this creator's type.
     */
    public final Object createFromParcel(Parcel parcel) {
        // Cases 0 to 4 read one primitive and store it straight into the new observable's mValue,
        // so the parcel must hold exactly that primitive at the current position.
        switch (this.type) {
            case 0: {
                double readDouble = parcel.readDouble();
                ObservableDouble observableDouble = new ObservableDouble();
                observableDouble.mValue = readDouble;
                return observableDouble;
            }
            case 1: {
                float readFloat = parcel.readFloat();
                ObservableFloat observableFloat = new ObservableFloat();
                observableFloat.mValue = readFloat;
                return observableFloat;
            }
            case 2: {
                int readInt = parcel.readInt();
                ObservableInt observableInt = new ObservableInt();
                observableInt.mValue = readInt;
                return observableInt;
            }
            case 3: {
                long readLong = parcel.readLong();
                ObservableLong observableLong = new ObservableLong();
                observableLong.mValue = readLong;
                return observableLong;
            }
            case 4: {
                // The short was written as an int and is narrowed here; an out-of-range int wraps,
                // so 70000 becomes 4464.
                short readShort = (short) parcel.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.mValue = readShort;
                return observableShort;
            }
            case 5:
                // Cases 5 and 12 to 15 hand the parcel to those types' own CREATOR, while cases
                // 10, 16, 17 and 19 pass it to a constructor that reads it.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 6:
                // Cases 6 to 9 read one primitive and pass it in as the initial value of a
                // snapshot state.
                return new ParcelableSnapshotMutableDoubleState(parcel.readDouble());
            case 7:
                return new ParcelableSnapshotMutableFloatState(parcel.readFloat());
            case 8:
                return new ParcelableSnapshotMutableIntState(parcel.readInt());
            case 9:
                return new ParcelableSnapshotMutableLongState(parcel.readLong());
            case 10:
                return new PendingRequestArgs(parcel);
            case 11: {
                // A null class loader leaves type lookup to the default loader; the parcelable
                // that was read is wrapped as it is.
                Parcelable readParcelable = parcel.readParcelable(null);
                return new PinItemRequestCompat(readParcelable);
            }
            case 12:
                return ProcFile.CREATOR.createFromParcel(parcel);
            case 13:
                return Stat.CREATOR.createFromParcel(parcel);
            case 14:
                return Statm.CREATOR.createFromParcel(parcel);
            case 15:
                return Status.CREATOR.createFromParcel(parcel);
            case 16:
                return new WallpaperColorWrap(parcel);
            case 17:
                return new WidgetAddFlowHandler(parcel);
            case 18:
                // Java evaluates arguments left to right, so this reads four strings and then four
                // ints, which must be the order in which they were written.
                return new WidgetConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 19:
                return new WrappedParcelable(parcel);
            case 20: {
                // validateObjectHeader reads the object header and returns the position where this
                // object's data ends; the loop then reads one field header at a time until the
                // parcel position reaches that end.
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < objectEnd) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field 1 is kept; any other field is skipped by its own size, so extra
                    // fields in the data are passed over.
                    if (SafeParcelReader.getFieldId(readHeader) == 1) {
                        str = SafeParcelReader.createString(parcel, readHeader);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    }
                }
                // ensureAtEnd checks that reading stopped exactly at the end position. A field
                // that never appears keeps its default, which is null here.
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                return new ads_mobile_sdk.dg0(str);
            }
            case 21: {
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                // Int fields that are absent stay 0 and absent strings stay null; a field id seen
                // twice keeps the later value.
                int first = 0;
                int second = 0;
                int fifth = 0;
                String str = null;
                String str2 = null;
                // For example, a parcel holding only fields 2 and 5 leaves first at 0, sets second
                // and fifth from the ints read, and leaves both strings null.
                while (parcel.dataPosition() < objectEnd) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        first = SafeParcelReader.readInt(parcel, readHeader);
                    } else if (fieldId == 2) {
                        second = SafeParcelReader.readInt(parcel, readHeader);
                    } else if (fieldId == 3) {
                        str = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId == 4) {
                        str2 = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        fifth = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                // Constructor order differs from field id order: field 5 goes third, ahead of the
                // two strings from fields 3 and 4.
                return new ads_mobile_sdk.ei2(first, second, fifth, str, str2);
            }
            case 22: {
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                int first = 0;
                int third = 0;
                // bytes stays null when field 2 is absent, so gi2 can receive a null array.
                while (parcel.dataPosition() < objectEnd) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        first = SafeParcelReader.readInt(parcel, readHeader);
                    } else if (fieldId == 2) {
                        bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        third = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                // The byte array from field 2 goes first, before the ints from fields 1 and 3.
                return new ads_mobile_sdk.gi2(bytes, first, third);
            }
            case 23: {
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                int i = 0;
                while (parcel.dataPosition() < objectEnd) {
                    // Each pass checks the id, so fields are accepted in any order; field 1 is the
                    // string and field 2 the int.
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        str = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        i = SafeParcelReader.readInt(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                return new ads_mobile_sdk.pk0(str, i);
            }
            case 24: {
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                int i = 0;
                String str = null;
                String str2 = null;
                while (parcel.dataPosition() < objectEnd) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        i = SafeParcelReader.readInt(parcel, readHeader);
                    } else if (fieldId == 2) {
                        str = SafeParcelReader.createString(parcel, readHeader);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        str2 = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                // Here the arguments follow field id order: 1, 2, 3.
                return new ads_mobile_sdk.rs0(i, str, str2);
            }
            default: {
                // Covers index 25 and every other unlisted value: field 1 is an int, field 2 a
                // byte array, and unknown ids are skipped.
                int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                int i = 0;
                while (parcel.dataPosition() < objectEnd) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader);
                    if (fieldId == 1) {
                        i = SafeParcelReader.readInt(parcel, readHeader);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, objectEnd);
                return new ads_mobile_sdk.ts0(i, bytes);
            }
        }
    }

    public final Object[] newArray(int i) {
        // Mirrors createFromParcel, so each index returns an array of the type that index creates,
        // with default again giving ts0. A negative size throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new ObservableDouble[i];
            case 1:
                return new ObservableFloat[i];
            case 2:
                return new ObservableInt[i];
            case 3:
                return new ObservableLong[i];
            case 4:
                return new ObservableShort[i];
            case 5:
                return new ParcelImpl[i];
            case 6:
                return new ParcelableSnapshotMutableDoubleState[i];
            case 7:
                return new ParcelableSnapshotMutableFloatState[i];
            case 8:
                return new ParcelableSnapshotMutableIntState[i];
            case 9:
                return new ParcelableSnapshotMutableLongState[i];
            case 10:
                return new PendingRequestArgs[i];
            case 11:
                return new PinItemRequestCompat[i];
            case 12:
                return new ProcFile[i];
            case 13:
                return new Stat[i];
            case 14:
                return new Statm[i];
            case 15:
                return new Status[i];
            case 16:
                return new WallpaperColorWrap[i];
            case 17:
                return new WidgetAddFlowHandler[i];
            case 18:
                return new WidgetConfig[i];
            case 19:
                return new WrappedParcelable[i];
            case 20:
                return new ads_mobile_sdk.dg0[i];
            case 21:
                return new ads_mobile_sdk.ei2[i];
            case 22:
                return new ads_mobile_sdk.gi2[i];
            case 23:
                return new ads_mobile_sdk.pk0[i];
            case 24:
                return new ads_mobile_sdk.rs0[i];
            default:
                return new ads_mobile_sdk.ts0[i];
        }
    }
}
