package com.example.search;

import java.util.ArrayList;

import unnamed.CheckableItem;

/**
 * The search page's cards in their order, each shown or hidden (MultiTypeAdapter mode 4 lists them;
 * a tap on a row's sign switches the card).
 */
public class CardManager {
    public final ArrayList<CheckableItem> cards = new ArrayList<>();
}
