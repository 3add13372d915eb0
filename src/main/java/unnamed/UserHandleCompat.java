/*
 * Value wrapper around a UserHandle whose equality, hash code and text all come from the wrapped
 * handle, so wrappers of equal handles act as the same map key.
 */
package unnamed;

import android.os.UserHandle;

public final class UserHandleCompat {
    public final UserHandle handle;

    public UserHandleCompat(UserHandle handle) {
        this.handle = handle;
    }

    public static UserHandleCompat of(UserHandle handle) {
        // A null handle yields null rather than a wrapper around null.
        if (handle == null) {
            return null;
        }
        return new UserHandleCompat(handle);
    }

    public static UserHandleCompat myUser() {
        return new UserHandleCompat(android.os.Process.myUserHandle());
    }

    @Override
    public final boolean equals(Object object) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(object instanceof UserHandleCompat)) {
            return false;
        }
        UserHandle handle = ((UserHandleCompat) object).handle;
        return this.handle.equals(handle);
    }

    @Override
    public final int hashCode() {
        return handle.hashCode();
    }

    @Override
    public final String toString() {
        return handle.toString();
    }
}
