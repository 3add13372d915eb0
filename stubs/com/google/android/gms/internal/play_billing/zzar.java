/* Stand-in for the Play Billing client's internal in-app billing service interface
 * (com.google.android.gms.internal.play_billing.zzar), which cannot be had here: only the calls the
 * copied billing routines make. Nothing here binds a service; the billing stand-in (unnamed/ns)
 * never holds one. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzar {
    /** isBillingSupported */
    int zzb(int apiVersion, String packageName, String type) throws RemoteException;

    /** isBillingSupportedExtraParams */
    int zzc(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;

    /** acknowledgePurchase */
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

    /** initialize: the outcome goes to callback */
    void zzq(int apiVersion, String packageName, Bundle params, Object callback) throws RemoteException;
}
