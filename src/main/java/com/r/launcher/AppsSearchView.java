package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppInfo;

/**
 * The drawer's app search: the query field (searchText), the result list (resultsView, fed by
 * SearchResultAdapter and its AppsSearchFilter) and the "no match" panel (noResultsView with
 * matchText, which offers a web or Google Play search). appItems holds every app to search, guarded
 * by itemsLock because the filter copies it on its worker thread; searchResults holds the matches
 * the filter published.
 */
public class AppsSearchView extends FrameLayout {
    /** 1 while a search view is shown, 0 once dismissed. */
    public static int sState;

    public final Context context;
    public final LayoutInflater inflater;
    public final Object itemsLock = new Object();
    public ArrayList<AppInfo> appItems = new ArrayList<>();
    public ArrayList<AppInfo> searchResults = new ArrayList<>();
    public TextView searchText;
    public TextView matchText;
    public View resultsView;
    public View noResultsView;

    public AppsSearchView(Context context) {
        this(context, null);
    }

    public AppsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Sets the apps to search; the filter copies them under itemsLock. */
    public void setApps(ArrayList<AppInfo> apps) {
        synchronized (itemsLock) {
            appItems = new ArrayList<>(apps);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        sState = 1;
        if (searchText != null) {
            searchText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(searchText, 0);
            }
        }
    }

    /** Scrolling the results puts the keyboard away so more rows show. */
    public void onResultsScrolled() {
        hideKeyboard();
    }

    public void dismiss() {
        hideKeyboard();
        setVisibility(View.GONE);
        sState = 0;
    }

    /** Clears the query and the results, leaving the view ready for the next search. */
    public static void reset(AppsSearchView view) {
        if (view == null) {
            return;
        }
        if (view.searchText != null) {
            view.searchText.setText("");
        }
        view.searchResults = new ArrayList<>();
        if (view.matchText != null) {
            view.matchText.setText("");
        }
        if (view.noResultsView != null) {
            view.noResultsView.setVisibility(View.GONE);
        }
        if (view.resultsView != null) {
            view.resultsView.setVisibility(View.VISIBLE);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
