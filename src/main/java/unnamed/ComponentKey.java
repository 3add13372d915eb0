package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;
import android.os.UserManager;

/**
 * An app's component together with the user profile it belongs to; two keys are equal when both
 * parts are. Its text form is the flattened component, followed by "#" and the user's serial
 * number when the user is known. It travels in intents (the app picker's result list), so it is
 * Parcelable.
 */
public class ComponentKey implements Parcelable {
    public final ComponentName componentName;
    public final UserHandleCompat user;
    private final int hashCode;

    public ComponentKey(ComponentName componentName, UserHandleCompat user) {
        this.componentName = componentName;
        this.user = user;
        this.hashCode = java.util.Arrays.hashCode(new Object[]{componentName, user});
    }

    /** The apps of the app picker's answer (intent_key_apps), which holds keys or plain component names. */
    public static java.util.ArrayList<ComponentName> pickedComponents(android.content.Intent data) {
        java.util.ArrayList<ComponentName> picked = new java.util.ArrayList<>();
        for (Object app : data.getParcelableArrayListExtra("intent_key_apps")) {
            picked.add(app instanceof ComponentKey ? ((ComponentKey) app).componentName : (ComponentName) app);
        }
        return picked;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.componentName, flags);
        dest.writeParcelable(this.user == null ? null : this.user.handle, flags);
    }

    public static final Creator<ComponentKey> CREATOR = new Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel in) {
            ComponentName componentName = in.readParcelable(ComponentName.class.getClassLoader());
            UserHandle handle = in.readParcelable(UserHandle.class.getClassLoader());
            return new ComponentKey(componentName, handle == null ? null : UserHandleCompat.of(handle));
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };
}
