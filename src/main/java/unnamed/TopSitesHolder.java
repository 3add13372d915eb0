package unnamed;

import com.example.search.SearchActivity;

/** Holds the search screen whose top sites TaskRunner3 kind 8 loads from "TopSites.txt". */
public final class TopSitesHolder {
    public SearchActivity activity;
}
