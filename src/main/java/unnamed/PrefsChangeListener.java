/*
 * Reloads the service's SettingsStore from the changed file and pushes the result onto the handle
 * that the service's controller targets. Keys outside the handle's prefixes are ignored. The
 * enable key only shows or hides the handle, and every other matching key redraws its icon and,
 * while it is attached, re-applies its window layout.
 */
package unnamed;

import android.content.SharedPreferences;

import com.r.sidebar.SwitchService;

/**
 * Brings the running sidebar handle up to date when its settings change: the handle is re-laid out
 * and re-tinted, and switching "drag_handle_enable" shows or hides it.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SwitchService service;

    public PrefsChangeListener(SwitchService service) {
        this.service = service;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key == null || !(key.startsWith("drag_handle") || key.startsWith("handle_") || key.equals("pref_drag_handle_transparent"))) {
            return;
        }
        SettingsStore settings = service.settings;
        // Reloaded before handleDisabled is read below, so the handle sees the value just written.
        settings.load(service, prefs);
        SidebarSwitchHandle handle = (SidebarSwitchHandle) service.controller.target;
        handle.handleEnabled = !settings.handleDisabled;
        if ("drag_handle_enable".equals(key)) {
            if (handle.handleEnabled) {
                handle.show();
            } else {
                handle.hide();
            }
            return;
        }
        handle.updateIcon(true);
        if (handle.attached) {
            try {
                handle.windowManager.updateViewLayout(handle.container, handle.createLayoutParams());
            } catch (Exception ignored) {
            }
        }
    }
}
