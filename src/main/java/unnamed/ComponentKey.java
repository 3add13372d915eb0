package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.UserManager;

/**
 * An app's component together with the user profile it belongs to; two keys are equal when both
 * parts are. Its text form is the flattened component, followed by "#" and the user's serial
 * number when the user is known.
 */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandleCompat user;
    private final int hashCode;

    public ComponentKey(ComponentName componentName, UserHandleCompat user) {
        this.componentName = componentName;
        this.user = user;
        this.hashCode = java.util.Arrays.hashCode(new Object[]{componentName, user});
    }

    public String flattenToString(Context context) {
        String flattened = this.componentName.flattenToString();
        if (this.user != null) {
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            flattened = flattened + "#" + userManager.getSerialNumberForUser(this.user.handle);
        }
        return flattened;
    }

    @Override
    public int hashCode() {
        return this.hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return other.componentName.equals(this.componentName)
                && (other.user == null ? this.user == null : other.user.equals(this.user));
    }

    @Override
    public String toString() {
        return this.componentName.flattenToString() + "#" + this.user;
    }
}
