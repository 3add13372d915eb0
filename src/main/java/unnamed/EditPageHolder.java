package unnamed;

/**
 * Two roles, by constructor. For the widget edit screen (ActionRunnable4 kind 3) it holds the
 * EditActivity and the index of the config page shown. For the icon adapter section it is the
 * refresh that follows a chosen option (IconPackAdapterSection.onOptionSelected posts it): the page
 * that showed the previous option (scrollTo) and the page of the new one are rebound, so the
 * highlight moves.
 */
public final class EditPageHolder implements Runnable {
    public Object activity;
    public int selectedIndex;

    public IconPackAdapterSection iconSection;
    public IconPackOptionItem option;
    /** The option list state the click came from. */
    public Object state;
    public int scrollTo;

    public EditPageHolder(Object activity, int selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    public EditPageHolder(IconPackAdapterSection iconSection, IconPackOptionItem option, Object state, int scrollTo) {
        this.iconSection = iconSection;
        this.option = option;
        this.state = state;
        this.scrollTo = scrollTo;
    }

    @Override
    public void run() {
        MultiTypeAdapter adapter = iconSection.adapter;
        // -1 (previous title not listed) rebinds nothing for the old page.
        if (scrollTo >= 0) {
            adapter.notifyItemChanged(scrollTo);
        }
        int page = iconSection.titles.indexOf(option.getTitle());
        if (page >= 0 && page != scrollTo) {
            adapter.notifyItemChanged(page);
        }
    }
}
