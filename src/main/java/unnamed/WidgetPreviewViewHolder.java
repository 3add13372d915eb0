/*
 * RecyclerView holder for a widget preview. It keeps the click callback and the widget_preview
 * image view, and sends clicks on the whole item to ClickDispatcher3 with this holder and code 26.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.welrovan.lib.theme.widget.model.WidgetEntry;
import com.r.launcher.cool.R;

import kotlin.jvm.functions.Function1;

public final class WidgetPreviewViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final Function1 onClick;
    public final AppCompatImageView previewView;
    public WidgetEntry widget;

    public WidgetPreviewViewHolder(View view, LambdaDispatcher2 lambdaDispatcher) {
        super(view);
        view.getClass();
        lambdaDispatcher.getClass();
        this.onClick = lambdaDispatcher;
        View findViewById = view.findViewById(R.id.widget_preview);
        // A layout without widget_preview fails here with NullPointerException instead of at first
        // use.
        findViewById.getClass();
        this.previewView = (AppCompatImageView) findViewById;
        view.setOnClickListener(new ClickDispatcher3(this, 26));
    }
}
