/*
 * Builds an alert dialog whose settings live in an AlertParams object created with the dialog.
 * onCreate reads those settings, inflates the layout, and places the custom view, the message or
 * list, the buttons and the title. It hides every panel left empty, then sets spacers, dividers,
 * list padding and scroll indicators from the panels that stayed visible. onCreate also writes the
 * scroll view, message, buttons and title views back into AlertParams, where onKeyDown, onKeyUp
 * and setTitle use them afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.r.launcher.cool.R;

import java.util.WeakHashMap;

public final class AlertDialogImpl extends ActionDialog implements DialogInterface {
    /**
     * Shared by onCreate, the key handlers and setTitle: the settings are read from it, and the
     * views found in onCreate are stored back into it.
     */
    public final AlertParams alertParams;

    /**
     * A theme argument with no package byte is replaced by the theme's alertDialogTheme before the
     * superclass sees it.
     */
    public AlertDialogImpl(ContextThemeWrapper contextThemeWrapper, int i2) {
        super(contextThemeWrapper, resolveThemeResId(i2, contextThemeWrapper));
        this.alertParams = new AlertParams(getContext(), this, getWindow());
    }

    /**
     * The top byte of a resource ID is its package ID, so any value of 0x01000000 or more is taken
     * as a real theme ID and returned unchanged; for example 0x7F0F0001 has top byte 0x7F and
     * passes through. Smaller values, such as 0, resolve the alertDialogTheme attribute of the
     * context's theme instead, with references followed because resolveAttribute gets true.
     */
    public static int resolveThemeResId(int i2, Context context) {
        if (((i2 >>> 24) & 0xFF) >= 1) {
            return i2;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override // unnamed.ActionDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlertParams params = this.alertParams;
        // The layout must be set first, because every findViewById below searches the content set
        // here.
        params.dialog.setContentView(params.layoutResId);
        Context context = params.context;
        Window window = params.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View topPanel = parentPanel.findViewById(R.id.topPanel);
        View contentPanel = parentPanel.findViewById(R.id.contentPanel);
        View buttonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        // A view object given directly wins over a layout ID; with neither, the dialog has no
        // custom view.
        View customView = params.customView;
        if (customView == null) {
            if (params.customViewLayoutResId != 0) {
                customView = LayoutInflater.from(context).inflate(params.customViewLayoutResId, customPanel, false);
            } else {
                customView = null;
            }
        }
        boolean hasCustomView = customView != null;
        // Keep the input method out of the way unless the custom view takes text input
        if (!hasCustomView || !AlertParams.canTextInput(customView)) {
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout customFrame = (FrameLayout) window.findViewById(R.id.custom);
            // The custom view fills the frame, since -1 is MATCH_PARENT in both directions.
            customFrame.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (params.customViewSpacingSpecified) {
                customFrame.setPadding(params.customViewSpacingLeft, params.customViewSpacingTop,
                        params.customViewSpacingRight, params.customViewSpacingBottom);
            }
            // With a list present, the custom panel's weight drops to 0, so it no longer shares
            // spare height with weighted siblings.
            if (params.listView != null) {
                ((LinearLayoutCompat.LayoutParams) customPanel.getLayoutParams()).weight = 0.0F;
            }
        } else {
            // 8 is View.GONE, so an empty custom panel takes no space, and hasCustomPanel below
            // reads this state.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        // Each call gets the panel found inside the custom panel and the one under parentPanel;
        // every later lookup uses the group that resolvePanel returns.
        ViewGroup topGroup = AlertParams.resolvePanel(customTopPanel, topPanel);
        ViewGroup contentGroup = AlertParams.resolvePanel(customContentPanel, contentPanel);
        View buttonGroup = AlertParams.resolvePanel(customButtonPanel, buttonPanel);
        params.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        // The scroll view is kept unfocusable, and key presses reach it instead through onKeyDown
        // and onKeyUp, which pass them to executeKeyEvent.
        params.scrollView.setFocusable(false);
        params.scrollView.setNestedScrollingEnabled(false);
        TextView messageView = (TextView) contentGroup.findViewById(android.R.id.message);
        params.messageView = messageView;
        if (messageView != null) {
            CharSequence message = params.message;
            // With no message, the text view is hidden and removed from the scroll view. A list
            // then takes the scroll view's slot in its parent, at the same index and full size;
            // without a list, the whole content group is hidden.
            if (message != null) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(8);
                params.scrollView.removeView(params.messageView);
                if (params.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) params.scrollView.getParent();
                    int scrollIndex = scrollParent.indexOfChild(params.scrollView);
                    scrollParent.removeViewAt(scrollIndex);
                    scrollParent.addView(params.listView, scrollIndex, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentGroup.setVisibility(8);
                }
            }
        }
        // Each button is shown when it has text or an icon. An icon is sized to a square of
        // buttonIconDimen pixels and set as the start-side drawable, and all three buttons share
        // one click handler.
        int iconSize = params.buttonIconDimen;
        ButtonHandler buttonHandler = params.buttonHandler;
        params.positiveButton = (Button) buttonGroup.findViewById(android.R.id.button1);
        params.positiveButton.setOnClickListener(buttonHandler);
        // Bit flags of the visible buttons: 1 positive, 2 negative, 4 neutral
        int whichButtons;
        // isEmpty treats null and the empty string alike, so a button with neither text nor icon
        // is hidden and leaves its bit clear.
        if (TextUtils.isEmpty(params.positiveButtonText) && params.positiveButtonIcon == null) {
            params.positiveButton.setVisibility(8);
            whichButtons = 0;
        } else {
            params.positiveButton.setText(params.positiveButtonText);
            Drawable positiveIcon = params.positiveButtonIcon;
            if (positiveIcon != null) {
                positiveIcon.setBounds(0, 0, iconSize, iconSize);
                params.positiveButton.setCompoundDrawables(params.positiveButtonIcon, null, null, null);
            }
            params.positiveButton.setVisibility(0);
            whichButtons = 1;
        }
        params.negativeButton = (Button) buttonGroup.findViewById(android.R.id.button2);
        params.negativeButton.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(params.negativeButtonText) && params.negativeButtonIcon == null) {
            params.negativeButton.setVisibility(8);
        } else {
            params.negativeButton.setText(params.negativeButtonText);
            Drawable negativeIcon = params.negativeButtonIcon;
            if (negativeIcon != null) {
                negativeIcon.setBounds(0, 0, iconSize, iconSize);
                params.negativeButton.setCompoundDrawables(params.negativeButtonIcon, null, null, null);
            }
            params.negativeButton.setVisibility(0);
            // OR-ing keeps the earlier bits; for example, positive and neutral give 1 | 4 = 5.
            whichButtons |= 2;
        }
        params.neutralButton = (Button) buttonGroup.findViewById(android.R.id.button3);
        params.neutralButton.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(params.neutralButtonText) && params.neutralButtonIcon == null) {
            params.neutralButton.setVisibility(8);
        } else {
            params.neutralButton.setText(params.neutralButtonText);
            Drawable neutralIcon = params.neutralButtonIcon;
            if (neutralIcon != null) {
                neutralIcon.setBounds(0, 0, iconSize, iconSize);
                params.neutralButton.setCompoundDrawables(params.neutralButtonIcon, null, null, null);
            }
            params.neutralButton.setVisibility(0);
            whichButtons |= 4;
        }
        // When the theme's alertDialogCenterButtons is non-zero and exactly one button is visible
        // (mask 1, 2 or 4), that button gets gravity 1 (center horizontal) and weight 0.5. Any
        // mask with two or more bits set, such as 3, leaves the layout alone.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        if (typedValue.data != 0) {
            if (whichButtons == 1) {
                View positive = params.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positive.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                positive.setLayoutParams(layoutParams);
            } else if (whichButtons == 2) {
                View negative = params.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) negative.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                negative.setLayoutParams(layoutParams);
            } else if (whichButtons == 4) {
                View neutral = params.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) neutral.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                neutral.setLayoutParams(layoutParams);
            }
        }
        // A mask of 0 means no button is visible, so the whole button bar is hidden.
        if (whichButtons == 0) {
            buttonGroup.setVisibility(8);
        }
        // A custom title view goes first in the top group, at full width and wrap-content height
        // (-2), and replaces the standard title template.
        if (params.customTitleView != null) {
            ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(-1, -2);
            topGroup.addView(params.customTitleView, 0, titleParams);
            window.findViewById(R.id.title_template).setVisibility(8);
        } else {
            params.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The standard title shows only when the title is non-empty and showTitle is set. A
            // resource icon ID takes priority over an icon drawable; with neither, the title takes
            // the icon view's padding and the icon is hidden.
            if (!TextUtils.isEmpty(params.title) && params.showTitle) {
                params.titleView = (TextView) window.findViewById(R.id.alertTitle);
                params.titleView.setText(params.title);
                int iconId = params.iconId;
                if (iconId != 0) {
                    params.iconView.setImageResource(iconId);
                } else {
                    Drawable icon = params.icon;
                    if (icon != null) {
                        params.iconView.setImageDrawable(icon);
                    } else {
                        params.titleView.setPadding(params.iconView.getPaddingLeft(), params.iconView.getPaddingTop(),
                                params.iconView.getPaddingRight(), params.iconView.getPaddingBottom());
                        params.iconView.setVisibility(8);
                    }
                }
            } else {
                // Without a title the whole top group is hidden, which makes hasTopPanel false
                // below.
                window.findViewById(R.id.title_template).setVisibility(8);
                params.iconView.setVisibility(8);
                topGroup.setVisibility(8);
            }
        }
        // These flags are read only after every hide above, so they reflect the final layout.
        boolean hasCustomPanel = customPanel.getVisibility() != 8;
        boolean hasTopPanel = topGroup != null && topGroup.getVisibility() != 8;
        boolean hasButtonPanel = buttonGroup.getVisibility() != 8;
        // Without a button bar, the content group's textSpacerNoButtons spacer is made visible in
        // its place.
        if (!hasButtonPanel) {
            View spacerNoButtons = contentGroup.findViewById(R.id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        if (hasTopPanel) {
            NestedScrollView scrollView = params.scrollView;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            View divider;
            // The title divider is shown only when a message or a list sits below the title.
            if (params.message == null && params.listView == null) {
                divider = null;
            } else {
                divider = topGroup.findViewById(R.id.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(0);
            }
        } else {
            // Without a title, the content group's textSpacerNoTitle spacer is made visible.
            View spacerNoTitle = contentGroup.findViewById(R.id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        AlertController$RecycleListView listView = params.listView;
        if (listView != null) {
            // When the title or button panel is missing, the list's padding on that side is
            // replaced by its field a (top) or b (bottom). Sides next to a visible panel keep
            // their current padding.
            if (!hasButtonPanel || !hasTopPanel) {
                listView.setPadding(listView.getPaddingLeft(), hasTopPanel ? listView.getPaddingTop() : listView.a,
                        listView.getPaddingRight(), hasButtonPanel ? listView.getPaddingBottom() : listView.b);
            }
        }
        // Scroll indicators are set up only when there is no custom panel, on the list if there is
        // one and otherwise on the scroll view. The mask uses 1 for a visible top panel and 2 for
        // a visible button bar, so a title with no buttons gives 1.
        if (!hasCustomPanel) {
            ViewGroup scrollContainer = params.listView;
            if (scrollContainer == null) {
                scrollContainer = params.scrollView;
            }
            if (scrollContainer != null) {
                int indicators = (hasTopPanel ? 1 : 0) | (hasButtonPanel ? 2 : 0);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 23, the mask goes to ViewApi23.setScrollIndicators and both indicator
                // views from the layout are removed.
                if (sdkInt >= 23) {
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    if (sdkInt >= 23) {
                        ViewApi23.setScrollIndicators(scrollContainer, indicators, 3);
                    }
                    if (indicatorUp != null) {
                        contentGroup.removeView(indicatorUp);
                    }
                    if (indicatorDown != null) {
                        contentGroup.removeView(indicatorDown);
                    }
                } else {
                    // Below API 23 the layout's own indicator views are used instead, and one
                    // whose side has no panel is removed and set to null.
                    if (indicatorUp != null && (indicators & 1) == 0) {
                        contentGroup.removeView(indicatorUp);
                        indicatorUp = null;
                    }
                    if (indicatorDown != null && (indicators & 2) == 0) {
                        contentGroup.removeView(indicatorDown);
                        indicatorDown = null;
                    }
                    if (indicatorUp != null || indicatorDown != null) {
                        // With a message, the scroll view gets the scroll listener and a posted
                        // updater with mode 0; otherwise a list gets them with mode 1. Posting
                        // runs the first update later on the view's thread rather than inside
                        // onCreate. With neither a message nor a list, the remaining indicators
                        // are removed.
                        if (params.message != null) {
                            params.scrollView.setOnScrollChangeListener(new ScrollIndicatorListener(indicatorUp, indicatorDown));
                            params.scrollView.post(new ScrollIndicatorUpdater(params, indicatorUp, indicatorDown, 0));
                        } else {
                            AbsListView absListView = params.listView;
                            if (absListView != null) {
                                absListView.setOnScrollListener(new ListScrollIndicatorListener(indicatorUp, indicatorDown));
                                params.listView.post(new ScrollIndicatorUpdater(params, indicatorUp, indicatorDown, 1));
                            } else {
                                if (indicatorUp != null) {
                                    contentGroup.removeView(indicatorUp);
                                }
                                if (indicatorDown != null) {
                                    contentGroup.removeView(indicatorDown);
                                }
                            }
                        }
                    }
                }
            }
        }
        AlertController$RecycleListView recycleListView = params.listView;
        // A checkedItem of -1 or below means no row is preselected; otherwise that row is checked
        // and scrolled into view.
        if (recycleListView != null) {
            ListAdapter adapter = params.adapter;
            if (adapter != null) {
                recycleListView.setAdapter(adapter);
                int checkedItem = params.checkedItem;
                if (checkedItem > -1) {
                    recycleListView.setItemChecked(checkedItem, true);
                    recycleListView.setSelection(checkedItem);
                }
            }
        }
    }

    @Override // android.app.Dialog
    public final boolean onKeyDown(int i2, KeyEvent keyEvent) {
        // The scroll view gets first claim on key events, and returning true marks the event as
        // handled; only keys it does not consume reach the normal dialog handling.
        NestedScrollView nestedScrollView = this.alertParams.scrollView;
        if (nestedScrollView == null || !nestedScrollView.executeKeyEvent(keyEvent)) {
            return super.onKeyDown(i2, keyEvent);
        }
        return true;
    }

    @Override // android.app.Dialog
    public final boolean onKeyUp(int i2, KeyEvent keyEvent) {
        // Mirrors onKeyDown so that the scroll view sees both halves of each key press.
        NestedScrollView nestedScrollView = this.alertParams.scrollView;
        if (nestedScrollView == null || !nestedScrollView.executeKeyEvent(keyEvent)) {
            return super.onKeyUp(i2, keyEvent);
        }
        return true;
    }

    @Override // unnamed.ActionDialog, android.app.Dialog
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        // The title is stored for onCreate. It reaches the screen at once only when titleView is
        // set, which onCreate does only on the branch that shows the standard title; otherwise
        // only the stored value changes.
        AlertParams alertParams = this.alertParams;
        alertParams.title = charSequence;
        TextView textView = alertParams.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
