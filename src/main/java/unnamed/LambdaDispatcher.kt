/*
 * A single function object whose behaviour is chosen by kind, with target as the captured object.
 * Each call casts both target and argument to the types its kind expects, so a mismatched pair
 * fails with a ClassCastException only when invoked. Kinds 3, 10, 23 and 24 and the fallback
 * return a value, and the others return Unit after a side effect. Any kind that is not listed
 * falls through to the saveable-value check.
 */
package unnamed

import android.os.CancellationSignal
import android.view.Choreographer
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

import com.google.common.util.concurrent.ListenableFuture


/**
 * 多个单参数回调合并在一个类中，按 [kind] 选择行为，[target] 为回调捕获的对象。
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Builds a kind-10 formatter whose target is the given edit command; the processor argument is
     * not stored.
     */
    constructor(current: EditCommand, applier: EditProcessor) : this(current, 10)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3 -> {
                // The animation vector of a colour holds alpha, lightness and the two chroma axes.
                val components = p1 as AnimationVector4D
                // Values are clamped to the Oklab ranges before building the colour. For example,
                // v2 = 1.2 becomes lightness 1.0, and v3 = -0.7 becomes -0.5.
                val lightness = components.v2.coerceIn(0f, 1f)
                val greenRed = components.v3.coerceIn(-0.5f, 0.5f)
                val blueYellow = components.v4.coerceIn(-0.5f, 0.5f)
                val alpha = components.v1.coerceIn(0f, 1f)
                // Alpha is read last but is still passed fourth, which matches the constructor's
                // parameter order.
                Color(lightness, greenRed, blueYellow, alpha, ColorSpaces.Oklab).convert(target as ColorSpace)
            }
            4 -> {
                // A null throwable means normal completion, so the signal is only cancelled on
                // failure.
                if ((p1 as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                Unit
            }
            6 -> {
                FrameClock.choreographer.removeFrameCallback(target as Choreographer.FrameCallback)
                Unit
            }
            9 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            10 -> {
                val command = p1 as EditCommand
                // Identity, not equality, picks the marker. The target command gets " > " and
                // every other command gets three spaces, so the log lines stay aligned.
                val responsibleHandler = StringBuilder(if (target as EditCommand === command) " > " else "   ")
                // For text commands only the length is shown, not the text. For example, a target
                // commit of "abc" with cursor 1 gives " > CommitTextCommand(text.length=3,
                // newCursorPosition=1)".
                val prompt: String = when (command) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                val line = responsibleHandler.append(prompt).toString()
                line
            }
            22 -> {
                (target as ListenableFuture<*>).cancel(false)
                Unit
            }
            23 -> {
                (target as MutableVector<Any?>).add(p1)
                // This always reports true after adding.
                true
            }
            // A collection that contains itself prints "(this)" instead of recursing into itself.
            // A null element prints "null".
            24 -> if (p1 === target as Collection<*>) "(this)" else p1.toString()
            28 -> {
                (target as (Canvas, Any?) -> Any?).invoke(p1 as Canvas, null)
                Unit
            }
            else -> {
                // The holder's parent registry decides what can be saved; with no parent registry,
                // every value is accepted.
                val predicate = (target as ComposeSaveableStateHolder).valueValidator
                // Any value is checked with contains on the validator.
                if (predicate != null) predicate.contains(p1) else true
            }
        }
    }
}
