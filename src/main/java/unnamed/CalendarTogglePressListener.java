package unnamed;

/**
 * What a section of the widget edit screen hands its change to: the config being edited and the
 * SectionBinder that publishes it. SectionBinder gives one to the calendar switch and the icon
 * count (binder first; the flag is not kept) and to the font colour list (config first), where
 * OptionClickListener writes the picked colour into editConfig and publishes it through binder.
 */
public final class CalendarTogglePressListener implements CalendarListener, CountSetListener {
    public final SectionBinder binder;
    public final WidgetEditConfig editConfig;

    public CalendarTogglePressListener(SectionBinder binder, WidgetEditConfig editConfig, boolean flag) {
        this.binder = binder;
        this.editConfig = editConfig;
    }

    public CalendarTogglePressListener(WidgetEditConfig editConfig, SectionBinder binder) {
        this.binder = binder;
        this.editConfig = editConfig;
    }
}
