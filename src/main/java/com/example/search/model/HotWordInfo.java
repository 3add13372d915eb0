package com.example.search.model;

/**
 * One hot word of the search screen: text is what HotWordAdapter shows, keyword what a tap
 * searches for (ClickListener kind 12).
 */
public class HotWordInfo {
    public String text;
    public String keyword;
}
