/*
 * Renders a text input through the compose runtime and keeps its own remembered state, so
 * selection and composition survive when the caller passes a new text value. The function records
 * which arguments changed and skips its body when none did. Otherwise it fills in defaults when
 * asked, then hands a merged text value, a wrapped change callback and the resolved options to
 * LiveEffects.render. On exit it stores a lambda holding the same arguments, so the runtime can
 * run it again later.
 */
package unnamed;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class QuickSearchBarKt {
    static {
        SizeUtil.dpSize(40.0F, 40.0F);
    }

    public static final void RenderContent(
            String value,
            Function1 onValueChange,
            UiModifier modifier,
            boolean enabled,
            TextStyle contentTemplate,
            KeyboardSettings keyboardSettings,
            KeyboardCallbacks keyboardCallbacks,
            boolean singleLine,
            int maxLines,
            int minLines,
            TextTransform textTransform,
            Function1 onTextLayout,
            SolidColorBrush solidColorBrush,
            Function3 decoration,
            UiComposer composer,
            int changed) {
        StatePolicy structuralEqualityPolicy = StatePolicy.STRUCTURAL;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(945255183);
        // Each argument owns a three-bit field in the flag words, where 2 means unchanged since
        // the last run and 4 means changed: value sets 4 or 2 in the lowest field and
        // onValueChange 32 or 16 in the next; fields that are not compared are filled with
        // constants.
        int dirty = changed | (composerImpl.changed(value) ? 4 : 2) | (composerImpl.changedInstance(onValueChange) ? 32 : 16)
                | 0x6c00 | (composerImpl.changed(contentTemplate) ? 131072 : 65536) | 0x10d80000;
        int dirty1 = (composerImpl.changed(solidColorBrush) ? 16384 : 8192) | 0x30db6;
        KeyboardSettings keyboardSettings2;
        KeyboardCallbacks keyboardCallbacks2;
        TextTransform textTransform2;
        Function1 onTextLayout2;
        Function3 decoration2;
        // The body is skipped only when both masked words match the all-unchanged pattern and the
        // composer reports it is skipping; the incoming arguments are then kept for the restart
        // lambda.
        if ((0x12492493 & dirty) == 306783378 && (0x12493 & dirty1) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            keyboardSettings2 = keyboardSettings;
            keyboardCallbacks2 = keyboardCallbacks;
            textTransform2 = textTransform;
            onTextLayout2 = onTextLayout;
            decoration2 = decoration;
        } else {
            composerImpl.startDefaults();
            int dirty2;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                keyboardSettings2 = keyboardSettings;
                keyboardCallbacks2 = keyboardCallbacks;
                textTransform2 = textTransform;
                decoration2 = decoration;
                dirty2 = dirty & 0x8fffffff;
                onTextLayout2 = onTextLayout;
            } else {
                // In this defaults branch the caller's enabled, minLines, keyboard settings and
                // callbacks, transform, layout callback and decoration are all replaced, and
                // maxLines becomes 1 for single-line input or Integer.MAX_VALUE otherwise.
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                dirty2 = dirty & 0x8fffffff;
                textTransform2 = StatePolicy.NO_TRANSFORM;
                NoOpTextLayout defaultTextLayout = NoOpTextLayout.INSTANCE;
                StoredLambda defaultDecoration = DefaultLambdas.DECORATION;
                keyboardSettings2 = KeyboardSettings.DEFAULT;
                keyboardCallbacks2 = KeyboardCallbacks.DEFAULT;
                onTextLayout2 = defaultTextLayout;
                decoration2 = defaultDecoration;
                enabled = true;
                minLines = 1;
            }
            composerImpl.endDefaults();
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                // Created only on the first run and reused afterwards, this state carries the
                // selection and composition from one run to the next.
                remembered = WidgetUtils.mutableStateOf(new DataResult(6, 0L, value), structuralEqualityPolicy);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueHolder textState = (ValueSetter) remembered;
            DataResult dataResult = (DataResult) textState.getValue();
            long selection = dataResult.selection;
            TextRangeValue composition = dataResult.composition;
            // The displayed text comes from value, while selection and composition come from the
            // stored state, so a new value from the caller keeps the cursor data.
            DataResult dataResult2 = new DataResult(new AnnotatedText(6, value, null), selection, composition);
            boolean resultChanged = composerImpl.changed(dataResult2);
            Object remembered1 = composerImpl.rememberedValue();
            if (resultChanged || remembered1 == empty) {
                remembered1 = new ActionLambda(3, dataResult2, textState);
                composerImpl.updateRememberedValue(remembered1);
            }
            Effects.sideEffect((Function0) remembered1, composerImpl);
            // A value field equal to 4 means value changed, which rebuilds the state holding the
            // last value seen.
            int valueChanged = (dirty2 & 0xe) == 4 ? 1 : 0;
            Object remembered2 = composerImpl.rememberedValue();
            if (valueChanged != 0 || remembered2 == empty) {
                remembered2 = WidgetUtils.mutableStateOf(value, structuralEqualityPolicy);
                composerImpl.updateRememberedValue(remembered2);
            }
            ValueSetter lastValue = (ValueSetter) remembered2;
            InputOptions inputOptions = new InputOptions(singleLine, 0, true, 1, 1, LocaleHints.EMPTY);
            boolean multiLine = !singleLine;
            // Single-line input forces both line limits to 1; minLines 2 and maxLines 3 pass
            // through only when singleLine is false.
            int minLines2 = singleLine ? 1 : minLines;
            int maxLines2 = singleLine ? 1 : maxLines;
            boolean lambdaChanged = composerImpl.changed(lastValue) | (dirty2 & 0x70) == 32;
            Object remembered3 = composerImpl.rememberedValue();
            if (lambdaChanged || remembered3 == empty) {
                // The wrapper is rebuilt when the last-value state object or onValueChange has
                // changed, so it captures the current callback and states.
                remembered3 = new DispatchLambda2(onValueChange, 0, textState, lastValue);
                composerImpl.updateRememberedValue(remembered3);
            }
            LiveEffects.render(dataResult2, (Function1) remembered3, modifier, contentTemplate, textTransform2, onTextLayout2,
                    solidColorBrush, multiLine, maxLines2, minLines2, inputOptions, keyboardCallbacks2, enabled, decoration2,
                    composerImpl, dirty2 >> 6 & 0x1c00 | 0x1b6180 | dirty1 << 9 & 0x1c00000, 224640);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda gets the original changed flags plus the resolved defaults, so a later
            // run starts from the same arguments.
            scope.block = new WidgetContentLambda2(value, onValueChange, modifier, enabled, contentTemplate, keyboardSettings2,
                    keyboardCallbacks2, singleLine, maxLines, minLines, textTransform2, onTextLayout2, solidColorBrush, decoration2,
                    changed);
        }
    }
}
