/*
 * Platform fragment whose getContext prefers an injected context and otherwise falls back to the
 * host activity.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

public class ContextFragment extends Fragment {
  public Context contextOverride;

  @Override
  public final Context getContext() {
      return contextOverride != null ? contextOverride : getActivity();
  }
}
