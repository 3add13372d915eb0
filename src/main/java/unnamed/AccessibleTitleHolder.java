/*
 * Builds a tooltip and a content description for a list row by filling the string template
 * `templateRes` with the item's title. If the title is empty, the fallback view's current content
 * description is used instead. The result is put on the title view when that view shows text, and
 * otherwise on the fallback view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class AccessibleTitleHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public View fallbackView;
    public CharSequence titleText;

    public final void bindAccessibility(Context context, OptionItem item, int templateRes) {
        TextView title = this.titleView;
        View target = this.fallbackView;
        this.titleText = item.getTitle();
        if (TextUtils.isEmpty(this.titleText) && target != null) {
            this.titleText = target.getContentDescription();
        }

        String description = context.getString(templateRes, this.titleText);
        // The title view is chosen only when its own text is non-empty, not when `titleText` is,
        // so a row whose title view shows nothing labels the fallback view. If both views are
        // null, nothing is set.
        if (title != null && !TextUtils.isEmpty(title.getText())) {
            TooltipCompat.setTooltipText(title, description);
            title.setContentDescription(description);
        } else if (target != null) {
            TooltipCompat.setTooltipText(target, description);
            target.setContentDescription(description);
        }
    }

    public AccessibleTitleHolder(View itemView) {
        super(itemView);
    }
}
