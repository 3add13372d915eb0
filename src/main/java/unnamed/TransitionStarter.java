/*
 * Starts a pending transition on a scene root at the next pre-draw, or drops it if the root
 * detaches first. Both callbacks first unregister this object from the root, so only the first one
 * to fire does any work. onPreDraw continues only if the root is still in the shared pending set.
 * It then records the transition in the shared per-root list of running transitions, captures end
 * values, resumes the transitions already on that root and plays the new one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener
{
	public Transition transition;
	public ViewGroup sceneRoot;

	@Override
	public boolean onPreDraw()
	{
		final ViewGroup sceneRoot = this.sceneRoot;
		final Transition transition = this.transition;
		sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
		sceneRoot.removeOnAttachStateChangeListener(this);
		// If the root is no longer pending, the frame draws with nothing started.
		if(!SceneTransitionHelper.pendingScenes.remove(sceneRoot)) {
			return true;
		}
		final HashContainer runningTransitions = SceneTransitionHelper.getRunningTransitions();
		ArrayList<Transition> currentTransitions = (ArrayList<Transition>)runningTransitions.get(sceneRoot);

		ArrayList<Transition> previousRunningTransitions = null;
		if(currentTransitions == null)
		{
			currentTransitions = new ArrayList<>();
			runningTransitions.put(sceneRoot, currentTransitions);
		}
		else if(currentTransitions.size() > 0)
		{
			// The snapshot is taken before the new transition is added, so only the earlier
			// transitions are resumed below.
			previousRunningTransitions = new ArrayList<>(currentTransitions);
		}

		currentTransitions.add(transition);
		transition.addListener(new TransitionCleanupListener(this, runningTransitions));
		// false captures end values, since the scene has already changed by the time of this
		// pre-draw.
		transition.captureValues(sceneRoot, false);

		if(previousRunningTransitions != null)
		{
			for(Transition runningTransition : previousRunningTransitions)
			{
				runningTransition.resume(sceneRoot);
			}
		}

		transition.playTransition(sceneRoot);
		// Returning true lets the current frame draw.
		return true;
	}

	@Override
	public void onViewAttachedToWindow(View view)
	{

	}

	@Override
	public void onViewDetachedFromWindow(View view)
	{
		final ViewGroup sceneRoot = this.sceneRoot;
		sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
		sceneRoot.removeOnAttachStateChangeListener(this);
		// Removing the root from the pending set keeps a later pre-draw from starting this
		// transition.
		SceneTransitionHelper.pendingScenes.remove(sceneRoot);
		final ArrayList<Transition> runningTransitions = (ArrayList<Transition>)SceneTransitionHelper.getRunningTransitions().get(sceneRoot);
		if(runningTransitions != null && runningTransitions.size() > 0) {
			for(Transition runningTransition : runningTransitions) {
				runningTransition.resume(sceneRoot);
			}
		}
		// Discards the transition's captured start values.
		this.transition.clearValues(true);
	}
}
