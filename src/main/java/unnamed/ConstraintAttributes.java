/*
 * Holds values read from a styled attribute set for one constraint element. parseAttributes
 * obtains the ConstraintStyleables attributes and translates each present styleable index through
 * ATTR_INDEX_MAP into a case number. It stores each value in the field that case owns, mostly
 * keeping the current field value as the fallback. copyFrom transfers part of that state from
 * another instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class ConstraintAttributes {
    /**
     * Set to true as soon as parseAttributes runs, even if the set holds none of the mapped
     * attributes.
     */
    public boolean applied = false;
    public int dimensionValue;

    public int flagValue;
    public float floatRatio;
    public float floatOffset;
    public float floatSetting;
    public int intSetting;
    public int intValue;
    public int referenceId;
    public String referenceName;
    public int referenceType;
    public int sizeValue;
    public String stringValue;
    // Maps styleable indices to the attribute cases handled in parseAttributes.
    public static final SparseIntArray ATTR_INDEX_MAP = new SparseIntArray();

    static {
        // Keys are styleable indices and values are case numbers; for example, index 3 is read
        // into floatRatio by case 1.
        ATTR_INDEX_MAP.append(3, 1);
        ATTR_INDEX_MAP.append(5, 2);
        ATTR_INDEX_MAP.append(9, 3);
        ATTR_INDEX_MAP.append(2, 4);
        ATTR_INDEX_MAP.append(1, 5);
        ATTR_INDEX_MAP.append(0, 6);
        ATTR_INDEX_MAP.append(4, 7);
        ATTR_INDEX_MAP.append(8, 8);
        ATTR_INDEX_MAP.append(7, 9);
        ATTR_INDEX_MAP.append(6, 10);
    }

    /**
     * Copies applied, dimensionValue, stringValue, intSetting, flagValue, floatRatio and
     * floatSetting only; floatOffset, intValue, sizeValue and the reference fields keep this
     * instance's own values.
     */
    public final void copyFrom(ConstraintAttributes constraintAttributes) {
        this.applied = constraintAttributes.applied;
        this.dimensionValue = constraintAttributes.dimensionValue;
        this.stringValue = constraintAttributes.stringValue;
        this.intSetting = constraintAttributes.intSetting;
        this.flagValue = constraintAttributes.flagValue;
        this.floatRatio = constraintAttributes.floatRatio;
        this.floatSetting = constraintAttributes.floatSetting;
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ConstraintStyleables.attributes);
        this.applied = true;
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes actually present in the set are visited, so fields for absent attributes
        // keep their prior values.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // SparseIntArray.get returns 0 for an unmapped index, which reaches the default branch
            // and is skipped.
            switch (ATTR_INDEX_MAP.get(index)) {
                case 1:
                    this.floatRatio = obtainStyledAttributes.getFloat(index, this.floatRatio);
                    break;
                case 2:
                    this.intSetting = obtainStyledAttributes.getInt(index, this.intSetting);
                    break;
                case 3:
                    // A value of type 3 is taken as text; any other value is read as an integer
                    // index into BaseFunction.names, so that integer must lie within the array.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        this.stringValue = obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        int resourceId = obtainStyledAttributes.getInteger(index, 0);
                        this.stringValue = BaseFunction.names[resourceId];
                        break;
                    }
                case 4:
                    // Uses 0 as the fallback, unlike most cases, which fall back to the field's
                    // current value.
                    this.flagValue = obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.dimensionValue = androidx.constraintlayout.widget.e.l(obtainStyledAttributes, index, this.dimensionValue);
                    break;
                case 6:
                    this.intValue = obtainStyledAttributes.getInteger(index, this.intValue);
                    break;
                case 7:
                    this.floatSetting = obtainStyledAttributes.getFloat(index, this.floatSetting);
                    break;
                case 8:
                    this.sizeValue = obtainStyledAttributes.getInteger(index, this.sizeValue);
                    break;
                case 9:
                    this.floatOffset = obtainStyledAttributes.getFloat(index, this.floatOffset);
                    break;
                case 10:
                    int i2;
                    TypedValue peekValue = obtainStyledAttributes.peekValue(index);
                    // Type 1 stores a resource id; referenceType becomes -2 only when that id is
                    // not -1.
                    if (peekValue.type == 1) {
                        this.referenceId = obtainStyledAttributes.getResourceId(index, -1);
                        i2 = this.referenceId;
                        if (i2 != -1) {
                            this.referenceType = -2;
                        }
                        break;
                    } else if (peekValue.type == 3) {
                        this.referenceName = obtainStyledAttributes.getString(index);
                        // A string with a slash after its first character is also resolved to a
                        // resource id with type -2; any other string leaves referenceType at -1
                        // with only referenceName set.
                        if (this.referenceName.indexOf("/") > 0) {
                            this.referenceId = obtainStyledAttributes.getResourceId(index, -1);
                            this.referenceType = -2;
                            break;
                        }
                        this.referenceType = -1;
                        break;
                    }
                    // For other value types the integer itself goes into referenceType, with
                    // referenceId as the fallback.
                    this.referenceType = obtainStyledAttributes.getInteger(index, this.referenceId);
                    break;
                default:
                    break;
            }
        }
        // Recycled once after the loop; the TypedArray must not be read after this.
        obtainStyledAttributes.recycle();
    }
}
