package unnamed;

public final class DispatchTask implements Action {
    public final int kind;
    public final ads_mobile_sdk.h41 first;
    public final TaskTarget second;

    public DispatchTask(ads_mobile_sdk.h41 first, TaskTarget second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each kind casts both fields to fixed types. Even kinds use ll1, odd kinds and the
        // default use nu2, and a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                ads_mobile_sdk.ff1.a((ads_mobile_sdk.ll1) this.first, (ads_mobile_sdk.ff1) this.second);
                return;
            case 1:
                ads_mobile_sdk.nh.a((ads_mobile_sdk.nu2) this.first, (ads_mobile_sdk.nh) this.second);
                return;
            case 2:
                ads_mobile_sdk.qs2.a((ads_mobile_sdk.ll1) this.first, (ads_mobile_sdk.qs2) this.second);
                return;
            case 3:
                ads_mobile_sdk.ut2.a((ads_mobile_sdk.nu2) this.first, (ads_mobile_sdk.ut2) this.second);
                return;
            case 4:
                ads_mobile_sdk.xg.a((ads_mobile_sdk.ll1) this.first, (ads_mobile_sdk.xg) this.second);
                return;
            // Any kind other than 0 to 4 ends up here.
            default:
                ads_mobile_sdk.zf1.a((ads_mobile_sdk.nu2) this.first, (ads_mobile_sdk.zf1) this.second);
                return;
        }
    }
}
