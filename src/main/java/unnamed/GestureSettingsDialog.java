/*
 * Dialog for choosing a swipe-up and a swipe-down action for a dock item or folder. showDialog
 * builds the view and loads this item's saved choices from the default shared preferences, or
 * keeps the current fields when restoring is set. It then wires the two buttons and the confirm
 * and cancel buttons to handlers that share this object. getActionLabel turns an action index plus
 * the stored data or intent URI into button text, which updateUpLabel and updateDownLabel put on
 * the buttons.
 */
package unnamed;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import java.net.URISyntaxException;

public final class GestureSettingsDialog {
    public ArrayAdapter actionAdapter;
    public AlertDialog dialog;

    /**
     * Extra data and intent URI for each direction. showDialog sets them to "null_string" and a
     * launcher intent until a saved record replaces them.
     */
    public String downActionData;
    public String downIntentUri;

    public Button downButton;

    public String upActionData;
    public String upIntentUri;

    public Button upButton;

    /**
     * Selected indexes into actionAdapter's entries. 0 is the fallback when a saved value is
     * missing or unparsable.
     */
    public int upAction;
    public int downAction;

    public Launcher launcher;
    public ItemInfo2 item;

    /**
     * When true, showDialog keeps the current action fields and only refreshes the labels. Every
     * showDialog clears it.
     */
    public boolean restoring;

    /**
     * z true picks the up fields and false the down fields. Indexes 6 and 7 derive text from that
     * data; every other index uses the adapter entry text.
     */
    public final CharSequence getActionLabel(int i, boolean z) {
        String actionData;
        String intentUri;
        if (z) {
            actionData = this.upActionData;
            intentUri = this.upIntentUri;
        } else {
            actionData = this.downActionData;
            intentUri = this.downIntentUri;
        }
        String[] parts = null;
        if (i != 6) {
            CharSequence label = null;
            if (i != 7) {
                return (CharSequence) this.actionAdapter.getItem(i);
            }
            try {
                // For index 7 the label is the shortcut_extra_name extra of the stored intent URI.
                // The adapter text is used when that extra is absent.
                label = Intent.parseUri(intentUri, 0).getStringExtra("shortcut_extra_name");
                return label != null ? label : (CharSequence) this.actionAdapter.getItem(i);
            } catch (URISyntaxException ignored) {
                // ignored
            }
            // A malformed URI also falls back to the adapter text. If the adapter has no entry at
            // the index, null is returned.
            try {
                label = (CharSequence) this.actionAdapter.getItem(i);
            } catch (IndexOutOfBoundsException ex) {
                return label;
            }
            return label;
        }
        // For index 6 the data is a ';'-separated string whose third field is the label, e.g.
        // "a;b;Mail" gives "Mail". With no data the adapter text is used.
        if (actionData != null) {
            parts = actionData.split(";");
        }
        if (parts != null) {
            return parts[2];
        }
        return (CharSequence) this.actionAdapter.getItem(i);
    }

    /**
     * Does nothing until showDialog has created actionAdapter. Unlike updateUpLabel, a null label
     * is set as it is.
     */
    public final void updateDownLabel(int i) {
        if (this.actionAdapter != null) {
            CharSequence actionLabel = getActionLabel(i, false);
            this.downButton.setText(actionLabel);
        }
    }

    public final void updateUpLabel(int i) {
        if (this.actionAdapter != null) {
            CharSequence actionLabel = getActionLabel(i, true);
            // A null label makes it retry with the label for index 0.
            if (actionLabel != null) {
                this.upButton.setText(actionLabel);
            } else {
                updateUpLabel(0);
            }
        }
    }

    public final void showDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(launcher, DialogThemeHelper.getDialogTheme(launcher));
        ViewGroup layout = (ViewGroup) CommonUtils.inflateLayout(builder, R.layout.dialog_guestures_dock, null);
        builder.setView(layout);
        ItemInfo2 itemInfo = this.item;
        if (itemInfo instanceof FolderInfo) {
            // A null or empty title falls back to a string resource: folder gestures for
            // FolderInfo items, dock gestures for anything else.
            if (itemInfo.title == null || itemInfo.title.equals("")) {
                builder.setTitle(R.string.folder_gestures);
            } else {
                builder.setTitle(this.item.title);
            }
        } else if (itemInfo.title == null || itemInfo.title.equals("")) {
            builder.setTitle(R.string.dock_gestures);
        } else {
            builder.setTitle(this.item.title);
        }
        this.upButton = (Button) layout.findViewById(R.id.dockSwipeUpSpinner);
        this.downButton = (Button) layout.findViewById(R.id.dockSwipeDownSpinner);
        this.actionAdapter = ArrayAdapter.createFromResource(launcher, R.array.pref_guesture_action_entries, android.R.layout.simple_spinner_item);
        final int[] gridSpans = LauncherPrefs.defaultGridSpans;
        String[] split = null;
        // The preference holds "::"-separated records of five fields: item id, direction ("3" up,
        // "4" down), action index, action data and intent URI. For example
        // "12::3::6::a;b;Mail::uri" sets item 12's swipe-up to action 6.
        String savedGestures = PreferenceManager.getDefaultSharedPreferences(this.launcher).getString("pref_dock_app_up_and_down", null);
        if (savedGestures != null) {
            split = savedGestures.split("::");
        }
        if (!this.restoring) {
            this.upAction = 0;
            this.downAction = 0;
            this.upActionData = "null_string";
            this.downActionData = "null_string";
            this.upIntentUri = new Intent(this.launcher, Launcher.class).toURI();
            this.downIntentUri = new Intent(this.launcher, Launcher.class)
                    .toURI();
            if (split != null) {
                String thisItem = String.valueOf(this.item.id);

                // Labels start at index 0, so a button with no saved record for this item still
                // shows text.
                updateUpLabel(0);
                updateDownLabel(0);

                // Records for this item are applied in order, so a later record for the same
                // direction overrides an earlier one.
                for (int i = 0; i < split.length; i += 5) {
                    if (split[i].equals(thisItem)) {
                        String actionSpinner = split[i + 2];
                        int actionLabel = ArraySetUtils.parseIntSafe(actionSpinner);
                        // An unparsable index (-1 from parseIntSafe) becomes action 0.
                        if (actionLabel == -1) {
                            actionLabel = 0;
                        }
                        if (split[i + 1].equals("3")) {
                            this.upAction = actionLabel;
                            this.upActionData = split[i + 3];
                            this.upIntentUri = split[i + 4];
                            updateUpLabel(actionLabel);
                        } else if (split[i + 1].equals("4")) {
                            this.downAction = actionLabel;
                            this.downActionData = split[i + 3];
                            this.downIntentUri = split[i + 4];
                            updateDownLabel(actionLabel);
                        }
                    }
                }
            } else {
                updateUpLabel(0);
                updateDownLabel(0);
            }
        } else {
            updateUpLabel(this.upAction);
            updateDownLabel(this.downAction);
        }
        // Cleared so the next showDialog reloads from preferences unless restoring is set again.
        this.restoring = false;
        // Listener argument 0 serves the up button and 1 the down button.
        this.upButton.setOnClickListener(new GestureButtonClickListener(this, 0));
        this.downButton.setOnClickListener(new GestureButtonClickListener(this, 1));
        builder.setNegativeButton(R.string.cancel, new DialogClickHandler(this, 1));
        // The confirm handler gets the parsed records, which are null when nothing was saved.
        builder.setPositiveButton(R.string.confirm, new MultiClickHandler(2, this, split));
        AlertDialog alertDialog = builder.create();
        this.dialog = alertDialog;
        alertDialog.show();
    }
}
