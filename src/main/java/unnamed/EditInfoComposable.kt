/*
 * Supplies the edit-info screen's composable bodies through one two-argument function, where the
 * kind field picks the body. Kinds 0 and 1 call activity composables, 2 builds the top app bar, 3
 * renders the screen content, 4 emits the shape section as a column, and any other kind emits the
 * back icon button. Every call receives the composer as the first argument and the changed-flags
 * integer as the second. Click handlers and grid content are kept in composer slots and rebuilt
 * only when the activity instance changes. Kind 2 nests a kind 5 instance, which falls to the
 * default branch, into its app bar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.editlib.EditInfoScreen

class EditInfoComposable : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 through 4 each have their own body, and any other value,
     * such as the 5 used by the app bar, reaches the back-button branch.
     */
    @JvmField
    val kind: Int

    /**
     * Captured by every branch; changed(activity) compares against it to decide whether a
     * remembered lambda can be reused.
     */
    @JvmField
    val activity: EditInfoActivity

    // Always selects the screen-content branch; the index argument is ignored.
    constructor(i: Int, activity: EditInfoActivity) {
        kind = 3
        this.activity = activity
    }

    /**
     * Stores the given kind unchanged; the byte parameter is never read and only separates this
     * signature from the other constructor.
     */
    constructor(activity: EditInfoActivity, i: Int, b1: Byte) {
        kind = i
        this.activity = activity
    }

    /**
     * Kinds 0 and 1 return whatever the activity functions return; every other branch returns Unit
     * after emitting into the composer.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val empty = ComposerSentinel.empty
        val activity = this.activity
        when (kind) {
            0 -> return EditInfoActivity.screenContent(activity, o as ComposeComposer, o1 as Int)
            1 -> return EditInfoActivity.scaffoldContent(activity, o as ComposeComposer, o1 as Int)
            2 -> {
                val composer = o as ComposeComposer
                // Low two flag bits equal to 2 mean no input changed, so when the composer also
                // allows skipping, the previous output is kept and nothing is re-emitted.
                if (((o1 as Int) and 3) == 2 && (composer as ComposeComposerImpl).skipping()) {
                    (composer as ComposeComposerImpl).skipToGroupEnd()
                } else {
                    // The nested kind 5 lambda puts the back button into the bar, and the colors
                    // come from the container token resolved through the same composer.
                    AppBars.topAppBar(
                        ComposeShared.titleText,
                        null,
                        ComposableLambdaFactory.composableLambda(1650983641, EditInfoComposable(activity, 5, 0), composer),
                        null,
                        0.0f,
                        null,
                        TopBarStyles.colors(TopBarTokens.container, composer),
                        composer,
                        390,
                        186
                    )
                }
                return Unit
            }
            3 -> {
                val composer = o as ComposeComposer
                o1 as Int
                // The incoming flags are only cast, which throws if they are not an Int; a fixed
                // flag value is passed on instead.
                EditInfoScreen.content(activity, composer, ChangedFlags.update(1))
                return Unit
            }
            4 -> {
                // Shape section: title, icon grid and a row with two buttons.
                val composer = o as ComposeComposer
                if (((o1 as Int) and 3) == 2 && (composer as ComposeComposerImpl).skipping()) {
                    (composer as ComposeComposerImpl).skipToGroupEnd()
                } else {
                    // Everything from here to the first of the two end calls is emitted inside one
                    // column node, which holds the title, the grid and the button row in that
                    // order.
                    val fillWidth: FillElement = androidx.compose.foundation.layout.b.b
                    val columnPolicy = ColumnMeasure.policy(Alignments.horizontalStart, composer, 0)
                    val impl = composer as ComposeComposerImpl
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, fillWidth)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // A node is created only during insertion; on recomposition the existing node
                    // is reused and then only updated by the setters below.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = UiNodeOps.setCompositionLocals
                    NodeUpdater.set(composer, columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written on insertion or when it differs from the stored
                    // value, which avoids a redundant update on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.update(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    val title = StringResources.stringResource(com.r.launcher.cool.R.string.edit_icon_shape_section, composer)
                    val titleModifier = androidx.compose.foundation.layout.a.i(EmptyModifier.instance, 16.0f, 16.0f, 0.0f, 8.0f, 4)
                    val titleStyle = (impl.consume(TextStyleLocals.localTextStyles) as TextStyles).titleStyle
                    TextComposable.text(
                        title,
                        titleModifier,
                        (impl.consume(ColorPaletteLocals.localPalette) as ColorPalette).accentColor,
                        0L, 0L, 0L, 0, false, 0, 0,
                        titleStyle,
                        composer,
                        48, 0, 65528
                    )
                    // A four-column grid with 8 padding on each side and 4 spacing between cells.
                    val columns = FixedColumns(4)
                    val contentPadding = PaddingSpec(8.0f, 8.0f, 8.0f, 8.0f)
                    val spacing = SpacedArrangement(4.0f, LayoutLambdas.spacingAlignment)
                    // coerceAtMost(Float.MAX_VALUE) leaves 1.0 unchanged, and the fill flag makes
                    // the grid take the vertical space left between the title and the button row.
                    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val gridChanged = impl.changed(activity)
                    var gridContent = impl.rememberedValue()
                    // The grid content lambda is rebuilt only when the activity differs from the
                    // previous composition or the slot still holds the empty sentinel; otherwise
                    // the same instance is reused, so the grid sees stable content.
                    if (gridChanged || gridContent === empty) {
                        gridContent = EditInfoGridContent(2, activity)
                        impl.updateRememberedValue(gridContent)
                    }
                    LazyGrids.verticalGrid(
                        columns, weight, null, contentPadding, null, spacing, null, false,
                        gridContent as Function1<Any?, Unit>, composer, 1575936, 436
                    )
                    // The row's modifier stacks two composed factories on the base modifier before
                    // the outer call with 16 is applied.
                    val fillSize: FillElement = androidx.compose.foundation.layout.b.a
                    val noInspector = InspectorInfos.none
                    val rowModifier = androidx.compose.foundation.layout.a.f(
                        ComposedModifiers.composed(
                            ComposedModifiers.composed(fillSize, noInspector, ComposedFactory(3, 7)),
                            noInspector,
                            ComposedFactory(3, 6)
                        ),
                        16.0f
                    )
                    val verticalCenter = Alignments.verticalCenter
                    // The row places its children against the horizontal end and centers them
                    // vertically, so both buttons sit to the right.
                    val rowPolicy = RowMeasure.policy(Arrangements.horizontalEnd, verticalCenter, composer, 54)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    // Each button reads its own slot in order, left then right, so the sequence of
                    // rememberedValue calls must stay the same between compositions.
                    val leftChanged = impl.changed(activity)
                    var leftClick = impl.rememberedValue()
                    if (leftChanged || leftClick === empty) {
                        leftClick = EditInfoAction(1, activity)
                        impl.updateRememberedValue(leftClick)
                    }
                    Buttons.outlinedButton(
                        leftClick as Function0<Unit>, null, false, null, null, null,
                        ComposeShared.leftButtonContent, composer, 805306368
                    )
                    // Separates the outlined button from the filled one.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.h(8.0f))
                    val rightChanged = impl.changed(activity)
                    var rightClick = impl.rememberedValue()
                    if (rightChanged || rightClick === empty) {
                        rightClick = EditInfoAction(2, activity)
                        impl.updateRememberedValue(rightClick)
                    }
                    Buttons.button(
                        rightClick as Function0<Unit>, null, false, null, null, null, null,
                        ComposeShared.rightButtonContent, composer, 805306368, 510
                    )
                    // The first end closes the button row and the second closes the column opened
                    // at the start of this branch; removing either would leave a group unbalanced.
                    impl.end(true)
                    impl.end(true)
                }
                return Unit
            }
            else -> {
                val composer = o as ComposeComposer
                if (((o1 as Int) and 3) == 2 && (composer as ComposeComposerImpl).skipping()) {
                    (composer as ComposeComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as ComposeComposerImpl
                    val changed = impl.changed(activity)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = EditInfoAction(0, activity)
                        impl.updateRememberedValue(onClick)
                    }
                    // Shares the skip check above, and its click lambda is remembered under the
                    // same activity-change rule as the other handlers.
                    IconButtons.iconButton(onClick as Function0<Unit>, null, false, null, ComposeShared.backIcon, impl, 196608, 30)
                }
                return Unit
            }
        }
    }
}
