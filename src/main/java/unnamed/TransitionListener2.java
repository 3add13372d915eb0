/*
 * Callback taking a listener, a transition and a flag, with five shared ServiceUtils constants
 * built from the values 18 to 22.
 */
package unnamed;

import androidx.transition.Transition;

public interface  TransitionListener2{
    ServiceUtils FACTORY_A = new ServiceUtils(18);
    ServiceUtils FACTORY_B = new ServiceUtils(19);
    ServiceUtils FACTORY_C = new ServiceUtils(20);
    ServiceUtils FACTORY_D = new ServiceUtils(21);
    ServiceUtils FACTORY_E = new ServiceUtils(22);


    void onTransition(TransitionListenerCompat listener, Transition transition, boolean flag);
}
