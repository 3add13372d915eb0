package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.ULong;
import kotlin.jvm.functions.Function1;

public abstract class IconKt {
    /**
     * Fallback size of 24 on each side, used when the painter reports no usable intrinsic size.
     */
    public static final Modifier iconSizeModifier = androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 24.0f);

    public static final void icon(final ImageVector imageVector, final String contentDescription, Modifier modifier, long tint, Composer composer, final int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-126890956);
        // Change bits per parameter: 4/2 for the image, 32/16 for the description, 2048/1024 for
        // the tint, meaning changed/unchanged. 384 marks the modifier slot as fixed, so it never
        // stops a skip.
        int dirty = (composerImpl.changed(imageVector) ? 4 : 2) | flags | (composerImpl.changed(contentDescription) ? 32 : 16) | 384 | (composerImpl.changed(tint) ? 2048 : 1024);
        Modifier modifierValue;
        // 1170 means every tracked parameter is unchanged and bit 0 is clear. Only then may this
        // call skip.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierValue = modifier;
        } else {
            composerImpl.startDefaults();
            if ((flags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                modifier = ModifierCompanion.INSTANCE;
            }
            modifierValue = modifier;
            composerImpl.endDefaults();
            // Only the description (112) and tint (7168) bits are passed on. 392 tells iconImpl
            // the modifier is fixed, and defaults 0 means no parameter uses its default.
            iconImpl(TextBoundary.rememberVectorPainter(imageVector, composerImpl), contentDescription, modifierValue, tint, composerImpl, dirty & 112 | 392 | dirty & 7168, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconLambda(imageVector, contentDescription, modifierValue, tint, flags));
        }
    }

    public static final void iconImpl(final Painter painter, final String contentDescription, Modifier modifier, long tint, Composer composer, final int flags, final int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2142239481);
        int dirty;
        // Bit groups the caller already filled are used as they are; only empty groups are
        // computed here.
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changedInstance(painter) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller left out the modifier. It is then treated as fixed
        // and replaced by the empty modifier below.
        int modifierDefault = defaults & 4;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifierValue = modifier;
        } else if ((flags & 384) == 0) {
            modifierValue = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        if ((flags & 3072) == 0) {
            dirty |= composerImpl.changed(tint) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            Modifier baseModifier = ModifierCompanion.INSTANCE;
            if ((flags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else if (modifierDefault != 0) {
                modifierValue = baseModifier;
            }
            composerImpl.endDefaults();
            // True when the caller reported the tint as changed (2048), or when its bits are
            // unsettled and a direct comparison finds a change.
            boolean tintChanged = ((dirty & 7168) ^ 3072) > 2048 && composerImpl.changed(tint) || (dirty & 3072) == 2048;
            Object remembered = composerImpl.rememberedValue();
            EmptyValue empty = ComposerCompanion.EMPTY;
            if (tintChanged || remembered == empty) {
                // An unspecified tint gives a null filter, so the painter is drawn in its own
                // colours.
                if (ULong.equals_impl0(tint, PackedColor.Unspecified)) {
                    remembered = null;
                } else {
                    // Both paths use blend mode 5. BlendModeColorFilter exists from API 29; older
                    // releases need the PorterDuff equivalent with an ARGB int.
                    remembered = new ColorFilter2(tint, 5,
                            Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.INSTANCE.create(tint, 5) : new PorterDuffColorFilter(ColorConversions.toArgb(tint), AndroidBlendModes.toPorterDuffMode(5)));
                }
                composerImpl.updateRememberedValue(remembered);
            }
            ColorFilter2 colorFilter2 = (ColorFilter2) remembered;
            // The replace group keeps slot positions stable whether or not the semantics value is
            // remembered.
            composerImpl.startReplaceGroup(-2144891392);
            Modifier modifierAppendSemantics;
            if (contentDescription != null) {
                boolean descriptionChanged = (dirty & 112) == 32;
                Object semantics = composerImpl.rememberedValue();
                // The semantics lambda is rebuilt only when the description changed.
                if (descriptionChanged || semantics == empty) {
                    semantics = new PreferenceWriter(contentDescription, 1);
                    composerImpl.updateRememberedValue(semantics);
                }
                modifierAppendSemantics = SemanticsModifiers.appendSemantics(baseModifier, (Function1) semantics);
            } else {
                modifierAppendSemantics = baseModifier;
            }
            composerImpl.end(false);
            ActionLambda actionLambda = AdConstants.defaultSpec;
            // 9205357640488583168L is the packed "unspecified" size
            if (!ColorValue.equalsImpl(painter.getIntrinsicSize(), 9205357640488583168L)) {
                long intrinsicSize = painter.getIntrinsicSize();
                // Only a size that is infinite in both directions falls back to 24; a finite or
                // half-infinite size is kept.
                if (Float.isInfinite(ColorValue.getWidth(intrinsicSize)) && Float.isInfinite(ColorValue.getHeight(intrinsicSize))) {
                    baseModifier = iconSizeModifier;
                }
            } else {
                baseModifier = iconSizeModifier;
            }
            // Order is the caller's modifier, then the size fallback, then the painter with the
            // tint filter, then the semantics.
            BoxMeasurePolicies.box(androidx.compose.ui.draw.a.d(modifierValue.then(baseModifier), painter, null, SharedInstances.pool, 0.0f, colorFilter2, 22).then(modifierAppendSemantics), composerImpl, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Recomposition reruns with the resolved modifier and the original flags and defaults.
            scope.updateScope(new WidgetContentLambda(painter, contentDescription, modifierValue, tint, flags, defaults));
        }
    }
}
