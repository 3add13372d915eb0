/*
 * Inserts given text into an editor and returns whether it acted, returning false when disabled.
 * With an active session, finish-composing and insert commands go through the edit processor, and
 * both the session and onValueChange receive the result. Without a session, the fallback value's
 * selection is replaced directly and onValueChange gets the new value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TextSelectionLambda(
    @JvmField val enabled: Boolean,
    @JvmField val editorState: TextEditorState,
    config: ConfigBuilder,
    @JvmField val fallbackValue: EditorValue
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val inserted = obj as AnnotatedText
        if (!enabled) {
            return false
        }

        val state = editorState
        val job = state.session
        val function1 = state.onValueChange
        var applied: Unit? = null

        // With an active input session the text is committed through the edit processor.
        if (job != null) {
            val commands = listOf<TextEditCommand>(FinishComposingEdit(), TextAnnotation(inserted, 1))
            val filter = state.editProcessor.accept(commands)
            job.updateState(null, filter)
            function1.invoke(filter)
            applied = Unit
        }

        // Without a session the selection is replaced directly and the cursor placed after the insertion.
        if (applied == null) {
            val textFieldValue = fallbackValue
            val text = textFieldValue.annotatedText
            val selectionInChars = textFieldValue.selection
            // selection packs the start in the high 32 bits and the end in the low 32. For
            // example, start 2 and end 5 replace characters 2 to 4.
            val selectionStart = (selectionInChars shr 32).toInt()
            val replaceResult = text.text.replaceRange(
                selectionStart,
                (selectionInChars and 0xFFFFFFFFL).toInt(),
                inserted
            ).toString()
            // The cursor lands right after the inserted text, as a collapsed range. For example,
            // inserting "abc" at start 2 puts it at 5.
            val cursor = inserted.text.length + selectionStart
            val plus = WidgetUtils2.packRange(cursor, cursor)
            function1.invoke(EditorValue(4, plus, replaceResult))
        }
        return true
    }
}
