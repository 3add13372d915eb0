/*
 * Builds a memory-cleanup panel from a layout inflated into itself. It applies the theme typeface
 * to its two memory labels and attaches click listeners to the progress bar and the fast-clean
 * part. Loading runs as a CleanupLoadTask on the shared AsyncTask thread pool. startLoading begins
 * it and cancelLoading stops it, with the task held in loadTask between the two calls.
 */
package com.r.slidingmenu;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import unnamed.ClickDispatcher;
import unnamed.CleanupLoadTask;
import unnamed.ForwardClickListener;
import unnamed.ThemeFontLoader;

/**
 * Wrap a cleaner widget to be used in menu
 */
@Deprecated
public class CleanupToolView extends BaseContainer {
    public ProgressBar memoryProgress;
    public TextView lastMemText;
    public TextView usedMemText;
    public final Context context;
    public CleanupLoadTask loadTask;

    public CleanupToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Any exception during setup is swallowed, so fields assigned after the failing step stay
        // null.
        try {
            inflater.inflate(R.layout.cleaner_widget_sidebar_base, this);
            final View fastclean = findViewById(R.id.part_fastclean);
            usedMemText = this.findViewById(R.id.used_mem);
            lastMemText = this.findViewById(R.id.last_mem);
            Typeface typeface = ThemeFontLoader.loadTypeface(this.context);
            // Without a theme typeface, both labels keep the layout's font.
            if (typeface != null) {
                int style = ThemeFontLoader.getFontStyle(this.context);
                usedMemText.setTypeface(typeface, style);
                lastMemText.setTypeface(typeface, style);
            }

            if (Launcher.realScreenSize != null) {
                getResources().getDisplayMetrics();
            }
            memoryProgress = this.findViewById(R.id.memory_progress);
            memoryProgress.setOnClickListener(new ClickDispatcher(fastclean, 10));
            fastclean.setOnClickListener(new ForwardClickListener(0));

        } catch (Exception e) {
            // inflation errors are ignored
        }

    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void cancelLoading() {
        if (loadTask != null) {
            // Passing true lets AsyncTask interrupt the worker thread if it is running; clearing
            // the field makes a second call do nothing.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public final void startLoading() {
        // Each call stores a new task in loadTask and replaces any earlier reference.
        loadTask = new CleanupLoadTask(this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
