package com.example.search;

import android.app.Activity;

/**
 * The search screen of the search module. Its callers so far reach only what an Activity has
 * (it is the Context of the hot-word download, whose result is shown on its UI thread).
 */
public class SearchActivity extends Activity {
}
