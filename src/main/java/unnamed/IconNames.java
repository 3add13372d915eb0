/*
 * Holds a fixed array of eight icon name strings; the initialized flag is set true when the
 * interface is first initialized.
 */
package unnamed;

import java.util.ArrayList;

public interface IconNames {
    public static final String[] ICON_NAMES = new String[]{
            "ic_wifi_signal_3",
            "ic_qs_bluetooth",
            "ic_qs_dnd",
            "ic_qs_flashlight",
            "ic_qs_auto_rotate",
            "ic_qs_battery_saver",
            "ic_signal_cellular_3_4_bar",
            "ic_battery_80_24dp",
    };


   static boolean initialize() {
        new ArrayList<Integer>();

        return true;
    }

    final static  boolean initialized = IconNames.initialize();
}
