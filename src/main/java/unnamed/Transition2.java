/*
 * Holds the settings of one transition from a source set id to a target set id. It can be read
 * from XML attributes, built for a given target, or copied from a template. The XML constructor
 * starts duration and layoutMode from the scene, then overrides each field for which a Transition
 * styleable attribute is present. Along the way it stores layout-backed sets in the scene's sparse
 * array and resolves xml-backed ones through the scene. A transition read from XML without a
 * source id is marked abstract.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.e;

import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class Transition2 {
    public int id;
    /**
     * Only the XML constructor sets this, and only when no source id was given.
     */
    public boolean isAbstract;
    public int targetSetId;
    public int sourceSetId;
    /**
     * 0 by default, -1 for an easing string, -2 for an interpolator resource, and otherwise an
     * integer read from the attribute.
     */
    public int interpolatorType;
    public String interpolatorString;
    public int interpolatorId;
    /**
     * The XML constructor never leaves this below 8.
     */
    public int duration;
    public float stagger;
    /**
     * The copying constructor shares its template's list object instead of building a new one.
     */
    public ArrayList keyFrames;
    public KeyAttributes keyAttributes;
    public final ArrayList listeners;
    public int autoMode;
    public boolean disabled;
    public int arcMode;
    public int layoutMode;
    public int flags;
    public final MotionScene scene;

    public Transition2(MotionScene motionScene, Context context, XmlResourceParser xmlResourceParser) {
        this.id = -1;
        this.isAbstract = false;
        this.targetSetId = -1;
        this.sourceSetId = -1;
        this.interpolatorType = 0;
        this.interpolatorString = null;
        this.interpolatorId = -1;
        this.duration = 400;
        this.stagger = 0.0f;
        this.keyFrames = new ArrayList();
        this.keyAttributes = null;
        this.listeners = new ArrayList();
        this.autoMode = 0;
        this.disabled = false;
        this.arcMode = -1;
        this.flags = 0;
        // Duration starts from motionScene.j and layoutMode from motionScene.k, so the attributes
        // below override them.
        int i = motionScene.j;
        SparseArray sparseArray = motionScene.g;
        this.duration = i;
        this.layoutMode = motionScene.k;
        this.scene = motionScene;
        // Only attributes that are present are visited, so any field without its index keeps the
        // value set above. The indices are positions in ConstraintStyleables.TRANSITION.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ConstraintStyleables.TRANSITION);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            // For a layout resource, a new e is loaded by j(id, context) and appended to
            // motionScene.g under that id. For an xml resource, the id is replaced by what
            // motionScene.j(id, context) returns. A value that is not a reference yields -1, and
            // getResourceTypeName throws on it.
            if (index == 2) {
                this.targetSetId = obtainStyledAttributes.getResourceId(index, -1);
                String resourceTypeName = context.getResources().getResourceTypeName(this.targetSetId);
                if ("layout".equals(resourceTypeName)) {
                    e eVar = new e();
                    eVar.j(this.targetSetId, context);
                    sparseArray.append(this.targetSetId, eVar);
                } else if ("xml".equals(resourceTypeName)) {
                    this.targetSetId = motionScene.j(this.targetSetId, context);
                }
            } else if (index == 3) {
                this.sourceSetId = obtainStyledAttributes.getResourceId(index, this.sourceSetId);
                String resourceTypeName = context.getResources().getResourceTypeName(this.sourceSetId);
                if ("layout".equals(resourceTypeName)) {
                    e eVar2 = new e();
                    eVar2.j(this.sourceSetId, context);
                    sparseArray.append(this.sourceSetId, eVar2);
                } else if ("xml".equals(resourceTypeName)) {
                    this.sourceSetId = motionScene.j(this.sourceSetId, context);
                }
            } else if (index == 6) {
                // Type 1 is TypedValue.TYPE_REFERENCE and type 3 is TYPE_STRING. A reference
                // becomes an interpolator resource id, and any other type is read as an integer
                // mode.
                int i3 = obtainStyledAttributes.peekValue(index).type;
                if (i3 == 1) {
                    int resourceId2 = obtainStyledAttributes.getResourceId(index, -1);
                    this.interpolatorId = resourceId2;
                    if (resourceId2 != -1) {
                        this.interpolatorType = -2;
                    }
                } else if (i3 == 3) {
                    String string = obtainStyledAttributes.getString(index);
                    this.interpolatorString = string;
                    if (string != null) {
                        // A slash after the first character marks a resource path such as
                        // "@anim/x". A string without one, such as "cubic(0.2,0.2,0.8,0.8)", is
                        // kept as an easing string.
                        if (string.indexOf("/") > 0) {
                            this.interpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                            this.interpolatorType = -2;
                        } else {
                            this.interpolatorType = -1;
                        }
                    }
                } else {
                    this.interpolatorType = obtainStyledAttributes.getInteger(index, this.interpolatorType);
                }
            } else if (index == 4) {
                // A value under 8 is raised to 8, so 0 becomes 8.
                int i4 = obtainStyledAttributes.getInt(index, this.duration);
                this.duration = i4;
                if (i4 < 8) {
                    this.duration = 8;
                }
            } else if (index == 8) {
                this.stagger = obtainStyledAttributes.getFloat(index, this.stagger);
            } else if (index == 1) {
                this.autoMode = obtainStyledAttributes.getInteger(index, this.autoMode);
            } else if (index == 0) {
                this.id = obtainStyledAttributes.getResourceId(index, this.id);
            } else if (index == 9) {
                this.disabled = obtainStyledAttributes.getBoolean(index, this.disabled);
            } else if (index == 7) {
                // arcMode, layoutMode and flags fall back to fixed defaults instead of the current
                // field values.
                this.arcMode = obtainStyledAttributes.getInteger(index, -1);
            } else if (index == 5) {
                this.layoutMode = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == 10) {
                this.flags = obtainStyledAttributes.getInteger(index, 0);
            }
        }
        // Checked after the loop, so attribute order does not matter.
        if (this.sourceSetId == -1) {
            this.isAbstract = true;
        }
        // Returns the TypedArray to the framework, so it must not be read after this.
        obtainStyledAttributes.recycle();
    }

    /**
     * Builds a transition into target set i from the fixed source R.id.view_transition, using
     * motionScene.j and motionScene.k for duration and layoutMode. It is never marked abstract.
     */
    public Transition2(MotionScene motionScene, int i) {
        this.id = -1;
        this.isAbstract = false;
        this.targetSetId = -1;
        this.sourceSetId = -1;
        this.interpolatorType = 0;
        this.interpolatorString = null;
        this.interpolatorId = -1;
        this.duration = 400;
        this.stagger = 0.0f;
        this.keyFrames = new ArrayList();
        this.keyAttributes = null;
        this.listeners = new ArrayList();
        this.autoMode = 0;
        this.disabled = false;
        this.arcMode = -1;
        this.layoutMode = 0;
        this.flags = 0;
        this.id = -1;
        this.scene = motionScene;
        this.sourceSetId = R.id.view_transition;
        this.targetSetId = i;
        this.duration = motionScene.j;
        this.layoutMode = motionScene.k;
    }

    public Transition2(MotionScene motionScene, Transition2 transition2) {
        this.id = -1;
        this.isAbstract = false;
        this.targetSetId = -1;
        this.sourceSetId = -1;
        this.interpolatorType = 0;
        this.interpolatorString = null;
        this.interpolatorId = -1;
        this.duration = 400;
        this.stagger = 0.0f;
        this.keyFrames = new ArrayList();
        this.keyAttributes = null;
        this.listeners = new ArrayList();
        this.autoMode = 0;
        this.disabled = false;
        this.arcMode = -1;
        this.layoutMode = 0;
        this.flags = 0;
        this.scene = motionScene;
        this.duration = motionScene.j;
        // Copies interpolator, timing, arc, stagger, layout and key-frame settings. The id,
        // source, target, autoMode, disabled, flags, keyAttributes and listeners keep their
        // defaults. With a null template, layoutMode stays 0 instead of taking motionScene.k.
        if (transition2 != null) {
            this.arcMode = transition2.arcMode;
            this.interpolatorType = transition2.interpolatorType;
            this.interpolatorString = transition2.interpolatorString;
            this.interpolatorId = transition2.interpolatorId;
            this.duration = transition2.duration;
            this.keyFrames = transition2.keyFrames;
            this.stagger = transition2.stagger;
            this.layoutMode = transition2.layoutMode;
        }
    }
}
