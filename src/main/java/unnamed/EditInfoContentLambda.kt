/*
 * Builds one three-argument function object whose work is chosen by kind. Kind 0 passes p1, as a
 * nullable Throwable, to a failure callback. Kind 1 composes the edit-info screen for an
 * EditInfoActivity, reading the arguments as scaffold padding, composer and changed flags. Kind 2
 * clears a SuspendLock's owner and unlocks it, and any other kind releases a handle. Kinds 2 and
 * above ignore all arguments. Every kind returns Unit, and a mismatched target fails its cast with
 * ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.editlib.EditInfoComposablesKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class EditInfoContentLambda(obj: Any, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The target's type must match kind: FailureCallback for 0, EditInfoActivity for 1,
     * SuspendLock for 2 and ReleaseHandle for any other value.
     */
    val target: Any = obj

    /**
     * The waiter is accepted but not stored, and this constructor always produces kind 2, the
     * unlock path.
     */
    constructor(target: SuspendLock, waiter: LockWaiter) : this(target, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val callback = target as FailureCallback
                callback.invoke(p1 as Throwable?)
            }
            1 -> {
                val activity = target as EditInfoActivity
                val scaffoldPadding = p1 as PaddingInsets
                val scope = p2 as Composer
                val changed = p3 as Int
                val composer = scope as Composer2
                
                // The bits masked by 6 hold the padding's change state. When they are 0, the
                // composer is asked and sets 4 if the padding differs from the last composition,
                // or 2 if it is the same. Example: changed 16 with unchanged padding becomes 18,
                // and 18 and 19 is 18, so the body may skip. With changed padding it becomes 20,
                // and 20 and 19 is 16, so it renders.
                var paddingChanged = changed
                if ((changed and 6) == 0) {
                    paddingChanged = changed or if (composer.changed(scaffoldPadding)) 4 else 2
                }
                
                // Skip when the padding is unchanged and the composer allows skipping
                if ((paddingChanged and 19) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the top inset is applied, as top padding on the root modifier. The
                    // other three sides are passed as 0.
                    val topPadding = scaffoldPadding.topInset()
                    val modifierRoot = ModifierRoot.INSTANCE
                    val contentModifier = androidx.compose.foundation.layout.a.i(
                        modifierRoot,
                        0.0f,
                        topPadding,
                        0.0f,
                        0.0f,
                        13
                    ).then(androidx.compose.foundation.layout.b.b)
                    
                    val rowMeasurePolicy = BoxMeasurer.measurePolicy(Alignments.contentAlignment, scope, 48)
                    
                    val densityValue = composer.compoundKeyHash
                    val layoutDirectionValue = composer.currentLocalMap()
                    
                    val measuredContentModifier = IntentUtils.materialize(scope, contentModifier)
                    val nodeFactory = ComposeUiNode.nodeFactory
                    // Opens the layout node that end(true) closes after the icon, name field and
                    // option children. It creates a node while inserting and reuses the existing
                    // one on recomposition.
                    composer.startNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    
                    BitmapUtils.updateNode(scope, rowMeasurePolicy, ComposeUiNode.measurePolicyUpdater)
                    BitmapUtils.updateNode(scope, layoutDirectionValue, ComposeUiNode.localMapUpdater)
                    
                    val keyHashUpdater = ComposeUiNode.keyHashUpdater
                    // The compound key hash is written to the node only on first insertion or when
                    // it differs from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != densityValue) {
                        ViewUtils4.applyLayoutOptions(densityValue, composer, densityValue, keyHashUpdater)
                    }
                    BitmapUtils.updateNode(scope, measuredContentModifier, ComposeUiNode.modifierUpdater)
                    
                    val iconBitmap = activity.iconBitmap
                    // The null and non-null branches use different replace-group keys, so Compose
                    // can tell which branch was composed last time. Each branch is closed by its
                    // own end(false).
                    if (iconBitmap == null) {
                        composer.startReplaceGroup(-1719557000)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1719556999)
                        // The !! throws NullPointerException if the bitmap cannot be converted to
                        // an image bitmap.
                        LauncherUtils3.drawCachedContent(
                            ImageBitmapConversions.toImageBitmapOrNull(iconBitmap)!!,
                            androidx.compose.foundation.layout.a.i(
                                androidx.compose.foundation.layout.b.e(modifierRoot, 96.0f),
                                0.0f,
                                12.0f,
                                0.0f,
                                8.0f,
                                5
                            ),
                            SharedInstances.pool,
                            scope,
                            25008,
                            232
                        )
                        composer.end(false)
                    }
                    
                    val iconName = activity.iconName
                    val rowModifier = androidx.compose.foundation.layout.a.g(
                        androidx.compose.foundation.layout.b.i(),
                        16.0f,
                        4.0f
                    )
                    
                    val colorsLocal = ColorUtils.localColors
                    val colorValue = (composer.consume(colorsLocal) as ThemeColors).accent
                    val typography = (composer.consume(ThemeAttributes.ATTRIBUTES_KEY) as ThemeTypography)
                        .textStyles.body.fontSize
                    val textStyle = ContentTemplate(
                        colorValue,
                        typography,
                        null,
                        0L,
                        3,
                        0L,
                        16744444
                    )
                    val cursorBrush = SolidColorBrush((composer.consume(colorsLocal) as ThemeColors).accent)
                    
                    // The name-change callback is remembered. It is rebuilt only when the activity
                    // instance changes or the slot is still empty, so recomposition passes the
                    // same lambda to the text field.
                    val nameChanged = composer.changedInstance(activity)
                    var nameChangedLambda = composer.rememberedValue()
                    val emptySlot = DefaultHolder.ZERO
                    if (nameChanged || nameChangedLambda === emptySlot) {
                        nameChangedLambda = EditInfoValueCallback(3, activity)
                        composer.updateRememberedValue(nameChangedLambda)
                    }
                    
                    ComposeLayoutKt.RenderContent(
                        iconName,
                        nameChangedLambda as Function1<*, *>,
                        rowModifier,
                        false,
                        textStyle,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        cursorBrush,
                        null,
                        scope,
                        100663680
                    )
                    
                    EditInfoComposablesKt.DrawerAndAddIconOptions(activity, scope, 0)
                    // The weight is 1 with fill set to true. coerceAtMost(Float.MAX_VALUE) leaves
                    // it at 1.
                    EditInfoComposablesKt.EditInfoIcon(
                        activity,
                        LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                        scope,
                        0
                    )
                    
                    // Closes the node opened by startNode, so the icon-pack dialog below is
                    // composed as a sibling rather than a child.
                    composer.end(true)
                    
                    // Both branches open a replace group with its own key, and the single
                    // end(false) after the if closes whichever one was opened.
                    if (activity.showIconPackDialog) {
                        composer.startReplaceGroup(-516159671)
                        val title = ScaleFactorUtils.stringResource(com.r.launcher.cool.R.string.pref_icon_theme_title, scope)
                        val iconPacks = activity.iconPackList
                        
                        // The two remembered callbacks are read in a fixed order, and their slot
                        // positions depend on it. Swapping these blocks would give each one the
                        // other's remembered value.
                        val packClickedChanged = composer.changedInstance(activity)
                        var packClickedLambda = composer.rememberedValue()
                        if (packClickedChanged || packClickedLambda === emptySlot) {
                            packClickedLambda = EditInfoActionCallback(3, activity)
                            composer.updateRememberedValue(packClickedLambda)
                        }
                        
                        val packSelectedChanged = composer.changedInstance(activity)
                        var packSelectedLambda = composer.rememberedValue()
                        if (packSelectedChanged || packSelectedLambda === emptySlot) {
                            packSelectedLambda = EditInfoValueCallback(4, activity)
                            composer.updateRememberedValue(packSelectedLambda)
                        }
                        
                        EditInfoComposablesKt.ShowIconListOrEmpty(
                            title,
                            iconPacks,
                            packClickedLambda as Function0<*>,
                            packSelectedLambda as Function1<*, *>,
                            scope,
                            0
                        )
                    } else {
                        composer.startReplaceGroup(-521393990)
                    }
                    
                    composer.end(false)
                }
            }
            2 -> {
                val coroutine = target as SuspendLock
                // The owner is cleared through its atomic updater before unlock(null) runs.
                SuspendLock.ownerUpdater.set(coroutine, null)
                coroutine.unlock(null)
            }
            else -> {
                val nav = target as ReleaseHandle
                nav.release()
            }
        }
        return Unit
    }
}
