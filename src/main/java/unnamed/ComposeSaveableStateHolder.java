/*
 * Keeps per-key saveable state for composable content. draw wraps the content in a reusable group
 * keyed by the key and remembers one LazyMapHolder per key. It exposes that holder's valueMap to
 * the content through LocalValueHolder.LOCAL, and registers a disposable effect built from
 * DispatchLambda2, which is re-created whenever this holder, the key or the LazyMapHolder changes.
 * restoredValues comes from the caller and registeredValues starts empty. dispose either marks a
 * registered holder invalid or drops the key's restored entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeSaveableStateHolder implements Renderer {

    public static final MultiRoleHandler contentWrapper;

    /**
     * dispose looks here for a live holder for a key; a LinkedHashMap keeps the keys in insertion
     * order.
     */
    public final LinkedHashMap registeredValues;
    /**
     * Saved values supplied at construction. dispose removes a key's entry only when no holder is
     * registered for that key.
     */
    public final Map restoredValues;
    /**
     * When set, draw rejects any key it does not contain; when null, every key is accepted.
     */
    public CacheStore valueValidator;

    @Override
    public final void draw(
            final Object key,
            final ContentLambda content,
            ComposerApi composer,
            int changed) {
        final ComposerEngine composer1 = (ComposerEngine) composer;
        composer1.startRestartGroup(-1198538093);
        int bits = changed;

        // For each parameter whose bits in changed are clear, the composer is asked whether it
        // differs from last time. The code records 4, 32 or 256 when it changed, and 2, 16 or 128
        // when it did not.
        if ((changed & 6) == 0) {
            bits |= composer1.changed(key) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            bits |= composer1.changed(content) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            bits |= composer1.changed(this) ? 256 : 128;
        }

        // The body is skipped only when the key, the content and this all recorded unchanged, the
        // lowest bit of changed is clear, and the composer allows skipping.
        if ((bits & 147) != 146 || !composer1.getSkipping()) {
            composer1.startReusableGroup(key);
            Object remembered = composer1.rememberedValue();
            boolean invalid = false;
            // On first composition at this slot, the key is validated and its holder is created
            // and remembered, so later recompositions reuse it.
            if (remembered == ComposerConstants.EMPTY) {
                if (this.valueValidator != null) {
                    if (!this.valueValidator.contains(key)) {
                        invalid = true;
                    }
                }

                // An unsupported key is reported, and nothing is composed for it.
                if (invalid) {
                    ErrorUtils.illegalArgument("Type of the key ", key,
                            " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }

                remembered = new LazyMapHolder(this, key);
                composer1.updateRememberedValue(remembered);
            }

            final LazyMapHolder lazyMapHolder = (LazyMapHolder) remembered;

            // The content receives only its own change bits, plus 8.
            DeviceUtils.provideValue(LocalValueHolder.LOCAL.provides(lazyMapHolder.valueMap), content, composer1, (bits & 112) | 8);

            final kotlin.Unit unit = Unit.INSTANCE;
            // Plain | is used instead of ||, so changed runs for all three values on every pass.
            invalid = composer1.changed(this) | composer1.changed(key) |
                    composer1.changed(lazyMapHolder);

            remembered = composer1.rememberedValue();

            if (invalid || remembered == ComposerConstants.EMPTY) {
                remembered = new DispatchLambda2(this, 7, key, lazyMapHolder);
                composer1.updateRememberedValue(remembered);
            }

            EffectHelper.disposableEffect(unit, (Function1) remembered, composer1);
            // The reusing flag is cleared once the reader's parent is the group where reuse began.
            if (composer1.reusing && composer1.reader.parent == composer1.reusingGroup) {
                composer1.reusingGroup = -1;
                composer1.reusing = false;
            }

            composer1.end(false);
        } else {
            composer1.skipToGroupEnd();
        }

        RestartScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the runtime re-run draw with the same key, content and changed value when
            // recomposing.
            endRestartGroup.updateBlock = new ComposeRestartLambda(
                    this,
                    key,
                    content,
                    changed,
                    6
            );
        }
    }

    static {
        final ContentCaptureConstants firstHandler = ContentCaptureConstants.INSTANCE;
        final LayerTransformSpec secondHandler = LayerTransformSpec.INSTANCE;
        final MultiRoleHandler config = ConfigHolder2.config;
        contentWrapper = new MultiRoleHandler(firstHandler, 13, secondHandler, false);
    }

    @Override
    public final void dispose(Object key) {
        // A registered holder is only flagged invalid here; it stays in registeredValues.
        LazyMapHolder holder = (LazyMapHolder) registeredValues.get(key);
        if (holder != null) {
            holder.isValid = false;
        } else {
            restoredValues.remove(key);
        }

    }

    public ComposeSaveableStateHolder(Map restoredValues) {
        this.restoredValues = restoredValues;
        this.registeredValues = new LinkedHashMap();
    }
}
