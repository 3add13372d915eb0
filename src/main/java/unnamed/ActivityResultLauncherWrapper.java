/*
 * Launches a registered activity-result request by its key, and unregisters that key on release.
 * dispatch looks up the request code stored for the key in the registry's requestCodes map, adds
 * the key to launchedKeys, then hands the code, contract, input and options to the registry's
 * launch. If launch throws, the key is taken back out of launchedKeys before the exception is
 * rethrown. If no code is stored, the key goes to TinkAdapter.failWith with a message naming the
 * contract and the input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherWrapper extends Dispatcher {
    /**
     * Picks a branch in dispatch and release, but case 0 and default run the same steps.
     */
    public final int kind;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ActivityResultLauncherWrapper(ActivityResultRegistry activityResultRegistry, String str, ResultContract resultContract, int kind) {
        super();
        this.kind = kind;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = resultContract;
    }

    @Override
    public final void dispatch(Object obj, LaunchOptions launchOptions) {
        int intValue;
        switch (this.kind) {
            case 0:
                ActivityResultRegistry activityResultRegistry = this.registry;
                LinkedHashMap linkedHashMap = activityResultRegistry.requestCodes;
                String str = this.key;
                ArrayList arrayList = activityResultRegistry.launchedKeys;
                // Null means no request code is stored for this key, so control skips to the
                // failure message below.
                Object obj2 = linkedHashMap.get(str);
                if (obj2 != null) {
                    intValue = ((Number) obj2).intValue();
                    // The key is recorded before launch runs, so it is already in the list while
                    // the launch is under way; the catch below undoes this.
                    arrayList.add(str);
                    try {
                        activityResultRegistry.launch(intValue, this.contract, obj, launchOptions);
                        return;
                    } catch (Exception e) {
                        // Removing the key keeps launchedKeys from holding a key whose launch
                        // threw; the same exception is then rethrown.
                        arrayList.remove(str);
                        throw e;
                    }
                }
                TinkAdapter.failWith(this.contract, "Attempting to launch an unregistered ActivityResultLauncher with contract ", " and input ", obj,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            default:
                ActivityResultRegistry activityResultRegistry2 = this.registry;
                ArrayList arrayList2 = activityResultRegistry2.launchedKeys;
                String str2 = this.key;
                Object obj3 = activityResultRegistry2.requestCodes.get(str2);
                if (obj3 != null) {
                    // Same steps as case 0: look up the code, record the key, launch, and roll
                    // back the record if launch throws.
                    intValue = ((Number) obj3).intValue();
                    arrayList2.add(str2);
                    try {
                        activityResultRegistry2.launch(intValue, this.contract, obj, launchOptions);
                        return;
                    } catch (Exception e) {
                        arrayList2.remove(str2);
                        throw e;
                    }
                }
                TinkAdapter.failWith(this.contract, "Attempting to launch an unregistered ActivityResultLauncher with contract ", " and input ", obj,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                // Release goes through the registry by key; this wrapper keeps no state of its own
                // to clear.
                this.registry.unregisterKey(this.key);
                return;
            default:
                this.registry.unregisterKey(this.key);
                return;
        }
    }
}
