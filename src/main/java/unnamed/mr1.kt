/*
 * Runs fragment strict-mode checks. checkReuse builds a reuse violation, passes it to
 * logIfEnabled, takes the policy from getNearestPolicy, and calls handleViolation when reuse
 * detection is on and shouldReport allows it. getNearestPolicy walks the parent chain but returns
 * DEFAULT_POLICY in every case. handleViolation acts only under PENALTY_DEATH. When the fragment
 * isn't added, or the manager's handler is on the current thread, it runs the runnable and then
 * throws NullPointerException; otherwise it posts the runnable to that handler.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object mr1 {

    @JvmField
    val DEFAULT_POLICY = StrictModePolicy.DEFAULT

    @JvmStatic
    fun getNearestPolicy(fragment: Fragment?): StrictModePolicy {
        var f = fragment
        while (f != null) {
            if (f.isAdded) {
                f.getParentFragmentManager()
            }
            f = f.getParentFragment()
        }
        return DEFAULT_POLICY
    }

    @JvmStatic
    fun handleViolation(policy: StrictModePolicy, violation: ym5) {
        val fragment = violation.fragment
        val name = fragment.javaClass.getName()
        val flags = policy.flags
        flags.contains(PenaltyType.PENALTY_LOG)
        if (!flags.contains(PenaltyType.PENALTY_DEATH)) {
            return
        }
        val r = DispatchRunnable(25, name, violation)
        if (!fragment.isAdded) {
            r.run()
            throw NullPointerException()
        }
        val handler = fragment.getParentFragmentManager().x.c
        if (handler.looper != Looper.myLooper()) {
            handler.post(r)
        } else {
            r.run()
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun logIfEnabled(violation: ym5) {
        if (FragmentManager.isLoggingEnabled(3)) {
            violation.fragment.javaClass
        }
    }

    @JvmStatic
    fun checkReuse(fragment: Fragment, previousId: String) {
        val violation = TabFragmentAdapter(
            fragment,
            "Attempting to reuse fragment $fragment with previous ID $previousId",
        )
        logIfEnabled(violation)
        val nearestPolicy = getNearestPolicy(fragment)
        if (nearestPolicy.flags.contains(PenaltyType.DETECT_FRAGMENT_REUSE) &&
            shouldReport(
                nearestPolicy,
                fragment.javaClass,
                TabFragmentAdapter::class.java,
            )
        ) {
            handleViolation(nearestPolicy, violation)
        }
    }

    /**
     * With no allow-list entry for the fragment's class name it always reports. With an entry, it
     * reports only if the violation class is not listed and its superclass is either ym5 or not
     * listed.
     */
    @JvmStatic
    fun shouldReport(policy: StrictModePolicy, fragmentClass: Class<*>, violationClass: Class<*>): Boolean {
        val set = policy.allowedViolations.get(fragmentClass.getName()) as Set<*>? ?: return true
        return (violationClass.superclass == ym5::class.java || !set.contains(violationClass.superclass)) &&
            !set.contains(violationClass)
    }
}
