// Stand-in for the ironSource ads SDK (not served): the init callback.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
