/*
 * Returns a package's signatures by asking PackageManager with flag 64, the GET_SIGNATURES flag;
 * an unknown package name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureLookup extends ScaleAndLoader {
    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public SignatureLookup(int i) {
        super(i);
    }
}
