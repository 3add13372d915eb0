/*
 * Inserts received content into a text view's editable text. The first non-null item replaces the
 * current selection, and each later item goes after a newline at the selection end. Content whose
 * source is 2 (input method) is returned unchanged; anything else returns null once inserted.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public final class ReceiveContentHelper {
  
  public static ContentInfoCompat onReceiveContent(View paramView, ContentInfoCompat paramMediaItem) {
    if (Log.isLoggable("ReceiveContent", 3))
      Objects.toString(paramMediaItem); 
    ContentInfoCompat contentPayload = paramMediaItem;
    if (contentPayload.getSource() == 2)
      return paramMediaItem; 
    ClipData clipData = contentPayload.getClip();
    int flags = contentPayload.getFlags();
    // The view must be a TextView whose text is Editable, or the casts throw.
    TextView textView = (TextView)paramView;
    Editable editable = (Editable)textView.getText();
    Context context = textView.getContext();
    boolean inserted = false;
    for (int index = 0; index < clipData.getItemCount(); index++) {
      CharSequence text;
      ClipData.Item item = clipData.getItemAt(index);
      // Flag 1 asks for plain text only
      if ((flags & 0x1) != 0) {
        text = item.coerceToText(context);
        if (text instanceof Spanned)
          text = text.toString(); 
      } else {
        text = item.coerceToStyledText(context);
      } 
      if (text != null)
        if (!inserted) {
          int selectionStart = Selection.getSelectionStart(editable);
          int selectionEnd = Selection.getSelectionEnd(editable);
          // Ordering and clamping to 0 turn a reversed or missing selection into a valid range;
          // for example, a selection from 7 to 3 replaces 3 to 7.
          int start = Math.max(0, Math.min(selectionStart, selectionEnd));
          int end = Math.max(0, Math.max(selectionStart, selectionEnd));
          // With the cursor placed at end first, it ends up after the inserted text, so later
          // items follow it.
          Selection.setSelection(editable, end);
          editable.replace(start, end, text);
          inserted = true;
        } else {
          editable.insert(Selection.getSelectionEnd(editable), "\n");
          editable.insert(Selection.getSelectionEnd(editable), text);
        }  
    } 
    return null;
  }
}
