/*
 * Section view with two rows, collection and history, each opening through its own
 * CollectionClickListener.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.r.launcher.cool.R;

import unnamed.CollectionClickListener;

public class CollectionView extends SectionView {

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_collection, this, true);
        RelativeLayout collectionButton = this.findViewById(R.id.collection);
        RelativeLayout historyButton = this.findViewById(R.id.history);
        // The same listener class serves both rows, and the second argument, 0 or 1, tells the two
        // instances apart.
        collectionButton.setOnClickListener(new CollectionClickListener(context, 0));
        historyButton.setOnClickListener(new CollectionClickListener(context, 1));
    }
}
