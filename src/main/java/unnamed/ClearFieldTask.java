/*
 * A background task that sets field a of its j63 target to null and returns null.
 */
package unnamed;

public final class ClearFieldTask extends ads_mobile_sdk.v22 {
    @Override
    public final Object doInBackground(Object[] objArr) {
        ((ads_mobile_sdk.j63) this.b).a = null;
        return null;
    }

    public ClearFieldTask(ads_mobile_sdk.j63 target) {
        super(target);
    }
}
