/*
 * Draws an icon in Compose: icon turns an ImageVector into a remembered vector painter and hands
 * it to iconImpl, which resolves the modifier default and calls IconRender.render. Both functions
 * wrap their work in a restart group and build a dirty bit set from their parameters to decide
 * whether the call can be skipped. Each also registers a restart block that reruns it with the
 * same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.Unit;

public abstract class IconKt {
    public static final void icon(final ImageVector imageVector, final String contentDescription, Modifier modifier, long tint, Composer composer, final int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-126890956);
        // Each parameter gets a bit pair, low for unchanged and high for changed: vector 2/4,
        // description 16/32 and tint 1024/2048. The constant 384 marks the modifier as never
        // compared.
        int dirty = (composerImpl.changed(imageVector) ? 4 : 2) | flags | (composerImpl.changed(contentDescription) ? 32 : 16) | 384 | (composerImpl.changed(tint) ? 2048 : 1024);
        Modifier modifierValue;
        // Mask 1171 keeps bit 0 and every low bit. With all arguments unchanged and flags 0, dirty
        // is 1426 and masks to 1170, so the body is skipped; a changed vector gives 1168 and the
        // body reruns.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierValue = modifier;
        } else {
            composerImpl.startDefaults();
            // Bit 0 of flags, set on restarts, keeps the modifier already resolved; otherwise a
            // null modifier becomes Modifier.Companion.
            if ((flags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else if (modifier == null) {
                modifier = Modifier.Companion;
            }
            modifierValue = modifier;
            composerImpl.endDefaults();
            // The forwarded flags keep the description bits (112) and tint bits (7168) and add
            // 392, so iconImpl only re-checks the painter.
            iconImpl(VectorPainterKt.rememberVectorPainter(imageVector, composerImpl, 0), contentDescription, modifierValue, tint, composerImpl, dirty & 112 | 392 | dirty & 7168, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = modifierValue;
            // Recomposition reruns with the resolved modifier and the flags with bit 0 forced on.
            scope.updateScope((c, changed) -> {
                icon(imageVector, contentDescription, restartModifier, tint, c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void iconImpl(final Painter painter, final String contentDescription, Modifier modifier, long tint, Composer composer, final int flags, final int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2142239481);
        int dirty;
        // A parameter is compared only when the caller's flags leave its bits clear; when called
        // from icon, only the painter slot is clear.
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changedInstance(painter) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        // Defaults bit 4 means the modifier was omitted, and it is replaced by Modifier.Companion
        // below; icon always passes 0.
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
            if ((flags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else if (modifierDefault != 0) {
                modifierValue = Modifier.Companion;
            }
            composerImpl.endDefaults();
            // material3's Icon: an unspecified tint (16L) leaves the painter's colours, a painter
            // without a usable intrinsic size is drawn at 24 dp, and the description becomes the
            // semantics of an image.
            IconRender.render(painter, contentDescription, modifierValue, tint, composerImpl, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WidgetContentLambda(painter, contentDescription, modifierValue, tint, flags, defaults));
        }
    }
}
