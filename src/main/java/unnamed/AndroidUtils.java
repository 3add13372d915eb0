package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.ExtractedText;
import android.widget.PopupWindow;

import com.r.launcher.cool.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsAliasKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AndroidUtils {
    public static ExecutorService executor;
    public static AbstractCollection pendingItems;
    public static boolean enabled = true;
    public static String resourceBaseUrl = "https://res.example/newdroid/";
    public static Method setWindowLayoutTypeMethod;
    public static boolean windowLayoutTypeResolved;
    public static Field overlapAnchorField;
    public static boolean overlapAnchorResolved;
    public static final Object LOCK = new Object();
    public static final FloatPair UNIT_SCALE = new FloatPair(1.0F, 1.0F);
    public static final String[] WIDGET_ACTIONS = {"edit_widget"};
    public static final int[] WIDGET_TITLES = {R.string.ic_colorful_widget};
    public static final int[] WIDGET_ICONS = {R.drawable.ic_colorful_widget};
    /**
     * Fallback bounds for fake nodes whose parent is missing or detached.
     */
    public static final androidx.compose.ui.geometry.Rect defaultBounds = new androidx.compose.ui.geometry.Rect(0.0F, 0.0F, 10.0F, 10.0F);
    public static final SwitchingSupplier cachedFloatVector4 = new SwitchingSupplier(4);
    public static final SwitchingSupplier cachedFloatVector19 = new SwitchingSupplier(19);
    public static final ServiceFactory cachedVector4 = new ServiceFactory(4);

    /**
     * Precondition: no holder is mapped for a node with this id. If one is found with a non-null
     * holder, the check fails. Only the first key with a matching nodeId is examined.
     */
    public static final void checkNodeHolder(ViewsHandler viewsHandler, int nodeId) {
        Iterator iterator = ((Iterable) viewsHandler.getLayoutNodeToHolder().entrySet()).iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((SessionHandleImpl) ((Map.Entry) candidate).getKey()).nodeId != nodeId);
        Map.Entry entry = (Map.Entry) candidate;
        if (entry != null && entry.getValue() != null) {
            AssertionHelper.checkFailed();
        }
    }

    /**
     * On API 23 and above the platform setter is used. Below that, the private field is set by
     * reflection, and failures are silently ignored.
     */
    public static void setOverlapAnchor(PopupWindow window, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            CompatHelper.setPopupOverlapAnchor(window, overlapAnchor);
            return;
        }
        // Older platforms only expose this through the private field
        if (!overlapAnchorResolved) {
            try {
                (AndroidUtils.overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor")).setAccessible(true);
            } catch (NoSuchFieldException e) {}
            // Marked resolved even when the lookup failed, so the reflection is tried only once. A
            // null field then turns the call into a no-op.
            overlapAnchorResolved = true;
        }
        Field field = AndroidUtils.overlapAnchorField;
        if (field != null) {
            try {
                field.set(window, overlapAnchor);
            } catch (IllegalAccessException e) {}
        }
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int new_value) {
        if(((Build.VERSION.SDK_INT >= 23))){
            CompatHelper.setPopupWindowLayoutType(popupWindow, new_value);
            return;
        } else{
            if(!windowLayoutTypeResolved){
                try{
                    Method m = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", new Class[]{Integer.TYPE});
                    m.setAccessible(true);
                    setWindowLayoutTypeMethod = m;
                } catch(Exception e){
                }
                // Set even when the lookup failed, so the lookup is not repeated. A null method
                // means later calls do nothing.
                windowLayoutTypeResolved = true;
            }
            Method method = setWindowLayoutTypeMethod;
            if(method != null){
                try{
                    method.invoke(popupWindow, new_value);
                } catch(Exception e){
                }
            }
        }
    }

    /**
     * Expects the parser on a START_TAG (2) and returns once the matching END_TAG (3) is consumed,
     * skipping any nested elements.
     */
    public static void skipTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    /**
     * Damping ratio is always 1. Bit 2 of mask selects stiffness 1500 instead of 400, and bit 4
     * drops the visibility threshold.
     */
    public static SpringAnimationSpec springSpec(int mask, Object visibilityThreshold) {
        float stiffness = (mask & 2) != 0 ? 1500.0F : 400.0F;
        Object threshold = (mask & 4) != 0 ? null : visibilityThreshold;
        return new SpringAnimationSpec(1.0F, stiffness, threshold);
    }

    public static final ExtractedText toExtractedText(EditorValue value) {
        ExtractedText text = new ExtractedText();
        String content = value.annotatedText.text;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        // -1 reports the whole text as changed rather than a partial range.
        text.partialStartOffset = -1;
        long selection = value.selection;
        text.selectionStart = TextRanges.start(selection);
        text.selectionEnd = TextRanges.end(selection);
        // Flag 1 marks single-line text
        text.flags = !StringsAliasKt.o(value.annotatedText.text, '\n') ? 1 : 0;
        return text;
    }

    /**
     * Only roles 0, 1, 3, 5 and 6 map to a class name. Every other value returns null.
     */
    public static final String roleToClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        }
        if (role == 1) {
            return "android.widget.CheckBox";
        }
        if (role == 3) {
            return "android.widget.RadioButton";
        }
        if (role == 5) {
            return "android.widget.ImageView";
        }
        if (role == 6) {
            return "android.widget.Spinner";
        }
        return null;
    }

    /**
     * Any value outside -1..3 is reported as "Invalid".
     */
    public static String describeCapitalization(int i) {
        return ((i == -1)? "Unspecified": ((i == 0)? "None": ((i == 1)? "Characters": ((i == 2)? "Words": ((i == 3)? "Sentences": "Invalid")))));
    }

    /**
     * Bit 4 of mask replaces the given easing with Easings.DEFAULT.
     */
    public static TweenAnimationSpec tweenSpec(int durationMillis, EasingCurve easing, int mask) {
        EasingCurve curve = (mask & 4) != 0 ? Easings.DEFAULT : easing;
        return new TweenAnimationSpec(durationMillis, curve);
    }

    /**
     * Works on 3-bit groups (bits 0-2, 3-5, ...). Bit 0 of each group stays the same, the middle
     * bit becomes b1 OR b2 and the top bit becomes b1 AND b2. Bit 31 passes through unchanged.
     */
    public static final int shuffleBits(int bits) {
        int lowBits = 0x12492492 & bits;
        int highBits = 0x24924924 & bits;
        // Example: 0b100 gives 0b010, 0b010 stays 0b010, 0b110 stays 0b110.
        return bits & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public static void writeTextFile(String content, String path, String fileName) {
        try{
            java.io.File file = new java.io.File(path, fileName);
            // Writes UTF-8 and replaces any existing file. The directory must already exist.
            // Errors are only printed, so the caller cannot tell a failure happened.
            java.io.BufferedWriter bw = new java.io.BufferedWriter(new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "utf-8"));
            bw.write(content);
            bw.flush();
            bw.close();
        } catch(IOException e){
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * capacity -2 selects ChannelDefaults.DEFAULT_CAPACITY, -1 is the conflated case, 0 is
     * unbuffered and Integer.MAX_VALUE is unbounded. Any other value is a fixed buffer size.
     */
    public static ChannelBuffer createChannel(int capacity, int mask, OverflowStrategy overflow) {
        // Bit 1 of mask forces capacity 0 and bit 2 forces SUSPEND, whatever was passed.
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            overflow = OverflowStrategy.SUSPEND;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (overflow == OverflowStrategy.SUSPEND) {
                            return new ChannelBuffer(capacity);
                        }
                        return new ConflatedChannelBuffer(capacity, overflow);
                    }
                    return new ChannelBuffer(Integer.MAX_VALUE);
                }
                if (overflow == OverflowStrategy.SUSPEND) {
                    return new ChannelBuffer(0);
                }
                // Zero capacity with a dropping strategy still needs one slot to drop from.
                return new ConflatedChannelBuffer(1, overflow);
            }
            // The conflated case is only allowed with SUSPEND and becomes a one-slot DROP_OLDEST
            // buffer. Any other strategy throws.
            if (overflow == OverflowStrategy.SUSPEND) {
                OverflowStrategy dropOldest = OverflowStrategy.DROP_OLDEST;
                return new ConflatedChannelBuffer(1, dropOldest);
            }
            Errors.throwIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (overflow == OverflowStrategy.SUSPEND) {
            Object sentinel = ChannelBuffer.SENTINEL;
            int defaultCapacity = ChannelDefaults.DEFAULT_CAPACITY;
            return new ChannelBuffer(defaultCapacity);
        }
        return new ConflatedChannelBuffer(1, overflow);
    }

    /**
     * Bits 0x6 of changed describe state and bits 0x30 describe content. A parameter that reads as
     * unchanged sets bit 2 or 16 in dirty, and one that reads as changed sets 4 or 32.
     */
    public static final void menuHost(MenuState state, ComposableContent content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1985516685);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // Skips only when both state and content read as unchanged (0x12) and bit 0 is clear.
        if ((dirty & 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The two remembered slots are read in a fixed order, holder then dismiss. Reordering
            // them would swap the stored objects on the next pass.
            Object holder = composerImpl.rememberedValue();
            EmptyValue empty = DefaultHolder.ZERO;
            if (holder == empty) {
                holder = new MenuStateHolder();
                composerImpl.updateRememberedValue(holder);
            }
            MenuStateHolder stateHolder = (MenuStateHolder) holder;
            Object dismiss = composerImpl.rememberedValue();
            if (dismiss == empty) {
                dismiss = new DismissLambda(stateHolder, 7);
                composerImpl.updateRememberedValue(dismiss);
            }
            // Moves content's flag bits from 0x70 to 0x70000 for the callee, and marks its first
            // two parameters with 0x36.
            SharedHelpers.dropdownMenu(stateHolder, (Function0) dismiss, new ItemClickLambda(26, state, stateHolder), null,
                    state.getAnchor(), content, composerImpl, dirty << 12 & 0x70000 | 0x36);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda re-invokes this method with the original changed value, not with
            // dirty.
            scope.updateBlock = new RestartLambda(state, content, changed, 4);
        }
    }

    /**
     * Throws through Errors for a value whose type has no Bundle slot. A null value is stored as a
     * null String.
     */
    public static final Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        // Branch order matters: Bundle is tested before Parcelable, and every array before plain
        // Serializable.
        for (Pair pair : pairs) {
            String key = (String) pair.component1();
            Object value = pair.component2();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // Object arrays are Serializable too. They are sorted by component type first, so
                // a String[] goes in as a string array.
                Class componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else {
                    // An object array whose component type is not Serializable is rejected even
                    // though the array itself could be serialized.
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        Errors.throwIllegalValueType("Illegal value array type ", componentType.getCanonicalName(), " for key \"", key, 34);
                        return null;
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                if (!(value instanceof SizeF)) {
                    Errors.throwIllegalValueType("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key, 34);
                    return null;
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }

    /**
     * Accepts null and ignores errors from close.
     */
    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {}
        }
    }

    /**
     * Creates missing parent directories, then an empty file. Existing files are left untouched,
     * and errors are only printed.
     */
    public static void createFile(String dirPath, String fileName) {
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dirPath + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    public static final NodeBoundsMap collectVisibleNodes(NodeOwner owner) {
        SemanticNode root = owner.getRootNode();
        NodeBoundsMap emptyMap = MapDefaults.EMPTY;
        NodeBoundsMap result = new NodeBoundsMap();
        SessionHandleImpl layoutNode = root.layoutNode;
        // A root that is not attached and placed yields an empty map.
        if (layoutNode.isAttached() && layoutNode.isPlaced()) {
            androidx.compose.ui.geometry.Rect bounds = root.boundsInRoot();
            collectNodeBounds(new Region(Math.round(bounds.getLeft()), Math.round(bounds.getTop()), Math.round(bounds.getRight()), Math.round(bounds.getBottom())), root, result, root,
                    new Region());
        }
        return result;
    }

    /**
     * Walks the semantics tree and records, per node id, the part of its bounds still visible in
     * region. Region shrinks as important nodes claim their area, so whatever is drawn later hides
     * whatever is drawn earlier. nodeRegion is one scratch Region shared by the whole recursion.
     */
    public static final void collectNodeBounds(Region region, SemanticNode root, NodeBoundsMap result, SemanticNode node, Region nodeRegion) {
        int rootId = root.id;
        SessionHandleImpl layoutNode = node.layoutNode;
        int nodeId = node.id;
        int detached = layoutNode.isAttached() && layoutNode.isPlaced() ? 0 : 1;
        // A node is visited only while some area is left, except the root, and only if it is
        // attached and placed or is fake.
        if ((!region.isEmpty() || nodeId == rootId) && (detached == 0 || node.isFake)) {
            Object outer = node.outerNode;
            SemanticsConfig config = node.config;
            if (config.mergingDescendants) {
                MergedNode merged = NodeUtils.findMergingNode(layoutNode);
                if (merged != null) {
                    outer = merged;
                }
            }
            ModifierNode modifierNode = ((ModifierNode) outer).node;
            int useTouchBounds = ConfigUtils.getOrNull(config, SemanticsKeys.TOUCH_TARGET) != null ? 1 : 0;
            androidx.compose.ui.geometry.Rect bounds;
            boundsSearch: {
                if (modifierNode.node.attached) {
                    if (useTouchBounds == 0) {
                        Coordinator coordinator = CoordinatorLookup.requireCoordinator(modifierNode, 8);
                        bounds = LayoutUtils.findRootCoordinates(coordinator).boundingBoxOf(coordinator, true);
                    } else {
                        Coordinator coordinator = CoordinatorLookup.requireCoordinator(modifierNode, 8);
                        if (coordinator.getTail().attached) {
                            LayoutCoords rootCoords = LayoutUtils.findRootCoordinates(coordinator);
                            MutableBounds rect = coordinator.rectCache;
                            if (rect == null) {
                                rect = new MutableBounds();
                                rect.left = 0.0F;
                                rect.top = 0.0F;
                                rect.right = 0.0F;
                                rect.bottom = 0.0F;
                                coordinator.rectCache = rect;
                            }
                            // Expand the node's bounds by its minimum touch target padding
                            long padding = coordinator.touchTargetPadding(coordinator.minimumTouchTargetSize());
                            // Example: padding of 4 by 6 on a 40 by 20 node gives (-4, -6, 44,
                            // 26).
                            rect.left = -Sizes.width(padding);
                            rect.top = -Sizes.height(padding);
                            float width = coordinator.measuredWidth();
                            rect.right = Sizes.width(padding) + width;
                            // Height sits in the low 32 bits of the packed measured size.
                            float height = (int) (coordinator.measuredSize & 0xffffffffL);
                            rect.bottom = Sizes.height(padding) + height;
                            // Maps the rect into each parent in turn up to the root coordinates.
                            // If it clips to empty on the way, the node gets empty bounds.
                            while (true) {
                                if (coordinator == rootCoords) {
                                    bounds = new androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom);
                                    break boundsSearch;
                                }
                                coordinator.rectInParent(rect, false, true);
                                if (rect.isEmpty()) {
                                    break;
                                }
                                coordinator = coordinator.wrappedBy;
                            }
                            bounds = androidx.compose.ui.geometry.Rect.Companion.getZero();
                        } else {
                            bounds = androidx.compose.ui.geometry.Rect.Companion.getZero();
                        }
                    }
                } else {
                    bounds = androidx.compose.ui.geometry.Rect.Companion.getZero();
                }
            }
            int left = Math.round(bounds.getLeft());
            int top = Math.round(bounds.getTop());
            int right = Math.round(bounds.getRight());
            int bottom = Math.round(bounds.getBottom());
            nodeRegion.set(left, top, right, bottom);
            // The root is always stored under id -1, whatever its real id.
            if (nodeId == rootId) {
                nodeId = -1;
            }
            if (nodeRegion.op(region, Region.Op.INTERSECT)) {
                // getBounds is taken now because the recursive calls below overwrite the shared
                // nodeRegion.
                result.put(nodeId, new NodeWithBounds(node, nodeRegion.getBounds()));
                List children = SemanticNode.childrenOf(node, 4);
                // Children go last to first, so later siblings, which draw on top, claim the area
                // before earlier ones.
                for (int index = children.size() - 1; -1 < index; index--) {
                    collectNodeBounds(region, root, result, (SemanticNode) children.get(index), nodeRegion);
                }
                if (isImportant(node)) {
                    // Subtracts using the saved local edges rather than nodeRegion, which the
                    // children have already overwritten.
                    region.op(left, top, right, bottom, Region.Op.DIFFERENCE);
                    return;
                }
            } else {
                // A fake node with no visible area still gets an entry, using its parent's bounds
                // or defaultBounds when the parent is missing or detached.
                if (node.isFake) {
                    SemanticNode parent = node.parent();
                    SessionHandleImpl parentLayout;
                    androidx.compose.ui.geometry.Rect parentBounds;
                    if (parent != null && (parentLayout = parent.layoutNode) != null && parentLayout.isAttached()) {
                        parentBounds = parent.boundsInRoot();
                    } else {
                        parentBounds = AndroidUtils.defaultBounds;
                    }
                    result.put(nodeId, new NodeWithBounds(node,
                            new Rect(Math.round(parentBounds.getLeft()), Math.round(parentBounds.getTop()), Math.round(parentBounds.getRight()), Math.round(parentBounds.getBottom()))));
                    return;
                }
                // Only the root keeps an entry when nothing of it is visible. Other hidden nodes
                // are left out.
                if (nodeId == -1) {
                    result.put(nodeId, new NodeWithBounds(node, nodeRegion.getBounds()));
                }
            }
        }
    }

    /**
     * Scales the color's existing alpha and keeps RGB. Example: alpha 128 with 0.5 gives 64. The
     * result stays within 0..255 only for alpha in 0..1.
     */
    public static int applyAlpha(float alpha, int color) {
        return Math.round(Color.alpha(color) * alpha) << 24 | color & 0xffffff;
    }

    /**
     * Indices past the built-in animations address cached files in name order. Example: with 3
     * built-ins, index 4 is the second cached name.
     */
    public static String getLottieCachePath(int index, Context context) {
        try {
            File dir = new File(context.getCacheDir(), "lottie_cache");
            if (dir.exists()) {
                File[] files = dir.listFiles(new CacheFileFilter(2));
                int i = 0;
                if (files == null) {
                    files = new File[0];
                }
                ArrayList names = new ArrayList<>(files.length);
                int length = files.length;
                for (; i < length; i++) {
                    names.add(files[i].getName());
                }
                // The sort is by string, so "10" comes before "2".
                List sortedNames = CollectionsKt.sorted(names);
                // Cached animations are numbered after the built-in ones
                int cacheIndex = index - LottieAssets.BUILT_IN.size();
                // Returns null when the cache directory is missing or the index falls outside the
                // cached range.
                if (cacheIndex >= 0 && cacheIndex < sortedNames.size()) {
                    return new File(dir, (String) sortedNames.get(cacheIndex)).getAbsolutePath();
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Blends each ARGB channel linearly. Fraction 0 returns from, and 1 or equal colors return to.
     */
    public static int blendColors(int from, float fraction, int to) {
        if (from != to) {
            if (fraction == 0.0F) {
                return from;
            }
            if (fraction != 1.0F) {
                int alpha = Color.alpha(from);
                // Example: channel 0 to 255 at fraction 0.5 gives 127.5, which rounds to 128.
                int blendedAlpha = Math.round((Color.alpha(to) - alpha) * fraction + alpha);
                int red = Color.red(from);
                int blendedRed = Math.round((Color.red(to) - red) * fraction + red);
                int green = Color.green(from);
                int blendedGreen = Math.round((Color.green(to) - green) * fraction + green);
                int blue = Color.blue(from);
                return Color.argb(blendedAlpha, blendedRed, blendedGreen, Math.round((Color.blue(to) - blue) * fraction + blue));
            }
        }
        return to;
    }

    /**
     * Reads the system property through the hidden SystemProperties class by reflection. Returns
     * -1 when it is absent, empty or not numeric after its first character.
     */
    public static int getMiuiVersion() {
        try {
            String versionName = null;
            try {
                String property = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class)
                        .invoke(null, "ro.miui.ui.version.name");
                if (!TextUtils.isEmpty(property)) {
                    versionName = property;
                }
            } catch (Exception e) {}
            if (versionName != null) {
                try {
                    // Drops the first character, so "V12" gives 12.
                    return Integer.parseInt(versionName.substring(1));
                } catch (Exception e) {
                    Log.e("MiuiUtil", "get miui version code error, version : ".concat(versionName));
                    Log.e("MiuiUtil", Log.getStackTraceString(e));
                    return -1;
                }
            }
        } catch (Throwable e) {}
        return -1;
    }

    public static String getFeedbackDir(Context context) {
        return context.getExternalFilesDir(null) + "/FeedBack";
    }

    /**
     * getFeedbackDir has no trailing separator, so one is added here.
     */
    public static String getFeedbackFilePath(Context context, String fileName) {
        return getFeedbackDir(context) + "/" + fileName;
    }

    /**
     * The action fills the list. Only its first entry is used, and only when the action returns
     * true.
     */
    public static final TextLayoutInfo getTextLayoutInfo(SemanticsConfig config) {
        List list = new ArrayList<>();
        SemanticsKey textLayoutKey = SemanticsKeys.TEXT_LAYOUT;
        SemanticsAction action = (SemanticsAction) ConfigUtils.getOrNull(config, SemanticsKeys.TEXT_LAYOUT);
        if (action != null) {
            Function1 function = (Function1) action.action;
            if (function != null && (Boolean) function.invoke(list)) {
                return (TextLayoutInfo) list.get(0);
            }
        }
        return null;
    }

    /**
     * Hue is in degrees and is wrapped. Saturation and lightness are percentages clamped to
     * 0..100. Channels are truncated, not rounded.
     */
    public static int hslToColor(float hue, float saturation, float lightness) {
        float normalizedHue = normalizeHue(hue);
        float s = RangesKt.coerceIn(saturation, 0.0F, 100.0F) / 100.0F;
        float l = RangesKt.coerceIn(lightness, 0.0F, 100.0F) / 100.0F;
        // Zero saturation gives gray. Example: lightness 50 gives (int) 127.5 = 127.
        if (s == 0.0F) {
            int gray = (int) (l * 255.0F);
            return Color.rgb(gray, gray, gray);
        }
        float upper;
        if (l < 0.5F) {
            upper = (1.0F + s) * l;
        } else {
            upper = l + s - s * l;
        }
        float lower = 2.0F * l - upper;
        float red = hueToChannel(lower, upper, normalizedHue + 120.0F);
        float green = hueToChannel(lower, upper, normalizedHue);
        float blue = hueToChannel(lower, upper, normalizedHue - 120.0F);
        // Example: hue 0, saturation 100, lightness 50 gives upper 1 and lower 0, which is pure
        // red (255, 0, 0).
        return Color.rgb(RangesKt.coerceIn((int) (red * 255.0F), 0, 255), RangesKt.coerceIn((int) (green * 255.0F), 0, 255),
                RangesKt.coerceIn((int) (blue * 255.0F), 0, 255));
    }

    /**
     * Piecewise ramp. It rises over 0..60, stays at upper up to 180, falls over 180..240 and stays
     * at lower after that. Negative hues wrap first.
     */
    public static float hueToChannel(float lower, float upper, float hue) {
        float h = hue % 360.0F;
        if (h < 0.0F) {
            h += 360.0F;
        }
        if (h < 60.0F) {
            return (upper - lower) * h / 60.0F + lower;
        }
        if (h < 180.0F) {
            return upper;
        }
        if (h < 240.0F) {
            return (240.0F - h) * (upper - lower) / 60.0F + lower;
        }
        return lower;
    }

    /**
     * A node that merges descendants always counts. Otherwise it counts only if some property key
     * is marked important, so a node with no properties does not.
     */
    public static final boolean isImportant(SemanticNode node) {
        SemanticsConfig config = node.config;
        if (!config.mergingDescendants) {
            Iterable keys = (Iterable) config.props.keySet();
            if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
                Iterator iterator = keys.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!((SemanticsKey) iterator.next()).important);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Must use the same offset as getLottieCachePath, which indexes cached files after the
     * built-ins.
     */
    public static boolean isCustomLottie(int index) {
        return index >= LottieAssets.BUILT_IN.size();
    }

    /**
     * Both branches open a replace group under different keys, so toggling z replaces the group
     * instead of reusing the wrong slot.
     */
    public static final Modifier rememberTransformedModifier(Modifier modifier2, PagerAdapterSource pagerAdapterSource, PagerState pagerState, LayoutDirection layoutDirection, Orientation2 orientation2, boolean z, Composer composer, int i){
        if (!z) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1890658823);
            composerImpl.endGroup(false);
            return modifier2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1890632411);
        int invalid = ((i & 0x70 ^ 0x30) > 32 && composerImpl.changed(pagerAdapterSource) || (i & 0x30) == 32 ? 1 : 0)
                | ((i & 0x380 ^ 0x180) > 256 && composerImpl.changed(pagerState) || (i & 0x180) == 256 ? 1 : 0)
                | ((i & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changedValue(false) || (i & 0xc00) == 2048 ? 1 : 0)
                | ((0xe000 & i ^ 0x6000) > 16384 && composerImpl.changed(layoutDirection) || (i & 0x6000) == 16384 ? 1 : 0)
                | (((0x70000 & i ^ 0x30000) <= 131072 || !composerImpl.changed(orientation2)) && (i & 0x30000) != 131072 ? 0 : 1);
        Object objG = composerImpl.rememberedValue();
        // The lambda is rebuilt when any tracked parameter changed or nothing is remembered yet.
        if (invalid != 0 || objG == DefaultHolder.ZERO) {
            objG = new TransformLambda(pagerAdapterSource, pagerState, layoutDirection, orientation2);
            composerImpl.updateRememberedValue(objG);
        }
        Modifier transformed = modifier2.then((TransformLambda) objG);
        composerImpl.endGroup(false);
        return transformed;
    }

    /**
     * Example: -30 gives 330 and 400 gives 40.
     */
    public static float normalizeHue(float hue) {
        float h = hue % 360.0F;
        return h < 0.0F ? h + 360.0F : h;
    }

    /**
     * Reads a font-family resource, either as a provider request or as a list of font files.
     * Returns null when the list has no fonts.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int next;
        // Skips ahead to the first START_TAG (2). Reaching END_DOCUMENT (1) first throws.
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY);
            String providerAuthority = array.getString(0);
            String providerPackage = array.getString(5);
            String providerQuery = array.getString(6);
            String fallbackQuery = array.getString(2);
            int certificatesId = array.getResourceId(1, 0);
            int strategy = array.getInteger(3, 1);
            int timeout = array.getInteger(4, 500);
            String familyName = array.getString(7);
            array.recycle();
            // The provider form needs authority, package and query all present. Child tags are
            // then skipped, and the fallback request is built only when a fallback query is given.
            if (providerAuthority != null && providerPackage != null && providerQuery != null) {
                // Stops at the first END_TAG (3), the family's own end tag, because skipTag
                // consumes each nested element in full.
                while (parser.next() != 3) {
                    skipTag(parser);
                }
                List certificates = readCertificates(resources, certificatesId);
                FontRequestInfo fallback = fallbackQuery != null ? new FontRequestInfo(providerAuthority, providerPackage, fallbackQuery, certificates) : null;
                return new ProviderFontFamilyEntry(new FontRequestInfo(providerAuthority, providerPackage, providerQuery, certificates), fallback, strategy, timeout, familyName);
            }
            ArrayList entries = new ArrayList<>();
            while (parser.next() != 3) {
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT);
                    // Each font attribute has two styleable slots. The higher index is read when
                    // present, otherwise the lower one.
                    int weightIndex = 8;
                    if (!fontArray.hasValue(8)) {
                        weightIndex = 1;
                    }
                    int weight = fontArray.getInt(weightIndex, 400);
                    // Italic only when the style value is exactly 1. Weight defaults to 400.
                    boolean italic = 1 == fontArray.getInt(fontArray.hasValue(6) ? 6 : 2, 0);
                    int ttcIndexAttr = 9;
                    if (!fontArray.hasValue(9)) {
                        ttcIndexAttr = 3;
                    }
                    String variationSettings = fontArray.getString(fontArray.hasValue(7) ? 7 : 4);
                    int ttcIndex = fontArray.getInt(ttcIndexAttr, 0);
                    int fontIndex;
                    if (fontArray.hasValue(5)) {
                        fontIndex = 5;
                    } else {
                        fontIndex = 0;
                    }
                    int fontResId = fontArray.getResourceId(fontIndex, 0);
                    String fileName = fontArray.getString(fontIndex);
                    fontArray.recycle();
                    while (parser.next() != 3) {
                        skipTag(parser);
                    }
                    entries.add(new FontFileEntry(fileName, weight, variationSettings, ttcIndex, fontResId, italic));
                    continue;
                }
                skipTag(parser);
            }
            if (entries.isEmpty()) {
                return null;
            }
            return new FontFamilyFilesEntry((FontFileEntry[]) entries.toArray(new FontFileEntry[0]));
        }
        skipTag(parser);
        return null;
    }

    /**
     * Ends groups until group lies inside the current parent's range, or until both are at the
     * root (0).
     */
    public static final void closeGroupsUntil(GroupWriter writer, ChangeRecorder recorder, int group) {
        while (true) {
            int parent = writer.parent;
            if (group > parent && group < writer.currentGroupEnd || parent == 0 && group == 0) {
                return;
            }
            writer.prepareEnd();
            int current = writer.parent;
            int[] groups = writer.groups;
            // Checked before endGroup, which moves parent. Each closed node group records one step
            // up.
            if (NodeUtils.isNode(writer.groupAddress(current), groups)) {
                recorder.recordUp();
            }
            writer.endGroup();
        }
    }

    /**
     * Returns one list of Base64-decoded byte arrays per certificate set. resId 0 or an empty
     * array gives an empty list.
     */
    public static List readCertificates(Resources resources, int resId) {
        if (resId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(resId);
        ArrayList result;
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            // Type 1 means the array holds references to nested string arrays
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int resourceId = array.getResourceId(index, 0);
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList<>();
                        for (String s : stringArray) {
                            // Flag 0 is Base64.DEFAULT. A malformed string throws out of this
                            // method, and the finally block still recycles the array.
                            decoded.add(Base64.decode(s, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(resId);
                ArrayList decoded = new ArrayList<>();
                for (String s : stringArray) {
                    decoded.add(Base64.decode(s, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Returns null when the file is missing or unreadable. Lines are joined without their
     * terminators.
     */
    public static String readTextFile(String path, String fileName) {
        String content = null;
        try {
            File file = new File(path, fileName);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuffer buffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                buffer.append(line);
            }
            content = buffer.toString();
            reader.close();
            return content;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Clears the thread's interrupt status before blocking so a leftover interrupt does not reach
     * the wait. The status is not restored afterwards.
     */
    public static final Object runBlockingClearingInterrupt(Function2 block) {
        Thread.interrupted();
        BlockingLambda lambda = new BlockingLambda(block, null);
        return SharedHelpers.runBlocking(EmptyCoroutineContext.INSTANCE, lambda);
    }

    /**
     * Empty default hook that subclasses may override.
     */
    public void prepareWindow(Window window){
    }

    public abstract void updateWindowState(SystemBarColors appearance, SystemBarColors boxColor, Window window, View view, boolean z, boolean z2);
}
