package unnamed;

/**
 * The locale and mobile network (mcc, mnc) the launcher last saw, as ModeAsyncTask kind 4 reads them from
 * "launcher.preferences" (a UTF string and two ints); -1 where none was saved.
 */
public final class LocaleConfiguration {
    public String locale;
    public int mcc = -1;
    public int mnc = -1;
}
