/* Stand-in for the Play Billing client's internal interface of the Play Store billing service (the in-app billing AIDL) (com.google.android.gms.internal.play_billing),
 * which cannot be had here: only the members the app calls. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

/** The in-app billing service; each call answers with a result Bundle. */
public interface zzar {
    /** isBillingSupported */
    int zzb(int apiVersion, String packageName, String type) throws RemoteException;

    /** consume/acknowledge purchase */
    Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

    /** getBuyIntent */
    Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /** getBuyIntentExtraParams */
    Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) throws RemoteException;

    /** getPurchases */
    Bundle zzh(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** getPurchasesExtraParams */
    Bundle zzi(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;

    /** getSkuDetailsExtraParams */
    Bundle zzj(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extraParams) throws RemoteException;
}
