/*
 * Mutable record of a purchase: the billing object, its SKU list, an acknowledgement flag and a
 * listener.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;

import java.util.ArrayList;

public final class PurchaseHolder {
    public boolean acknowledged;
    public AcknowledgeListener listener;
    public zzca purchase;
    public ArrayList skuList;
}
