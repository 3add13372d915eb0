/*
 * Starts a delayed scene transition on a view group. beginSceneTransition skips roots that are
 * already queued or not yet laid out, clones the transition, pauses the transitions already
 * running on the root, records start values and hands the clone to a TransitionStarter. Running
 * transitions come from a per-thread container keyed by scene root and held through a weak
 * reference, so it is rebuilt empty once it has been collected.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class SceneTransitionHelper {

    public static final AutoTransition DEFAULT_TRANSITION = new AutoTransition();
    public static final ThreadLocal sceneTransitions = new ThreadLocal();
    /**
     * Holds the roots that have a transition queued. Nothing in this class removes a root, so a
     * second call for a root that is already listed returns at once.
     */
    public static final ArrayList pendingScenes = new ArrayList();

    public static void beginSceneTransition(ViewGroup viewGroup, Transition transition) {
        ArrayList arrayList = pendingScenes;
        if (arrayList.contains(viewGroup) || !viewGroup.isLaidOut()) {
            return;
        }
        arrayList.add(viewGroup);
        if (transition == null) {
            transition = DEFAULT_TRANSITION;
        }
        // Cloning gives this root its own copy, so captured values never land in the shared
        // DEFAULT_TRANSITION or in the caller's instance.
        Transition clone = transition.clone();
        changeSceneSetup(viewGroup, clone);
        viewGroup.setTag(R.id.transition_current_scene, null);
        if (clone != null) {
            TransitionStarter transitionStarter = new TransitionStarter();
            transitionStarter.transition = clone;
            transitionStarter.sceneRoot = viewGroup;
            viewGroup.addOnAttachStateChangeListener(transitionStarter);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionStarter);
        }
    }

    public static HashContainer getRunningTransitions() {
        ThreadLocal threadLocal = sceneTransitions;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            HashContainer hashContainer = (HashContainer) weakReference.get();
            if (hashContainer != null) {
                return hashContainer;
            }
        }
        // A new container is built when this thread has none or its weak reference has been
        // cleared by garbage collection.
        HashContainer hashContainer2 = new HashContainer(0);
        threadLocal.set(new WeakReference(hashContainer2));
        return hashContainer2;
    }

    public static void changeSceneSetup(ViewGroup viewGroup, Transition transition) {
        ArrayList arrayList = (ArrayList) getRunningTransitions().get(viewGroup);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).pause(viewGroup);
            }
        }
        // Passing true asks captureValues for start values. The pause above freezes the earlier
        // transitions before those values are read.
        if (transition != null) {
            transition.captureValues(viewGroup, true);
        }
        if (viewGroup.getTag(R.id.transition_current_scene) == null) {
            return;
        }
        ThrowHelper.failClassCast();
    }
}
