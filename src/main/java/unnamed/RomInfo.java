package unnamed;

/**
 * The MIUI system version of this device, read from the system property
 * ro.miui.ui.version.code: 0 on other systems or when it can't be read.
 */
public final class RomInfo {
    private RomInfo() {
    }

    public static int getVersion() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String value = (String) properties.getMethod("get", String.class, String.class)
                    .invoke(null, "ro.miui.ui.version.code", "");
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
