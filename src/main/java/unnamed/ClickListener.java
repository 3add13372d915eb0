/*
 * Turns clicks from many unrelated screens into actions through one View.OnClickListener. The
 * actionId set at construction picks one branch of the switch in onClick, and that branch casts
 * target and extra to the types it expects. Each branch only reads or updates state on those two
 * objects (and on the clicked view) and then opens an activity, dialog, picker or download, or
 * writes a preference. No state is kept between clicks, so every instance does one fixed job. If
 * actionId does not match the objects passed in, the casts fail at click time, not at
 * construction.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.collection.widgetbox.AppNotificationActivity;
import com.collection.widgetbox.MainActivity;
import com.collection.dalnorio.customview.EventRepeatView;
import com.collection.dalnorio.customview.IconView;
import com.collection.dalnorio.customview.TargetDateView;
import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.view.NumberPickerView;
import com.example.emoji2.activitys.EmojiShareActivity;
import com.example.search.SearchActivity;
import com.example.search.model.HotWordInfo;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.midelor.photoframe.SelectRahmenActivity;
import com.r.kkwidget.TextClockView;
import com.r.kkwidget.clock.ClockView;
import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.AppsSearchView;
import com.r.launcher.CellLayout;
import com.r.launcher.EditModeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherApplication;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.SearchRingView;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.DrawerSortingActivity;
import com.r.switchwidget.SettingSwitchActivity;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The class is final and immutable: the three fields are set once in a constructor and only read
 * in onClick. An id with no case falls to the default branch, which expects a
 * WidgetRecyclerAdapter and a WidgetCfgBean.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; ids 0 to 25 and 27 have their own case, and any other
     * value, including 26, runs the default branch.
     */
    public final int actionId;
    /**
     * The object the action works on, such as an adapter, host view, activity or controller; its
     * runtime type must match what the chosen branch casts it to.
     */
    public final Object target;
    /**
     * Second argument of the action. Depending on the branch it is a Context, a view holder, a
     * list item, a bean or a widget, and it is cast blindly in the same way as target.
     */
    public final Object extra;

    /**
     * General constructor; the caller pairs actionId with the matching target and extra types, for
     * example 23 with a SwitchWidgetHostView and a Context.
     */
    public ClickListener(int actionId, Object target, Object extra) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Shortcut for the ad branch: it fixes actionId at 0 and stores the ad as target and the
     * activity as extra, which is the order case 0 reads them in.
     */
    public ClickListener(AppCompatActivity activity, AdItem ad) {
        this.actionId = 0;
        this.target = ad;
        this.extra = activity;
    }
    
    /**
     * Each case reads only its own two objects, and most end with break. Case 11 instead returns
     * from onClick on each of its paths, which has the same effect because nothing follows the
     * switch.
     */
    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 27:
                // The adapter position is read at click time, so a row that moved since binding
                // still maps to the right item in items.
                final int position = ((ImageTextViewHolder2) extra).getPosition();
                SearchActivity activity = ((TopSitesAdapter) target).activity;
                // The item's subtitle is used as the URL to view; ActivityUtil.startActivitySafely
                // receives the search activity that owns the adapter.
                ActivityUtil.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(((TopSitesAdapter) target).items.get(position).subtitle)));
                break;
            case 25:
                TextClockView textClockView = (TextClockView) target;
                // The alarm clock intent is looked up only on the first click and then cached on
                // the view. A later click skips the lookup unless the first lookup returned null.
                if (textClockView.launchIntent == null) {
                    textClockView.launchIntent = ClockView.findAlarmClockIntent((Context) extra);
                }
                if (textClockView.launchIntent != null) {
                    try {
                        // Any failure to start the clock app is swallowed, so a stale cached
                        // intent just makes the click do nothing.
                        textClockView.getContext().startActivity(textClockView.launchIntent);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 24:
                TargetDateView targetDateView = (TargetDateView) target;
                // Below API 24 this branch does nothing, so the date view cannot be edited there.
                if (Build.VERSION.SDK_INT >= 24) {
                    // The dialog opens on the view's stored year, month and day.
                    // DatePickerListener gets this listener so it can reach the TargetDateView
                    // through target.
                    DatePickerDialog dialog = new DatePickerDialog(
                            (Context) extra,
                            R.style.DatePickStyleDialog,
                            new DatePickerListener(this), targetDateView.year,
                            targetDateView.month, targetDateView.day);
                    // The dialog cannot be dismissed by tapping outside, so the user has to choose
                    // a date or use a dialog button.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(targetDateView.getResources().getDrawable(R.drawable.bg_dialog));
                    // A countdown may only pick dates from now on, so the minimum is set to one
                    // second ago. Otherwise the maximum is set there and only past dates can be
                    // picked. The one-second margin keeps today itself selectable.
                    if (targetDateView.countDownSelected) {
                        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    } else {
                        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    }
                    dialog.show();
                }
                break;
            case 23:
                Context context23 = (Context) extra;
                SwitchWidgetHostView switchWidgetHostView = (SwitchWidgetHostView) target;
                Intent intent23 = new Intent(context23, SettingSwitchActivity.class);
                // The settings screen finds which switch widget to configure through the
                // "WidgetId" extra.
                intent23.putExtra("WidgetId", switchWidgetHostView.widgetId);
                context23.startActivity(intent23);
                break;
            case 22:
                Context context22 = null;
                WidgetGridAdapter adapter22 = (WidgetGridAdapter) target;
                // The context starts as null and is replaced only when the adapter has one; after
                // that it names the edit activity's component and starts it.
                if (adapter22.context != null) {
                    context22 = adapter22.context;
                }
                Intent intent22 = new Intent();
                intent22.setComponent(new ComponentName(context22, EditActivity.class));
                WidgetCfgBean widgetCfgBean22 = (WidgetCfgBean) extra;
                intent22.putExtra("CATEGORY", widgetCfgBean22.getType());
                intent22.putExtra("extra_widget_cfg_bean", widgetCfgBean22);
                // spanType is passed on as the widget size. columnCount is sent as widget_id only
                // when it is not -1, so -1 means no existing widget is being edited.
                intent22.putExtra("widget_size", adapter22.spanType);
                if (adapter22.columnCount != -1) {
                    intent22.putExtra("widget_id", adapter22.columnCount);
                }
                context22.startActivity(intent22);
                // Closing the calling activity after the start makes EditActivity replace the
                // widget picker instead of stacking on top of it.
                if (context22 instanceof Activity) {
                    ((Activity) context22).finish();
                }
                break;
            case 21:
                SelectRahmenActivity selectRahmenActivity = (SelectRahmenActivity) ((MultiTypeAdapter) target).getOwner();
                String str = ((FrameItem) extra).frameValue;
                // The widget id comes from the launching intent (default 0) and is stored in
                // frameSpacing so the crop screen below gets the same id.
                selectRahmenActivity.frameSpacing = selectRahmenActivity.getIntent().getIntExtra("widget_id", 0);
                selectRahmenActivity.getIntent().getBooleanExtra("is_drop_widget", false);
                int widgetId21 = selectRahmenActivity.frameSpacing;
                ControllerAdapter configStore21 = new ControllerAdapter(selectRahmenActivity);
                // A config of kind 4 records the chosen frame value under the widget id and is
                // saved through ControllerAdapter before any image step runs, so the frame stays
                // selected even if the user backs out of the picker.
                EffectHelper config21 = new EffectHelper(4, (byte) 0);
                config21.size = widgetId21;
                config21.store = str;
                configStore21.saveConfig(config21);
                ArrayList<String> stringArrayListExtra2 = selectRahmenActivity.getIntent().getStringArrayListExtra("is_select_images");
                ArrayList<Uri> parcelableArrayListExtra2 = selectRahmenActivity.getIntent().getParcelableArrayListExtra("is_select_images_uri");
                // Images can be passed as path strings, content Uris or both. Only when both lists
                // are missing does the system photo picker open, limited to images.
                if (stringArrayListExtra2 == null && parcelableArrayListExtra2 == null) {
                    // No images handed over: open the image picker
                    ActivityResultLauncher<Object> pickLauncher21 = selectRahmenActivity.pickImageLauncher;
                    PickVisualMediaRequest request21 = new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    pickLauncher21.launch(request21, null);
                } else {
                    // When images were already passed, both lists go on unchanged to the crop
                    // screen with the widget id, and the frame picker finishes so back does not
                    // return to it.
                    Intent intent21 = new Intent(selectRahmenActivity, NewCropPhotoActivity.class);
                    intent21.putExtra("widget_id", selectRahmenActivity.frameSpacing);
                    intent21.putExtra("is_select_images", stringArrayListExtra2);
                    intent21.putExtra("is_select_images_uri", parcelableArrayListExtra2);
                    selectRahmenActivity.startActivity(intent21);
                    selectRahmenActivity.finish();
                }
                break;
            case 20:
                final int position2 = ((RecyclerView.ViewHolder) extra).getPosition();
                SearchAppsAdapter adapter2 = (SearchAppsAdapter) target;
                Context context = adapter2.context;
                List<AppItem2> list20 = adapter2.apps;
                // Rows whose item has no intent ignore the click.
                if (list20.get(position2).intent != null) {
                    try {
                        boolean launched20 = false;
                        // Inside the launcher's own application the component is started through
                        // ActivityUtil.launchComponent. launched20 stays false if that throws or
                        // if the app is of another type, and then the plain intent is tried.
                        if (context.getApplicationContext() instanceof LauncherApplication) {
                            try {
                                ComponentName componentName20 = list20.get(position2).intent.getComponent();
                                ActivityUtil.launchComponent(context, componentName20);
                                launched20 = true;
                            } catch (Exception ignored14) {
                            }
                        }
                        if (!launched20) {
                            try {
                                context.startActivity(list20.get(position2).intent);
                            } catch (Exception e) {
                                // If both ways fail, the user sees a toast and the keyboard step
                                // below still runs.
                                Toast.makeText(context, "App not found", Toast.LENGTH_LONG).show();
                            }
                        }
                        // The keyboard is hidden only when some view has focus. The window token
                        // comes from the decor view, and the enclosing catch keeps a non-Activity
                        // context from crashing the click.
                        if (((Activity) context).getCurrentFocus() != null) {
                            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 19:
                // Same launch order as case 20, but the item comes straight from extra instead of
                // from a holder position, and the adapter's context must be a SearchActivity.
                SearchActivity activity19 = (SearchActivity) ((SearchAppsAdapter) target).context;
                AppItem2 appItem19 = (AppItem2) extra;
                if (appItem19.intent != null) {
                    boolean launched19 = false;
                    if (activity19.getApplicationContext() instanceof LauncherApplication) {
                        try {
                            ComponentName componentName19 = appItem19.intent.getComponent();
                            ActivityUtil.launchComponent(activity19, componentName19);
                            launched19 = true;
                        } catch (Exception ignored15) {
                        }
                    }
                    if (!launched19) {
                        try {
                            activity19.startActivity(appItem19.intent);
                        } catch (Exception e) {
                            Toast.makeText(activity19, "App not found", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Here the token comes from the focused view itself, and HIDE_NOT_ALWAYS keeps
                    // a keyboard that was shown explicitly from being closed.
                    View currentFocus19 = activity19.getCurrentFocus();
                    if (currentFocus19 != null) {
                        ((InputMethodManager) activity19.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus19.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
            case 18:
                PictureEffectSettingActivity activity18 = (PictureEffectSettingActivity) ((MultiTypeAdapter) target).getOwner();
                // The chosen gradient becomes the activity's current stroke before exportEffect
                // runs, so the export uses the new value.
                activity18.currentStroke = (GradientParams) extra;
                activity18.exportEffect();
                break;
            case 17:
                MainActivity activity17 = (MainActivity) target;
                // Only react while the home fragment (WidgetTabFragment, the widget tabs) is shown
                if (activity17.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName()
                        .contains("WidgetTabFragment")) {
                    activity17.showFragment((androidx.fragment.app.Fragment) extra);
                }
                break;
            case 16:
                // The selected state makes this a one-way toggle: the first click marks the view
                // and shows the label, and later clicks on a selected view do nothing.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    ((TextView) extra).setVisibility(View.VISIBLE);
                    Workspace workspace16 = ((Launcher) target).workspace;
                    // The current page is saved as the default home page only while the workspace
                    // is in its NORMAL state. It is written with commit, so the value is on disk
                    // before the page indicator is refreshed.
                    if (workspace16.state == LauncherState.NORMAL) {
                        workspace16.launcher.defaultPageIndex = workspace16.currentPage;
                        PreferenceManager.getDefaultSharedPreferences(workspace16.launcher).edit()
                                .putInt("pref_default_home_screen_page", workspace16.launcher.defaultPageIndex).commit();
                        workspace16.getPageIndicator();
                    }
                }
                break;
            case 15:
                PickerState pickerState_ = ((PickerState) target);
                ArrayList<Image> addedList = pickerState_.selectedImages;
                int maxCount15 = pickerState_.maxCount;
                // A maxCount of zero or less means no limit. With maxCount 9 and nine images
                // already selected the click only shows a toast quoting 9, and the image is not
                // added.
                if (maxCount15 > 0 && addedList.size() >= maxCount15) {
                    toast.ToastUtil.makeToast(pickerState_.activity, 0, pickerState_.activity.getResources().getString(R.string.toast_already_select_enough_pictures, maxCount15)).show();
                } else {
                    Image image13 = (Image) extra;
                    addedList.add(image13);
                    ControllerAdapter controller15 = pickerState_.controller;
                    // The image is always added to the selection, but the preview is updated only
                    // when a controller is attached. Its host must be the ImageSelectorActivity.
                    if (controller15 != null) {
                        int selectedCount15 = addedList.size();
                        ImageSelectorActivity selectorActivity = (ImageSelectorActivity) controller15.getHost();
                        selectorActivity.selectedImage = image13;
                        selectorActivity.selectedCount = selectedCount15;
                        String path15 = image13.path;
                        Uri uri = image13.contentUri;
                        // A content Uri is preferred over the file path for Glide. The memory
                        // cache stays enabled and the decoded resource is cached on disk.
                        if (uri != null) {
                            Glide.with(selectorActivity).load(uri).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(selectorActivity.previewView);
                        } else {
                            Glide.with(selectorActivity).load(path15).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(selectorActivity.previewView);
                        }
                        // The bitmap is still decoded from the file path even when the preview was
                        // loaded from the Uri, so previewBitmap depends on path being readable.
                        selectorActivity.previewBitmap = BitmapFactory.decodeFile(path15);
                        selectorActivity.previewContainer.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 14:
                IconView iconView = (IconView) target;
                Context context14 = (Context) extra;
                // The app choice is stored in the "selected_apps" preferences as flattened
                // component names, with a default limit of 3 icons.
                SharedPreferences sp14 = context14.getSharedPreferences("selected_apps", Context.MODE_PRIVATE);
                Set<String> set14 = sp14.getStringSet("selected_apps_set", new HashSet<>());
                int maxLength14 = sp14.getInt("selected_apps_max_length", 3);
                // With an empty stored set the view keeps its current icons and limit; otherwise
                // both are replaced by the stored ones.
                if (!set14.isEmpty()) {
                    iconView.icons.clear();
                    List<ComponentName> list14 = new ArrayList<>();
                    for (String entry14 : set14) {
                        // Each entry is parsed on its own, and an exception for one string skips
                        // only that entry.
                        try {
                            ComponentName cm14 = ComponentName.unflattenFromString(entry14);
                            list14.add(cm14);
                        } catch (Exception e) {}
                    }
                    iconView.icons.addAll(list14);
                    iconView.maxIcons = maxLength14;
                }
                // Without a listener the click only refreshes the view. With one, the icon state
                // is copied into the edit config, posted to the section host's data event, and
                // then the app chooser opens.
                if (iconView.iconSetListener != null) {
                    String sub14 = iconView.placeholderText;
                    int icons14 = iconView.maxIcons;
                    ArrayList<ComponentName> icons2 = iconView.icons;
                    String text2 = iconView.pendingText;
                    // The listener is a SwitchableHolder whose primary is the WidgetEditConfig and
                    // whose secondary is the IconSectionProvider; both casts must hold.
                    WidgetEditConfig builder = (WidgetEditConfig) ((SwitchableHolder) iconView.iconSetListener).primary;
                    builder.hasIcons = true;
                    builder.title = sub14;
                    builder.iconCount = icons14;
                    builder.icons = icons2;
                    IconSectionProvider section14 = (IconSectionProvider) ((SwitchableHolder) iconView.iconSetListener).secondary;
                    section14.host.getDataEvent().setValue(builder);
                    // Each selected component is paired with the current user to build the keys
                    // that preselect apps in the chooser.
                    ArrayList<ComponentKey> keyList = new ArrayList<>();
                    if (icons2 != null && !icons2.isEmpty()) {
                        for (int i = 0; i < icons2.size(); i++) {
                            ComponentName componentName = icons2.get(i);
                            ComponentKey componentKey = new ComponentKey(componentName, UserHandleCompat.myUser());
                            keyList.add(componentKey);
                        }
                    }
                    // The chooser is started for result with request code 1001 and the current
                    // icon limit, so the caller's result handling has to match that code.
                    ChoseAppsActivity.launch((Activity) section14.iconView.getContext(), keyList, text2, sub14, 1001, icons14);
                }
                break;
            case 13:
                IconMaskSectionController controller13 = (IconMaskSectionController) ((ModeAdapter) target).controller;
                IconMaskOption option13 = (IconMaskOption) extra;
                // Any mask other than "none" needs an icon back to be chosen first: with no
                // selected back, or one with an empty title, a toast is shown and the click stops
                // here.
                if (!"none".equals(option13.iconMaskName)) {
                    List<IconBackOption> list13 = controller13.optionHolder.selectedOptions;
                    if (list13 == null || list13.size() == 0 || TextUtils.isEmpty(((IconBackOption) controller13.optionHolder.selectedOptions.get(0)).backTitle)) {
                        Toast.makeText(controller13.activity, R.string.icon_mask_selcted_check_msg, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // previewView holds the view picked last time. It is deselected before the clicked
                // view takes its place, so only one option is marked at a time.
                if (controller13.previewView != null) {
                    controller13.previewView.setSelected(false);
                }
                // The pending list is cleared first so it never holds more than the newly clicked
                // mask.
                controller13.pendingOptions.clear();
                controller13.pendingOptions.add(option13);
                controller13.previewView = (ImageView) v;
                controller13.previewView.setSelected(true);
                // The size bottom sheet opens only when the icon_mask_size_mode resource is false
                // and a real mask was picked.
                if (!((Context) ((ModeAdapter) target).context).getResources().getBoolean(R.bool.icon_mask_size_mode) && !"none".equals(option13.iconMaskName)) {
                    IconThemePickerFragment.showIconEditBottomSheet(controller13.activity.getSupportFragmentManager(), 3, controller13.pageCallback);
                }
                IconMaskSectionController.scheduleAutoScroll(controller13);
                break;
            case 12:
                int position12 = ((RecyclerView.ViewHolder) extra).getPosition();
                HotWordAdapter adapter12 = (HotWordAdapter) target;
                // The keyword is prefixed with "http:" and opened as a URL, so it must start with
                // "//host" to be a complete address.
                ActivityUtil.startActivitySafely(adapter12.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("http:" + ((HotWordInfo) adapter12.items.get(position12)).keyword)));
                break;
            case 11:
                Object obj11 = target;
                Object ctx11 = extra;
                ControllerAdapter con11 = ((RahmenWidgetView) obj11).frameData;
                int id11 = ((RahmenWidgetView) obj11).frameIndex;
                // The config saved for this frame's index decides the path. With no config, no
                // picture Uri, or both the Uri text and the path empty, the frame selector opens
                // and the click ends.
                EffectHelper effect11 = con11.loadSavedConfig(id11);
                if (effect11 == null || effect11.maskPaint == null || (TextUtils.isEmpty(effect11.maskPaint.toString()) && TextUtils.isEmpty((String) effect11.paint))) {
                    RahmenWidgetView.launchRahmenSelector(id11, ((RahmenWidgetView) obj11).getContext());
                    return;
                }
                // Make sure the saved picture can still be opened before offering the frame options
                try {
                    ((Context) ctx11).getContentResolver().openFileDescriptor((Uri) effect11.maskPaint, "r").close();
                } catch (Exception unused) {
                    try {
                        ((Context) ctx11).getContentResolver().openFileDescriptor(Uri.fromFile(new File((String) effect11.paint)), "r").close();
                    } catch (Exception unused2) {
                        RahmenWidgetView.launchRahmenSelector(id11, ((RahmenWidgetView) obj11).getContext());
                        return;
                    }
                }
                MaterialAlertDialogBuilder builder11 = new MaterialAlertDialogBuilder((Context) ctx11, DialogThemeHelper.getDialogTheme((Context) ctx11));
                // The dialog lists the frame_items entries, and DeleteWallpaperListener variant 4
                // receives this listener and the loaded config to act on the chosen row.
                builder11.setItems(R.array.frame_items,
				new DeleteWallpaperListener(4, this, effect11)).create();
                builder11.show();
                return;
            case 10:
                String pk10 = (String) extra;
                Context context10 = ((FloatingIslandObserver) target).service;
                // Only packages that have a launcher entry yield an intent; for any other package
                // the click does nothing.
                Intent launchIntent10 = context10.getPackageManager().getLaunchIntentForPackage(pk10);
                Objects.toString(launchIntent10);
                if (launchIntent10 != null) {
                    launchIntent10.getFlags();
                    context10.startActivity(launchIntent10);
                }
                break;
            case 9:
                final EventRepeatView eventRepeatView = (EventRepeatView) target;
                Context context9 = (Context) extra;
                MaterialAlertDialogBuilder creator = new MaterialAlertDialogBuilder(context9, R.style.Lib_M3_DayNight_Dialog);
                // The repeat dialog is built from a layout that holds the number picker. The OK
                // button passes that picker to DeleteWallpaperListener variant 3, which reads the
                // choice when the button is pressed.
                View view9 = LayoutInflater.from(context9).inflate(R.layout.dialog_repeat_event, null);
                creator.setView(view9);
                final NumberPickerView pickNum = view9.findViewById(R.id.num_pic);
                creator.setPositiveButton(R.string.ok, new DeleteWallpaperListener(3, eventRepeatView, pickNum));
                creator.setNegativeButton(R.string.cancel, null);
                String[] data = new String[]{"No Repeat", "Weekly", "Monthly", "Yearly"};
                int minValue = pickNum.getMinValue();
                // The order of the two calls depends on whether the four labels outnumber the
                // picker's current range. With min 0 and max 1 the range holds 2 values; 4 is
                // greater than 2, so the labels are set before the max is raised to 3.
                if (4 - minValue > (pickNum.getMaxValue() - minValue) + 1) {
                    pickNum.setDisplayedValues(data);
                    pickNum.setMaxValue(3);
                } else {
                    pickNum.setMaxValue(3);
                    pickNum.setDisplayedValues(data);
                }
                pickNum.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                Window window = creator.show().getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // A height of -2 is WRAP_CONTENT, so the dialog window shrinks to fit its
                    // content after it is shown.
                    layoutParams.height = -2;
                    window.setAttributes(layoutParams);
                    break;
                }
                break;
            case 8:
                EmojiHolder emojiHolder = (EmojiHolder) extra;
                CatalogAdapter catalogAdapter = (CatalogAdapter) target;
                List<PackageInfoBean> list8 = (List<PackageInfoBean>) catalogAdapter.data;
                Context context8 = ((androidx.fragment.app.Fragment) catalogAdapter.host).getActivity();
                // Nothing happens when the fragment is detached and has no activity.
                if (context8 != null) {
                    int pos8 = emojiHolder.getAdapterPosition();
                    String url8 = list8.get(pos8).third;
                    String name8 = list8.get(pos8).first;
                    // When the GIF for this name is already available, the share screen opens with
                    // the name plus ".GIF" and the item's category; otherwise the GIF is
                    // downloaded first.
                    if (catalogAdapter.hasEmojiGif(name8)) {
                        Intent intent8 = new Intent(context8, EmojiShareActivity.class);
                        intent8.putExtra("ShowGifName", name8 + ".GIF");
                        intent8.putExtra("category", list8.get(pos8).second);
                        context8.startActivity(intent8);
                    } else {
                        String category8 = list8.get(pos8).second;

                        ConnectivityManager connManager = (ConnectivityManager) context8.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                        // A download is started only when an active network is reported available.
                        if (networkInfo != null && networkInfo.isAvailable()) {
                            View itemView = emojiHolder.itemView;
                            final ImageDownloadTask downloadTask = new ImageDownloadTask();
                            downloadTask.progress = 0;
                            // 保存到文件中
                            String tempPath = context8.getExternalFilesDir(null) + "/.EmojiGif/";
                            final File tempFile = new File(tempPath);
                            if (tempFile.exists() == false) {
                                tempFile.mkdir();
                            }
                            try {
                                downloadTask.url = new URL(url8);
                                // The local file name is the last segment of the URL's path, so
                                // two URLs ending in the same name share one file.
                                String fileName = new File(downloadTask.url.getFile()).getName();
                                downloadTask.file = new File(tempFile, fileName);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            // The task receives the row's progress bar, play icon, download icon
                            // and progress background, so it can update this row while it runs.
                            downloadTask.progressBar = itemView.findViewById(R.id.progress);
                            downloadTask.imageView = itemView.findViewById(R.id.play);
                            downloadTask.placeholderView = itemView.findViewById(R.id.download);
                            downloadTask.container = itemView.findViewById(R.id.progress_bg);
                            downloadTask.execute(new Void[0]);
                        } else {
                            Toast.makeText(context8, "No network.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case 7:
                ArrayList<Integer> intList = (ArrayList<Integer>) extra;
                EditModeTabHost eht7 = (EditModeTabHost) target;
                String tab7 = eht7.pagedView.getWidgetTab();
                // Colors apply only on the clock and weather tabs; on any other tab the click does
                // nothing.
                if (TextUtils.equals(tab7, "clock") || TextUtils.equals(tab7, "weather")) {
                    Context viewContext7 = eht7.context;
                    if (viewContext7 instanceof Launcher) {
                        Workspace workspace7 = ((Launcher) viewContext7).workspace;
                        if (workspace7 != null) {
                            ArrayList<LauncherKKWidgetHostView> widgetViews7 = workspace7.getKKWidgetViews(tab7);
                            // Every workspace widget of the current tab gets the full color list.
                            // Only the first color is saved, keyed by the widget's item id.
                            for (LauncherKKWidgetHostView hostView7 : widgetViews7) {
                                hostView7.onItemsLoaded(intList);
                                Object tag7 = hostView7.getTag();
                                if (tag7 instanceof ItemInfo) {
                                    FlowCollectHelper.saveWidgetColor(eht7.getContext(), (int) ((ItemInfo) tag7).id, intList.get(0));
                                }
                            }
                        }
                    }
                }
                break;
            case 6:
                ColorIconEditor editor6 = (ColorIconEditor) target;
                ((EditText) extra).getText().toString();
                Launcher launcher6 = editor6.launcher;
                MaterialAlertDialogBuilder builder6 = new MaterialAlertDialogBuilder(launcher6, DialogThemeHelper.getDialogTheme(launcher6));
                // The seven labels and seven drawables are added in the same order, so row n of
                // the dialog shows label n with icon n.
                ArrayList labels6 = new ArrayList<>(3);
                labels6.add(launcher6.getString(R.string.crop_icon_as_circle));
                labels6.add(launcher6.getString(R.string.fill_icon_as_circle));
                labels6.add(launcher6.getString(R.string.icon_packages));
                labels6.add(launcher6.getString(R.string.crop_picture_as_circle));
                labels6.add(launcher6.getString(R.string.crop_picture_as_square));
                labels6.add(launcher6.getString(R.string.crop_picture_no_crop));
                labels6.add(launcher6.getString(R.string.reset_default));
                ArrayList icons6 = new ArrayList<>();
                icons6.add(launcher6.getResources().getDrawable(R.drawable.edit_icon_crop_icon_as_circle));
                icons6.add(launcher6.getResources().getDrawable(R.drawable.edit_icon_fill_icon_as_circle));
                icons6.add(launcher6.getResources().getDrawable(R.drawable.edit_icon_icon_packages));
                icons6.add(launcher6.getResources().getDrawable(R.drawable.edit_icon_crop_picture_as_circle));
                icons6.add(launcher6.getResources().getDrawable(R.drawable.edit_icon_crop_picture_as_square));
                icons6.add(launcher6.getResources().getDrawable(R.drawable.edit_icon_crop_picture_no_crop));
                icons6.add(launcher6.getResources().getDrawable(R.drawable.edit_icon_reset_default));
                Context context6 = builder6.getContext();
                AppChoiceAdapter adapter6 = new AppChoiceAdapter(2, context6, icons6, labels6);
                // Both editor flags are reset before the dialog opens. DialogClickHandler mode 3
                // then handles the chosen row.
                editor6.flagM = false;
                editor6.flagN = false;
                builder6.setTitle(R.string.select_other_launcher_icon).setAdapter(adapter6, new DialogClickHandler(editor6, 3))
                        .setCancelable(true).show();
                break;
            case 5:
                CompoundButton switchCompat5 = (CompoundButton) extra;
                boolean isChecked5 = switchCompat5.isChecked();
                DrawerSortingActivity activity5 = (DrawerSortingActivity) target;
                // The stored value and the switch are both set to the inverse of the state read at
                // click time, so they stay in step.
                PreferenceManager.getDefaultSharedPreferences(activity5).edit()
                        .putBoolean("pref_drawer_enable_quick_A_Z_bar", !isChecked5).commit();
                switchCompat5.setChecked(!isChecked5);
                break;
            case 4:
                // Clicking the header flips its checkbox. The new state is stored as the adapter's
                // select-all flag and in preferences before every app row is updated.
                boolean isChecked4 = !((BadgeHeaderHolder) extra).checkBox.isChecked();
                ((BadgeHeaderHolder) extra).checkBox.setChecked(isChecked4);
                
                BadgeAppAdapter adapter4 = (BadgeAppAdapter) target;
                List<AppInfo> appInfos4 = adapter4.items;
                adapter4.allSelected = isChecked4;
                Context context4 = adapter4.context;
                PrefsManager.getInstance(context4).putBoolean(PrefsManager.getPrefsName(context4), "pref_badge_common_apps_state", isChecked4);
                // Each AppInfo is updated through BadgeAppAdapter.updateBadgeSelection, and the
                // list is redrawn once at the end.
                for (int i = 0; i < appInfos4.size(); i++) {
                    BadgeAppAdapter.updateBadgeSelection(adapter4, isChecked4, appInfos4.get(i));
                }
                adapter4.notifyDataSetChanged();
                break;
            case 3:
                
                SearchResultAdapter adapter = (SearchResultAdapter) target;
                
                AppInfo app = (AppInfo) extra;
                app.toString();
                
                // The drawer jump runs only when the search view sits inside the Launcher and the
                // drawer shows applications. The reset at the end runs in every case.
                if (adapter.searchView.getContext() instanceof Launcher) {
                    Launcher launcher = (Launcher) adapter.searchView.getContext();
                    if (launcher.appsCustomizePane instanceof AppsCustomizePagedView) {
                        AppsCustomizePagedView appsPage = (AppsCustomizePagedView) launcher.appsCustomizePane;
                        if (appsPage.contentType == UsageCategory.Applications) {
                            // Jump to the drawer page holding the app and highlight its cell
                            PagedCellLayout cl;
                            int folderCount = appsPage.launcher2.model.dataModel.folders.size();
                            // Recent items count only when the drawer slide orientation equals the
                            // second entry of pref_drawer_slide_orientation_values or the apps are
                            // not yet loaded, and only if recentItems exists.
                            int recentCount = (TextUtils.equals(appsPage.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1], appsPage.slideOrientation)
                                    || !appsPage.appsLoaded) && appsPage.recentItems != null ? appsPage.recentItems.size() : 0;
                            // The app's slot in the drawer's flat order: recent items first when
                            // they are counted, then the drawer folders, then the app's place in
                            // appList.
                            int newIndex = recentCount + folderCount + appsPage.appList.indexOf(app);
                            // With a 4x5 grid a page holds 20 cells. For 2 recents, 1 folder and
                            // list index 30, newIndex is 33, giving page 1 and cell 13, which is
                            // column 1, row 3.
                            int countXInCompact = appsPage.cellCountX * appsPage.cellCountY;
                            int pageIndex = newIndex / countXInCompact;
                            int index = newIndex % countXInCompact;
                            int x = index % appsPage.cellCountX;
                            int y = index / appsPage.cellCountX;
                            
                            // The page is changed only when needed. sSearchJump is set first so
                            // the page change is known to come from search.
                            if (pageIndex != appsPage.currentPage) {
                                Launcher.sSearchJump = true;
                                appsPage.setCurrentPage(pageIndex);
                                appsPage.onPageChanged(pageIndex);
                            }
                            
                            cl = (PagedCellLayout) appsPage.getPageAt(pageIndex);
                            // Before the apps are loaded, the cell at x,y gets a ring overlay with
                            // the same layout params. After loading, the page is told the cell
                            // index instead.
                            if (!appsPage.appsLoaded) {
                                
                                PagedCellLayout cl1 = (PagedCellLayout) appsPage.getPageAt(pageIndex);
                                View view = cl1.getChildAt(x, y);
                                if (view != null) {
                                    CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
                                    Context ctx = cl1.getContext();
                                    View ring = new SearchRingView(ctx, null);
                                    ring.setLayoutParams(lp);
                                    cl1.getShortcutsAndWidgets().addView(ring, -1, lp);
                                    ObjectAnimator oaX = ObjectAnimator.ofFloat(ring, "scaleX", 5f, 1f);
                                    ObjectAnimator oaY = ObjectAnimator.ofFloat(ring, "scaleY", 5f, 1f);
                                    ObjectAnimator oaA = ObjectAnimator.ofFloat(ring, "alpha", 0f, 1f);
                                    oaX.setDuration(500);
                                    oaY.setDuration(500);
                                    oaA.setDuration(500);
                                    AnimatorSet in = new AnimatorSet();
                                    in.playTogether(oaX, oaY, oaA);
                                    // AnimatorSet.setDuration replaces the 500 ms of each child,
                                    // so the zoom in (scale 5 to 1, fading in) and the zoom out (1
                                    // to 5, fading out) each run for 1000 ms.
                                    in.setDuration(1000);
                                    
                                    oaX = ObjectAnimator.ofFloat(ring, "scaleX", 1f, 5f);
                                    oaY = ObjectAnimator.ofFloat(ring, "scaleY", 1f, 5f);
                                    oaA = ObjectAnimator.ofFloat(ring, "alpha", 1f, 0f);
                                    oaX.setDuration(500);
                                    oaY.setDuration(500);
                                    oaA.setDuration(500);
                                    AnimatorSet out = new AnimatorSet();
                                    out.playTogether(oaX, oaY, oaA);
                                    out.setDuration(1000);
                                    out.setStartDelay(200);
                                    
                                    // Only the in set is started here; the out set, with its 200
                                    // ms delay, is handed to a SetStartListener on in, and the
                                    // ring and cell layout go to an AnimatorCallback on out.
                                    in.addListener(new SetStartListener(out, 2));
                                    out.addListener(new AnimatorCallback(0, cl1, ring));
                                    
                                    in.start();
                                }
                            } else {
                                cl.onPageIndexChanged(index);
                            }
                            
                        }
                    }
                    adapter.searchView.dismiss();
                }
                AppsSearchView.reset(adapter.searchView);
                break;
            case 2:
                RecentAppInfo target2 = (RecentAppInfo) extra;
                // The market page opens for the package of the recent app's component, using the
                // drawer's launcher as context.
                ActivityUtil.openMarketDetails(((AppsCustomizePagedView) target).launcher2, target2.componentName.getPackageName());
                break;
            case 1:
                Context context1 = ((AppNotificationActivity) ((MultiTypeAdapter) target).getOwner());
                IconInfo2 icon1 = (IconInfo2) extra;
                // The switch state after the click decides the change. The icon is added to or
                // removed from the shared static iconCache only if its membership actually
                // changes.
                boolean isChecked1 = ((SwitchMaterial) v).isChecked();
                if (isChecked1) {
                    if (!IconInfo2.iconCache.contains(icon1)) {
                        IconInfo2.iconCache.add(icon1);
                        Intent intent = new Intent("AppsChange");
                        // The "AppsChange" broadcast is limited to this app's own package and is
                        // sent only when the cache changed.
                        intent.setPackage(context1.getPackageName());
                        context1.sendBroadcast(intent);
                    }
                } else if (!IconInfo2.iconCache.contains(icon1)) {
                } else {
                    IconInfo2.iconCache.remove(icon1);
                    Intent intent = new Intent("AppsChange");
                    intent.setPackage(context1.getPackageName());
                    context1.sendBroadcast(intent);
                }
                break;
            case 0:
                AdItem adItem = (AdItem) target;
                final AppCompatActivity activityCompatActivity = (AppCompatActivity) extra;
                // The rewarded interstitial is requested only while the activity is alive; a click
                // on a destroyed activity does nothing.
                if (!activityCompatActivity.isDestroyed()) {
                    // AdRewardListener variant 0 reads the activity from the kind-0 dispatcher under its in-build name.
                    AdManager.getInstance(activityCompatActivity).showRewardedInterstitial(adItem, activityCompatActivity,
                            new AdRewardListener(new ActionClickListener(0, adItem, activityCompatActivity), 0));
                    break;
                }
                break;
            default:
                WidgetCfgBean bean = (WidgetCfgBean) extra;
                WidgetRecyclerAdapter previewAdapter = (WidgetRecyclerAdapter) target;
                Context previewContext = previewAdapter.context;
                if (previewContext != null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(previewContext, EditActivity.class));
                    intent.putExtra("CATEGORY", bean.getType());
                    intent.putExtra("extra_widget_cfg_bean", bean);
                    // Only a "4x2" span is passed as the widget size; every other span sends a
                    // null size.
                    if (TextUtils.equals("4x2", bean.getSpan())) {
                        intent.putExtra("widget_size", "4x2");
                    } else {
                        intent.putExtra("widget_size", (String) null);
                    }
                    // selectedIndex is forwarded as widget_id unless it is -1, the same convention
                    // as case 22.
                    int widgetId = previewAdapter.selectedIndex;
                    if (widgetId != -1) {
                        intent.putExtra("widget_id", widgetId);
                    }
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                    if (!(previewContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    previewContext.startActivity(intent);
                }
                break;
        }
    }




}
