package com.r.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;
import com.r.launcher.folder.FolderPagedView;

import java.util.ArrayList;

import unnamed.FolderInfo;
import unnamed.FolderListener;
import unnamed.LauncherViews;
import unnamed.ShortcutInfo2;

/**
 * The open folder: its name (FolderEditText, renamed in place) above its items, laid out page by
 * page in the FolderPagedView. It follows its FolderInfo as a FolderListener.
 */
public class Folder extends LinearLayout implements FolderListener, TextView.OnEditorActionListener,
        View.OnClickListener, View.OnLongClickListener {
    public static final String TAG = "Launcher.Folder";
    /** Icons of a folder are drawn with their preview frame (the folder style setting). */
    public static boolean showIconPreview;
    /** The folder grid keeps its column count instead of fitting the item count. */
    public static boolean fixedColumnLayout;
    /** Set when any folder's items changed since the model last looked. */
    public static boolean itemsChanged;
    public static boolean sWhiteIconLabel = true;
    public static boolean sWhiteFolderIconLabel = true;

    public FolderInfo info;
    public FolderIcon folderIcon;
    public LauncherViews launcher;
    public Context launcherContext;
    public Object dragController;
    public FolderEditText nameEditText;
    public View contentWrapper;
    public FolderPagedView pagedView;
    public CellLayout content;
    public boolean isOpen;
    public boolean isEditingName;
    public boolean itemsChangedWhileOpen;
    public int maxItems = Integer.MAX_VALUE;
    /** 0 closed, 1 opening, 2 open. */
    public int animationState;
    /** 1 while a close animation runs, else 0. */
    public int state;
    public Runnable onCompleteRunnable;
    public int backgroundColor = -1;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcherContext = context;
    }

    public static Folder fromXml(Context context, LayoutInflater inflater) {
        return (Folder) inflater.inflate(R.layout.user_folder, null);
    }

    /** Stores a folder's background colour under its id ("folder_color_<id>"). */
    public static void saveColor(int color, long id, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("folder_color_" + id, color).apply();
    }

    /** Takes a closed folder off its parent and tells its icon. */
    public static void onCloseComplete(Folder folder) {
        ViewGroup parent = (ViewGroup) folder.getParent();
        if (parent != null) {
            parent.removeView(folder);
        }
        folder.isOpen = false;
        folder.animationState = 0;
        if (folder.isEditingName) {
            folder.finishEditingName();
        }
        if (folder.folderIcon != null) {
            folder.folderIcon.setVisibility(VISIBLE);
        }
        folder.itemsChangedWhileOpen = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameEditText = (FolderEditText) findViewById(R.id.folder_name);
        nameEditText.setFolder(this);
        nameEditText.setOnEditorActionListener(this);
        nameEditText.setSelectAllOnFocus(true);
        nameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isEditingName = true;
            }
        });
        contentWrapper = findViewById(R.id.folder_content_wrapper);
        pagedView = (FolderPagedView) findViewById(R.id.folder_content);
        pagedView.setFolder(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int color = prefs.getInt("pref_folder_background_color", -1);
        if (color != -1) {
            setFolderBackground(color);
        }
    }

    /** A rounded panel of the colour behind the whole folder. */
    public void setFolderBackground(int color) {
        backgroundColor = color;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 16);
        setBackground(bg);
    }

    public void setDragController(Object dragController) {
        this.dragController = dragController;
    }

    public void setFolderIcon(FolderIcon icon) {
        this.folderIcon = icon;
    }

    public FolderInfo getInfo() {
        return info;
    }

    public View getHeader() {
        return nameEditText;
    }

    /** Shows the folder's name and one icon a shortcut, in rank order, and follows its changes. */
    public void bind(FolderInfo info) {
        this.info = info;
        ArrayList<View> views = new ArrayList<>();
        for (Object o : info.items) {
            views.add(pagedView.createItemView((ShortcutInfo2) o));
        }
        pagedView.arrangeItems(views.size(), views, false);
        info.addListener(this);
        nameEditText.setText(info.title == null ? "" : info.title);
    }

    public int getItemCount() {
        return pagedView != null ? pagedView.getItemCount() : content.getChildCount();
    }

    /** The item views page by page, each page row by row. */
    public ArrayList<View> getItemsInReadingOrder() {
        ArrayList<View> items = new ArrayList<>();
        if (pagedView != null) {
            for (int i = 0; i < pagedView.getChildCount(); i++) {
                addInReadingOrder((CellLayout) pagedView.getChildAt(i), items);
            }
        } else if (content != null) {
            addInReadingOrder(content, items);
        }
        return items;
    }

    private static void addInReadingOrder(CellLayout page, ArrayList<View> items) {
        for (int y = 0; y < page.getCountY(); y++) {
            for (int x = 0; x < page.getCountX(); x++) {
                View v = page.getChildAt(x, y);
                if (v != null && !items.contains(v)) {
                    items.add(v);
                }
            }
        }
    }

    public View getViewForInfo(ShortcutInfo2 item) {
        for (View v : getItemsInReadingOrder()) {
            if (v.getTag() == item) {
                return v;
            }
        }
        return null;
    }

    /** Stores the typed name as the folder's title and leaves editing. */
    public void finishEditingName() {
        String name = nameEditText.getText().toString();
        info.title = name;
        if (folderIcon != null) {
            folderIcon.onTitleChanged(name);
        }
        if (info.id != -1) {
            LauncherModel.updateItemInDatabase(getContext(), info);
        }
        isEditingName = false;
        nameEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        announce(getContext().getString(R.string.folder_renamed, name));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            finishEditingName();
            return true;
        }
        return false;
    }

    public void onContentPageChanged() {
        if (pagedView != null) {
            pagedView.updatePageText(pagedView.getCurrentPage());
        }
    }

    public void sendAccessibilityAnnouncement(CharSequence text) {
        announce(text);
    }

    public void announce(CharSequence text) {
        if (text != null && text.length() > 0) {
            announceForAccessibility(text);
        }
    }

    /** Ends an open or close: a closing folder leaves its parent, an opening one counts as open. */
    public void finishAnimation() {
        if (state == 1) {
            onCloseComplete(this);
            state = 0;
        } else {
            animationState = 2;
        }
    }

    /** The scroll alarm: turns to the next page while an item is held at the edge. */
    public void onAlarmTriggered() {
        if (pagedView != null && pagedView.getNextPage() + 1 < pagedView.getPageCount()) {
            pagedView.snapToPage(pagedView.getNextPage() + 1);
        }
    }

    @Override
    public void onItemAdded(ShortcutInfo2 item) {
        if (isOpen) {
            itemsChangedWhileOpen = true;
        }
        ArrayList<View> views = getItemsInReadingOrder();
        views.add(pagedView.createItemView(item));
        pagedView.arrangeItems(views.size(), views, false);
    }

    @Override
    public void onItemRemoved(ShortcutInfo2 item) {
        if (isOpen) {
            itemsChangedWhileOpen = true;
        }
        View v = getViewForInfo(item);
        ArrayList<View> views = getItemsInReadingOrder();
        views.remove(v);
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        pagedView.arrangeItems(views.size(), views, false);
    }

    @Override
    public void onTitleChanged(String title) {
        if (!isEditingName) {
            nameEditText.setText(title);
        }
    }

    @Override
    public void onChanged() {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /** A tap on an item starts it, as on the desktop. */
    @Override
    public void onClick(View v) {
        if (launcherContext instanceof Launcher && v.getTag() instanceof ShortcutInfo2) {
            ((Launcher) launcherContext).onClickShortcut(v);
        }
    }

    /**
     * A long press takes the item out of the folder: it leaves the folder's items (and the
     * folder's view), the folder closes, and the launcher puts it in a free cell of the desktop.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!(v.getTag() instanceof ShortcutInfo2) || !(launcherContext instanceof Launcher)) {
            return false;
        }
        ShortcutInfo2 item = (ShortcutInfo2) v.getTag();
        info.removeItem(item);
        onCloseComplete(this);
        ((Launcher) launcherContext).addItemFromFolder(item);
        return true;
    }

    /** Shows the folder over the desktop, centred on the drag layer, in place of its icon. */
    public void open(DragLayer dragLayer) {
        if (getParent() == null) {
            DragLayer.LayoutParams lp = new DragLayer.LayoutParams(pagedView.getDesiredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pagedView.getLayoutParams().height = pagedView.getDesiredHeight();
            lp.gravity = android.view.Gravity.CENTER;
            dragLayer.addView(this, lp);
        }
        isOpen = true;
        animationState = 2;
        if (folderIcon != null) {
            folderIcon.setVisibility(INVISIBLE);
        }
        announce(pagedView.getAccessibilityDescription());
    }

    /** Leaves the open folder: a name being typed is kept, and the icon shows again. */
    public void close() {
        if (isOpen) {
            announce(getContext().getString(R.string.folder_closed));
            onCloseComplete(this);
        }
    }

    /** Reorder while dragging inside the folder: the slot left empty and the slot aimed at, as ranks (paged view) or [x, y] cells. */
    public int emptyCellRank;
    public int targetRank;
    public final int[] emptyCell = new int[2];
    public final int[] targetCell = new int[2];

    // --- the page-turn hint of a drag held at the folder's edge (SwitchableHolder.onAlarm) ---
    /** The side the held drag asks to turn to: 0 left, 1 right, -1 none. */
    public int scrollDirection = -1;
    /** The side whose turn hint shows: -1 none. */
    public int scrollHintDirection = -1;
    /** Goes off when the drag has been held at the edge long enough to turn the page. */
    public final unnamed.DelayedAlarm scrollAlarm = new unnamed.DelayedAlarm();

    // --- folder options (DispatchListener): sorting the items, saving the new cells, the options popup ---
    /** Set once a sort has moved the children; refreshLayout then saves their cells. */
    public boolean layoutChanged;
    /** The folder's options popup; popupWindow is the list shown while it is open, else null. */
    public final OptionsMenu optionsMenu = new OptionsMenu();

    public static final class OptionsMenu {
        public android.widget.ListPopupWindow popupWindow;
    }

    /**
     * Orders the items by title (sortType 0, the only one) and gives them cells in reading order
     * across the grid's columns.
     */
    public void sortContents(int sortType) {
        ArrayList<ShortcutInfo2> items = new ArrayList<>(info.items);
        items.sort((a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        int columns = content != null ? Math.max(1, content.getCountX()) : Math.max(1, items.size());
        for (int rank = 0; rank < items.size(); rank++) {
            items.get(rank).cellX = rank % columns;
            items.get(rank).cellY = rank / columns;
        }
    }

    /** Saves the items' cells once a sort changed them, then lays the folder out again. */
    public void refreshLayout() {
        if (layoutChanged) {
            for (Object o : info.items) {
                ShortcutInfo2 item = (ShortcutInfo2) o;
                LauncherModel.moveItemInDatabase(getContext(), item, info.id, 0, item.cellX, item.cellY);
            }
            layoutChanged = false;
        }
        requestLayout();
    }
}
