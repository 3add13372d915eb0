/*
 * Applies edit commands in order to the editing buffer, then snapshots its text, selection and
 * composition into a new value that is stored in textFieldValue and returned. A failing command
 * becomes a RuntimeException that describes the buffer and lists the batch.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EditCommandApplier {
    public aa1 editingBuffer;
    public r25 textFieldValue;

    public final r25 applyEditCommands(List list) {
        // Declared outside the try so the handler knows the last command started, which is handed
        // to aa when the batch is listed.
        b91 command = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                command = (b91) list.get(i);
                command.a(editingBuffer);
            }
        } catch (Exception exception) {
            StringBuilder sb = new StringBuilder();
            sb
                    .append("Error while applying EditCommand batch to buffer (" +
                            "length=" + editingBuffer.a.v() + ", " +
                            "composition=" + editingBuffer.c() + ", " +
                            "selection=" + r35.g(ye4.b(editingBuffer.b,
                            editingBuffer.c)) +
                            "):");

            sb.append('\n');

            // A limit of -1 lists every command, one per line.
            CollectionsKt.joinTo(
                    (Iterable) list,
                    sb,
                    "\n",
                    "",
                    "",
                    -1,
                    "...",
                    new aa(command, this)
            );

            String message = sb.toString();
            throw new RuntimeException(message, exception);
        }

        gg annotatedText = new gg(6, this.editingBuffer.a.toString(), null);
        long packedRange = ye4.b(this.editingBuffer.b, this.editingBuffer.c);
        r35 selection = new r35(packedRange);
        // When r35.f holds for the previous value's selection, the range is repacked from its
        // r35.d and r35.e parts instead of being kept as is.
        r35 keptSelection = r35.f(textFieldValue.b) ? null : selection;
        long j = keptSelection != null ? keptSelection.a : ye4.b(r35.d(packedRange), r35.e(packedRange));
        r35 composition = this.editingBuffer.c();
        this.textFieldValue = new r25(annotatedText, j, composition);
        return this.textFieldValue;
    }
}
