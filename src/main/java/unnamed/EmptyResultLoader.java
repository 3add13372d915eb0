/*
 * Answers every registration at once with a BindingResult wrapping an empty list and keeps no
 * reference to the callback, so unregistering has nothing to undo.
 */
package unnamed;

import android.content.Context;

import kotlin.collections.CollectionsKt;

public final class EmptyResultLoader implements ActivityWatcher {
  @Override
  public final void registerCallback(
      Context context, WidgetInfo widgetInfo, ResultCallback3 resultCallback) {
    resultCallback.accept(
        new BindingResult(CollectionsKt.emptyList()));
  }

  @Override
  public final void unregisterCallback(ResultCallback3 resultCallback) {
  }
}
