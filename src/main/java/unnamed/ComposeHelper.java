/*
 * Draws a piece of text inside a restartable Compose group, filling in defaults for any parameter
 * the caller left out and skipping the work when nothing has changed. The changed and changed1
 * masks give each parameter a three-bit slot. When a caller's bits for a parameter are zero, the
 * composer compares the value itself. The defaults mask marks which parameters were omitted. When
 * every slot reads unchanged and the composer is skipping, the body is skipped; otherwise the
 * resolved values go to ThemedText.render. A lambda holding the same values and masks is then
 * registered as the group's restart action.
 */
package unnamed;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.material3.TextKt;


public abstract class ComposeHelper {
    public static final void ThemedTextField(String text, androidx.compose.ui.Modifier modifier, long color, long size, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2055108902);

        int dirty;
        if ((changed & 6) == 0) {
            // Text uses bits 1-2 (mask 6). Unknown state is resolved by comparison: 4 means
            // changed, 2 means same, e.g. changed=0 with new text gives dirty=4.
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier modifier1;
        if (modifierDefault != 0) {
            // 0x30 sets both low bits of the modifier slot, which marks it as static, so an
            // omitted modifier never stops the skip.
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }

        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(color) ? 256 : 128;
        }

        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(size) ? 2048 : 1024;
        }

        // 0x36db6000 marks slots 4 to 9 of the first mask as static, and 0x1b6 does the same for
        // slots 0 to 2 of the second, so these parameters are never compared.
        int dirtyAll = dirty | 0x36db6000;
        int dirty1 = changed1 | 0x1b6;
        int maxLinesDefault = defaults & 0x2000;
        if (maxLinesDefault != 0) {
            // 3510 is 0x1b6 plus 0xc00, so an omitted maxLines is marked static along with the
            // fixed slots.
            dirty1 = 3510;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changed(maxLines) ? 2048 : 1024;
        }

        // The style slot is bits 19-21 of the second mask; an omitted style counts as same
        // (524288) and is not compared.
        int dirty2 = dirty1 | 0x36000 | ((defaults & 0x10000) == 0 && composerImpl.changed(style) ? 1048576 : 524288);
        TextStyle style1;

        // Skipping needs the low bit of every slot set, meaning same or static, and bit 0 clear.
        // For example, text that changed gives 4, which clears bit 1 and forces the body to run.
        if ((dirtyAll & 0x12492493) == 306783378 && (0x92493 & dirty2) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            style1 = style;
        } else {
            composerImpl.startDefaults();

            // With bit 0 of changed set and the stored defaults valid, the defaults group is
            // skipped and the values passed in are used as they stand.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                style1 = style;
                dirty2 = (defaults & 0x10000) != 0 ? dirty2 & ~0x380000 : dirty2;
            } else {
                // Only parameters marked in defaults take their default, apart from the fields
                // reset unconditionally below.
                modifier1 = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier1;
                if (colorDefault != 0) {
                    color = PackedColor.Unspecified;
                }
                if (sizeDefault != 0) {
                    size = TextUnit.UNSPECIFIED;
                }
                letterSpacing = TextUnit.UNSPECIFIED;
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                overflow = 1;
                if ((defaults & 0x10000) != 0) {
                    // The default style comes from the LocalTextStyle local, so its changed bits
                    // from the caller are cleared.
                    style1 = (TextStyle) composerImpl.consume(TextKt.getLocalTextStyle());
                    dirty2 &= ~0x380000;
                } else {
                    style1 = style;
                }
                softWrap = true;
                minLines = 1;
                // lineHeight takes the value just given to letterSpacing, which is
                // TextUnit.UNSPECIFIED.
                lineHeight = letterSpacing;
            }
            composerImpl.endDefaults();

            // material3's Text resolves an unspecified colour (16L) from the style, then the local content colour.
            ThemedText.render(text, modifier1, color, size, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style1, composerImpl, 0, 0);
        }

        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // Null means the group has no restart scope; otherwise the captured values let it
        // recompose with the same arguments.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IconItemContentLambda(text, modifier1, color, size, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style1, changed, changed1, defaults));
        }
    }
}
