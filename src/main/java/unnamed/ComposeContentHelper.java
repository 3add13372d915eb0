/*
 * Puts Compose content into an activity's content area. It reuses a ComposeView that already sits
 * as the first child of android.R.id.content, or else creates a new one. For a new view, the decor
 * view is given the activity as lifecycle, view-model-store and saved-state owner wherever none is
 * found. This happens before setContentView attaches the view, because a ComposeView looks these
 * owners up in its view tree when it is attached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import com.r.launcher.cool.R;

public abstract class ComposeContentHelper {

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS =
            new ViewGroup.LayoutParams(-2, -2);

    /**
     * Сетит compose content в переданную Activity. Если ComposeView уже
     * установлен, контент заменяется в нём.
     */
    public static void setComposeContent(ComponentActivity activity, ne0 content) {
        ViewGroup decorContentParent = (ViewGroup) activity.getWindow()
                .getDecorView().findViewById(android.R.id.content);
        View childView = decorContentParent.getChildAt(0);
        ComposeView composeView = null;
        if (childView instanceof ComposeView) {
             composeView = (ComposeView) childView;
        }

        if (composeView != null) {
            // With a null parent context, the view takes its composition context from its window
            // rather than from an enclosing composition.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeView(activity, null, 6, 0);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);

            // Обеспечиваем наличие LifecycleOwner, ViewModelStoreOwner и SavedStateRegistryOwner
            View decorView = activity.getWindow().getDecorView();

            // 1. LifecycleOwner (должен быть Activity)
            if (BitUtils.getLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, activity);
            }

            // 2. ViewModelStoreOwner (должен быть Activity)
            if (FileUtils.getViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, activity);
            }

            // 3. SavedStateRegistryOwner (должен быть Activity)
            if (GeneralUtils.getSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);
            }
            
            // Reached only when no ComposeView was found, so the new view replaces whatever
            // content the activity had.
            activity.setContentView(composeView, WRAP_CONTENT_PARAMS);
        }
    }
}
