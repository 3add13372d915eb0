package unnamed;

/**
 * EventRepeatPresenter's listener on its EventRepeatView: the repeat picked in the view's dialog
 * (DeleteWallpaperListener kind 3) goes into the edited config, which DONE saves as "event_repeat".
 */
public final class SettingsSaveListener implements RepeatEventListener {
    public final WidgetEditConfig config;

    public SettingsSaveListener(WidgetEditConfig config) {
        this.config = config;
    }

    /** Puts the picked repeat (0 no repeat, 1 weekly, 2 monthly, 3 yearly) into the config. */
    public void onRepeatPicked(int index) {
        config.eventRepeat = index;
    }
}
