package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.welrovan.lib.theme.ThemeOnlineView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * mode picks the work: 0 flushes a DiskCache, 1 loads a theme list, 2 mutates a Drawable, and any
 * other value runs billing setup. target must be of the matching type, or the cast throws.
 */
public final class TaskRunner2 implements Callable {
    public final int mode;
    public final Object target;

    public TaskRunner2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final Object flushIfDirty() throws IOException {
        // The cache lock is held across the trim and the rebuild, so no other writer interleaves
        // with them.
        synchronized ((DiskCache) this.target) {
            DiskCache cache = (DiskCache) this.target;
            // A null writer skips all work and the call still returns null.
            if (cache.writer != null) {
                cache.trimToSize();
                // redundantOpCount is reset after a rebuild so the next rebuild check starts from
                // zero.
                if (((DiskCache) this.target).journalRebuildRequired()) {
                    ((DiskCache) this.target).rebuildJournal();
                    ((DiskCache) this.target).redundantOpCount = 0;
                }
            }
        }
        return null;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                return flushIfDirty();
            case 1: {
                // Starting from an empty list means a failed load still posts an update to the UI,
                // with no items.
                ArrayList arrayList = new ArrayList<>();
                try {
                    arrayList = ThemeOnlineView.loadThemeList((ThemeOnlineView) this.target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TaskRunnable uiUpdate = new TaskRunnable(17, this, arrayList);
                // The result is handed to the main dispatcher, because the UI update must run
                // there.
                CoroutineBuilders.launch(LauncherScope.INSTANCE, UiDispatchers.main, null, new LauncherBackgroundTask(uiUpdate, null, 2), 2);
                return null;
            }
            case 2:
                return ((Drawable) this.target).mutate();
            default: {
                BillingSetupTask setupTask = (BillingSetupTask) this.target;
                BillingClientCore client = setupTask.client;
                int attempt = 0;
                boolean wasConnecting;
                synchronized (client.lock) {
                    // In state 3 the task ends without delivering any result.
                    if (client.state == 3) {
                        return null;
                    }
                    // Read under the lock and passed to every report below, so all reports agree
                    // on it.
                    wasConnecting = client.state == 1;
                }
                Bundle bundle;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    zzc.zzc(bundle, client.clientName, client.clientVersion, client.clientTimestamp);
                } else {
                    bundle = null;
                }
                zzjs reason = zzjs.REASON_UNSPECIFIED;
                zzar service;
                // The service reference is read under the lock and only the local copy is used
                // afterwards.
                synchronized (client.lock) {
                    service = client.service;
                }
                BillingClientCore current = setupTask.client;
                // With no service, the state drops to 0 and SERVICE_DISCONNECTED is both logged
                // and delivered.
                if (service == null) {
                    current.setState(0);
                    int requestId = setupTask.requestId;
                    zzjs resetReason = zzjs.SERVICE_RESET_TO_NULL;
                    BillingResult disconnected = BillingOutcomes.SERVICE_DISCONNECTED;
                    current.logResult(requestId, disconnected, resetReason);
                    setupTask.deliverResult(disconnected);
                } else {
                    String packageName = current.context.getPackageName();
                    int inAppResponse;
                    try {
                        // The first probe is level 25 "inapp". A result of 0 takes the initialize
                        // path; any other code falls back to the descending version probe below.
                        inAppResponse = service.zzb(25, packageName, "inapp");
                    } catch (Exception e) {
                        setupTask.handleSetupError(e, wasConnecting);
                        return null;
                    }
                    if (inAppResponse == 0) {
                        BillingClientCore connectedClient = setupTask.client;
                        Context context = connectedClient.context;
                        BillingFlags.loadRetryConfig();
                        BillingFlags.loadTimeoutConfig();
                        BillingFlags.loadLoggingConfig();
                        BillingFlags.loadFeatureConfig();
                        // Sleeps between the four attempts are 100, 200 and 400; the 60000 cap is
                        // never reached at this attempt count.
                        long delay = 100L;
                        Exception lastError = null;
                        // Up to four initialize attempts with doubling delay between them
                        while (attempt <= 3) {
                            try {
                                Boolean connecting = wasConnecting;
                                Bundle params = new Bundle();
                                params.putString("callingPackage", connectedClient.context.getPackageName());
                                zzc.zzc(params, connectedClient.clientName, connectedClient.clientVersion, connectedClient.clientTimestamp);
                                if (connectedClient.purchasesListener != null) {
                                    params.putBoolean("enablePendingPurchases", true);
                                }
                                // A call that does not throw ends the task at once; the outcome
                                // arrives through InitializeCallback together with the attempt
                                // number.
                                service.zzq(25, connectedClient.context.getPackageName(), params, new InitializeCallback(connectedClient, setupTask, connecting, attempt));
                                return null;
                            } catch (SecurityException e) {
                                setupTask.handleInitializeError(e, wasConnecting, attempt);
                                return null;
                            } catch (Exception e) {
                                lastError = e;
                            }
                            // Breaking before the sleep keeps attempt at 3 for the final report
                            // and skips a useless wait.
                            if (attempt == 3) {
                                break;
                            }
                            zzc.zzo("BillingClient", "Transient error during initialize(), retrying in " + delay + "ms", lastError);
                            try {
                                Thread.sleep(delay);
                            } catch (InterruptedException e) {
                                // The interrupt flag is restored before reporting, so callers up
                                // the stack still see the interrupt.
                                Thread.currentThread().interrupt();
                                setupTask.handleInitializeError(e, wasConnecting, attempt);
                                return null;
                            }
                            delay = (long) Math.min(delay * 2.0, 60000.0);
                            attempt++;
                        }
                        // lastError is the exception from the last attempt.
                        setupTask.handleInitializeError(lastError, wasConnecting, attempt);
                        return null;
                    }
                    // The fallback probes levels 29 down to 3 for subs, then for inapp, and stops
                    // at the first that answers 0.
                    int inAppLevel = 29;
                    int subsLevel = 29;
                    int response = 3;
                    try {
                        while (true) {
                            // Below level 3 the subs level is forced to 0, which marks
                            // subscriptions as unsupported.
                            if (subsLevel < 3) {
                                subsLevel = 0;
                                break;
                            }
                            zzc.zzm("BillingClient", Texts.withNumber(subsLevel, "trying subs apiVersion: "));
                            if (bundle == null) {
                                response = service.zzb(subsLevel, packageName, "subs");
                            } else {
                                response = service.zzc(subsLevel, packageName, "subs", bundle);
                            }
                            if (response == 0) {
                                zzc.zzm("BillingClient", Texts.withNumber(subsLevel, "highestLevelSupportedForSubs: "));
                                break;
                            }
                            subsLevel--;
                        }
                        BillingClientCore probed = setupTask.client;
                        probed.subscriptionsSupported = subsLevel >= 3;
                        if (subsLevel < 3) {
                            reason = zzjs.SUBSCRIPTIONS_NOT_SUPPORTED;
                            zzc.zzm("BillingClient", "In-app billing API does not support subscription on this device.");
                        }
                        // If no level answers 0, this loop leaves inAppApiLevel unassigned.
                        for (; inAppLevel >= 3; inAppLevel--) {
                            zzc.zzm("BillingClient", Texts.withNumber(inAppLevel, "trying inapp apiVersion: "));
                            response = bundle == null ? service.zzb(inAppLevel, packageName, "inapp")
                                    : service.zzc(inAppLevel, packageName, "inapp", bundle);
                            if (response == 0) {
                                probed.inAppApiLevel = inAppLevel;
                                zzc.zzm("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                                break;
                            }
                        }
                        BillingClientCore.onInAppLevelResolved(probed, probed.inAppApiLevel);
                        if (probed.inAppApiLevel < 3) {
                            reason = zzjs.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                            zzc.zzn("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        }
                        // response here is the last inapp probe's code, so only the inapp probe
                        // decides between OK and BILLING_UNAVAILABLE; a subs failure alone does
                        // not fail setup.
                        BillingClientCore.onSetupResponse(probed, response);
                    } catch (Exception e) {
                        setupTask.handleSetupError(e, wasConnecting);
                        return null;
                    }
                    if (response == 0) {
                        setupTask.reportSuccess(0, wasConnecting);
                        setupTask.deliverResult(BillingOutcomes.OK);
                    } else {
                        BillingResult unavailable = BillingOutcomes.BILLING_UNAVAILABLE;
                        // When both probes fail, reason is ONE_TIME_PRODUCT_NOT_SUPPORTED, because
                        // that assignment runs after the subscriptions one.
                        setupTask.reportFailure(unavailable, reason, null, wasConnecting, 0);
                        setupTask.deliverResult(unavailable);
                    }
                }
                return null;
            }
        }
    }
}
