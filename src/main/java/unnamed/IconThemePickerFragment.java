/*
 * Builds and runs an icon and theme customization screen: a toolbar with an apply action, a
 * collapsing header sized from the screen width, and a vertical list of section controllers picked
 * by resource flags. The `sections` list holds the live controllers; it is rebuilt in onCreateView
 * and torn down in onDestroyView. Each section saves its state into a bundle, and onDestroyView
 * keeps that bundle in pendingState so the next onCreateView can restore it. Applying copies each
 * present section's selection from preview mode into the stored settings. When a recommended
 * wallpaper was chosen, the wallpaper dialog is shown first.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.android.customization.model.color.ColorProvider;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.util.Optional;
import java.util.stream.Collectors;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class IconThemePickerFragment extends ToolbarFragment {
    /**
     * The section fields are read by applyIconChanges, showSetWallpaperDialog, onActivityResult
     * and the layout code; a null field means that section is absent, and each step that reads it
     * is skipped.
     */
    public ColorSectionController colorSection;
    public IconPackAdapterSection iconAdapterSection;
    public IconPackSectionController2 iconPackSection;
    public TopSection topSection;
    public NetworkWallpaperSection wallpaperRecommendSection;
    public IconBackManager shapeSection;
    public IconDecoratorPresenter iconMaskSection;
    public BannerGrid iconStrokeSection;
    public NestedScrollView scrollContainer;
    /**
     * Holds the scroll position and section states saved by onDestroyView. onCreateView prefers it
     * over savedInstanceState and clears it after reading.
     */
    public Bundle pendingState;
    /**
     * When false, onDestroyView copies the top section's wallpaper color into the static
     * WallpaperColorWrap cache.
     */
    public boolean keepWallpaperColor;
    public WallpaperRecommendSimpleSectionView simpleRecommendSection;
    public WallpaperRecommendSectionView recommendSection;
    /**
     * Raw list of the section controllers currently bound to the view, in display order; it is
     * emptied before every rebuild and on view destruction.
     */
    public final ArrayList sections = new ArrayList<>();
    public WallpaperSectionView sectionView = null;

    /**
     * The layoutMode argument is assigned only after show(). Since show() just commits a fragment
     * transaction, the fields set right after it are in place before the dialog's own lifecycle
     * runs.
     */
    public static void showIconEditBottomSheet(FragmentManager fragmentManager, int layoutMode, FloatValueSink listener) {
        IconDecLocationDialogFragment fragment = new IconDecLocationDialogFragment();
        fragment.layoutMode = 0;
        fragment.show(fragmentManager, "IconEditBottomSheet");
        fragment.layoutMode = layoutMode;
        fragment.listener = listener;
    }

    @Override
    public final boolean handleBackNavigation() {
        // Only when the host activity was opened with the settings fragment-args extra is each
        // section run through TypedConsumer(4). The method returns false in both cases.
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra(":settings:fragment_args_key")) {
            TypedConsumer consumer = new TypedConsumer(4);
            sections.forEach(consumer);
        }
        return false;
    }

    /**
     * Persists the current selections of the present sections, in order: shape and decorator mask
     * (when enabled), stroke, icon pack, stroke shape names, then either the adapter options or
     * the color options. A null context skips everything.
     */
    public final void applyIconChanges() {
        Context context = this.getContext();
        if (context != null) {
            if (context.getResources().getBoolean(R.bool.icon_back_dec_mask_enable) && this.shapeSection != null && this.iconMaskSection != null) {
                // Preview is switched off on each store before saving, so the data is written as
                // applied settings rather than preview settings.
                IconShapeProvider shapeProvider = IconShapeProvider.getInstance(context);
                shapeProvider.enabled = false;
                shapeProvider.load(this.shapeSection.selectedOptions, new ScaleAndLoader(11));
                IconDecoratorStore decoratorStore = IconDecoratorStore.getInstance(context);
                decoratorStore.preview = false;
                decoratorStore.saveIconDecorators(this.iconMaskSection.selectedIcons, new ScaleAndLoader(12));
            }

            if (this.iconStrokeSection != null) {
                LauncherSettingsManager settingsManager = LauncherSettingsManager.getInstance(context);
                settingsManager.preview = false;
                IconStrokeOption p = this.iconStrokeSection.strokeOption;
                SwitchableHolder store = settingsManager.store;
                // The stroke option is serialized with Gson and stored as the "name" column.
                // Because preview was just set to false, the URI key always resolves to
                // "icon_stroke_name" here.
                String json = new Gson().toJson(p);
                boolean preview = settingsManager.preview;
                ContentValues values = new ContentValues();
                values.put("name", json);
                ((Context) store.primary).getContentResolver().update(((GridControlResolver) store.secondary).buildContentUri(preview ? "icon_stroke_name_preview" : "icon_stroke_name"), values, null, null);
            }

            // Only the first selected option counts; with an empty selection the icon pack step,
            // its broadcast and its toast are all skipped.
            if (this.iconPackSection != null && !this.iconPackSection.selectedOptions.isEmpty()) {
                String name = ((IconPack2Option) this.iconPackSection.selectedOptions.get(0)).name;
                // Clears the preview key and writes the chosen pack's name to theme_icon_pack,
                // which the icon pack section reads back as its selection.
                ActivityUtils2.getPrefs(context).edit().putString("theme_icon_pack_preview", "").putString("theme_icon_pack", name).apply();

                Intent intent = new Intent("apply_icon_pack");
                // Restricting the broadcast to this app's own package keeps the apply_icon_pack
                // intent from reaching other apps.
                intent.setPackage(context.getPackageName());
                intent.putExtra("extra_icon_pack", name);
                context.sendBroadcast(intent);
                ScaleFactorUtils.makeToast(context, 0, "Apply success").show();
            }

            Context activity = this.getActivity();
            // Lazily creates the shared ThemeColorManager from the application context the first
            // time it is needed, then switches it out of preview mode.
            if (ThemeColorManager.instance == null) {
                Context appContext = activity.getApplicationContext();
                ThemeColorManager.instance = new ThemeColorManager(appContext, new ColorProvider(appContext, appContext.getPackageName()), appContext.getContentResolver());
            }

            ThemeColorManager colorManager = ThemeColorManager.instance;
            colorManager.preview = false;
            if (this.iconStrokeSection != null) {
                IconShapeSaver shapeSaver = IconShapeSaver.getInstance(context);
                shapeSaver.previewMode = false;
                shapeSaver.saveShapeNames(this.iconStrokeSection.selectedOptions, new ScaleAndLoader(13));
            }

            // This is an if/else-if chain, so the color section's pending options are applied only
            // when there is no icon adapter section. The color options are submitted to
            // ThemeColorManager's executor rather than run on the calling thread.
            if (this.iconAdapterSection != null) {
                IconPackOptionState optionState = IconPackOptionState.getInstance(context);
                optionState.preview = false;
                optionState.applyOptions(this.iconAdapterSection.selectedOptions, new DispatchHolder(this, 17));
            } else if (this.colorSection != null) {
                ArrayList pending = this.colorSection.pendingOptions;
                ActionHandler2 handler = new ActionHandler2(this, 17);
                ThemeColorManager.executor.submit(new TaskRunnable(colorManager, 1, pending, handler));
            }
        }
    }

    /**
     * With a recommended wallpaper selected, this shows the set-wallpaper dialog; otherwise it
     * falls straight through to applyIconChanges.
     */
    public final void showSetWallpaperDialog() {
        if (this.wallpaperRecommendSection != null && this.wallpaperRecommendSection.currentWallpaper != null) {
            WidgetManager manager = LauncherHelper.getSharedInstance();
            Context activity = this.getActivity();
            PrefsManager prefs;
            // The PrefsManager is created lazily under the manager's lock, so concurrent callers
            // share one instance.
            synchronized (manager) {
                if ((PrefsManager) manager.smallWidgetIds == null) {
                    Context appContext = activity.getApplicationContext();
                    manager.smallWidgetIds = PrefsManager.getInstance(appContext);
                }
                prefs = (PrefsManager) manager.smallWidgetIds;
            }

            WallpaperManager dispatcher = manager.getOrCreateDispatcher(this.getActivity());
            LauncherWidgetManager widgetManager = new LauncherWidgetManager(prefs, dispatcher);
            Activity hostActivity = this.requireActivity();
            FragmentManager parentFragmentManager = this.getParentFragmentManager();
            WallpaperDestinationCallback callback = new WallpaperDestinationCallback(this, widgetManager, false);
            // The original requested orientation is captured only once, while the Optional is
            // still empty, and the activity is then locked to its current orientation (14 is
            // SCREEN_ORIENTATION_LOCKED). A repeat call keeps the first saved value.
            if (!((Optional) widgetManager.pendingOrientation).isPresent()) {
                widgetManager.pendingOrientation = Optional.of(hostActivity.getRequestedOrientation());
                hostActivity.setRequestedOrientation(14);
            }

            Dispatcher2 dispatcher2 = new Dispatcher2(widgetManager, false, callback, hostActivity);
            WidgetManager manager2 = LauncherHelper.getSharedInstance();
            if ((ScaleAndLoader) manager2.liteHorizontalIds == null) {
                manager2.liteHorizontalIds = new ScaleAndLoader(21);
            }

            ScaleAndLoader loader = (ScaleAndLoader) manager2.liteHorizontalIds;
            // WallpaperManager.getWallpaperInfo returns non-null only while a live wallpaper is
            // active.
            WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(hostActivity).getWallpaperInfo();
            boolean hasWallpaper = wallpaperInfo != null;
            boolean hasDefaultImage = false;
            if (!hasWallpaper) {
                loader.getClass();
                // The descriptor is opened only to test whether one exists and is closed
                // immediately; a close failure is logged and otherwise ignored.
                ParcelFileDescriptor descriptor = LauncherHelper.getSharedInstance().getOrCreateProvider(hostActivity).openDescriptor(1);
                hasDefaultImage = descriptor != null;
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException ex) {
                        Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor", ex);
                    }
                }
            }

            // This is true for a live wallpaper, or when no descriptor was found, and false only
            // for a static wallpaper whose descriptor opened. For example, with no live wallpaper
            // and a non-null descriptor, the dialog keeps its home option.
            boolean shouldShowDialog = hasWallpaper || !hasDefaultImage;

            SetWallpaperDialogFragment fragment = new SetWallpaperDialogFragment();
            fragment.titleRes = R.string.set_wallpaper_dialog_message;
            fragment.wallpaperHandler = dispatcher2;
            // The dialog is shown in every case; this flag only decides whether the home option is
            // hidden.
            if (shouldShowDialog) {
                fragment.homeVisible = false;
                fragment.updateButtonVisibility();
            }

            fragment.show(parentFragmentManager, "set_wallpaper_dialog");
        } else {
            this.applyIconChanges();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK and non-null data is handled. A missing download
        // URL or an absent wallpaper section ignores the result.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            String downloadUrl = data.getStringExtra("extra_wallpaper_download_url");
            final String previewUrl = data.getStringExtra("extra_wallpaper_preview_url");
            if (downloadUrl != null && this.wallpaperRecommendSection != null) {
                AppLogger.tag("WallpaperPicker");
                AppLogger.log();

                final NetworkWallpaperSection section = this.wallpaperRecommendSection;
                section.getClass();
                AppLogger.tag("WallpaperOnline");
                AppLogger.log();

                ArrayList items = section.items;
                // The first slot is replaced with the picked network wallpaper (type 2) unless
                // that slot holds a type-3 item. Both URLs are saved to private prefs, and the
                // list is scrolled back to the start.
                if (!items.isEmpty() && ((WallpaperItem) items.get(0)).type != 3) {
                    items.set(0, new WallpaperItem(previewUrl, 2, 0, downloadUrl));
                    section.appContext.getSharedPreferences("wallpaper_recommend_selected", Context.MODE_PRIVATE).edit().putString("network_wallpaper_thumb", previewUrl).putString("network_wallpaper_download", downloadUrl).apply();
                    section.scrollPosition = 0;
                    if (section.adapter != null) {
                        section.adapter.notifyDataSetChanged();
                    }
                }

                // Setting currentWallpaper here is what later makes showSetWallpaperDialog take
                // the dialog path instead of applying directly.
                if (section.previewHolder != null) {
                    Uri downloadUri = Uri.parse(downloadUrl);
                    NetworkWallpaperInfo wallpaperInfo = new NetworkWallpaperInfo(downloadUri);
                    section.currentWallpaper = wallpaperInfo;
                    AppLogger.tag("WallpaperOnline");
                    AppLogger.log();

                    section.loadPreview(wallpaperInfo);
                }
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collapsing_toolbar_container_layout, container, false);
        ViewGroup contentFrame = (ViewGroup) view.findViewById(R.id.content_frame);
        // The content frame is emptied before the picker layout is inflated into it, so repeated
        // view creation does not stack copies.
        if (contentFrame != null) {
            contentFrame.removeAllViews();
        }

        LayoutInflater.from(view.getContext()).inflate(R.layout.fragment_customization_picker, contentFrame);
        this.toolbar = (Toolbar) view.findViewById(R.id.action_bar);
        this.titleView = (TextView) this.toolbar.findViewById(R.id.custom_toolbar_title);
        this.toolbar.setBackgroundResource(android.R.color.transparent);
        this.getActivity().getWindow().setStatusBarColor(this.getActivity().getResources().getColor(android.R.color.transparent));
        // The title comes from the "ToolbarFragment.title" argument, falling back to the default
        // icon title when there are no arguments or the key is missing. The custom title view is
        // preferred over the toolbar's own title.
        CharSequence title = this.getArguments() != null ? this.getArguments().getCharSequence("ToolbarFragment.title", this.getString(R.string.customize_icon_title)) : this.getString(R.string.customize_icon_title);
        if (!TextUtils.isEmpty(title) && this.toolbar != null) {
            if (this.titleView != null) {
                this.toolbar.setTitle(null);
                this.titleView.setText(title);
            } else {
                this.toolbar.setTitle(title);
            }

            if (this.getActivity() != null) {
                this.getActivity().setTitle(!TextUtils.isEmpty(null) ? null : title);
            }
        }

        this.toolbar.inflateMenu(R.menu.theme_wallpaper_apply_menu);
        this.toolbar.setOnMenuItemClickListener(this);
        ClickDispatcher applyClickWrapper = new ClickDispatcher(this, 18);
        // The apply action's custom action view gets the same click handler as the standalone
        // apply button used in the no-action-bar layout.
        this.toolbar.getMenu().findItem(R.id.action_apply_theme).getActionView().setOnClickListener(applyClickWrapper);
        ViewGroup sectionContainer = (ViewGroup) view.findViewById(R.id.section_container);
        // The bottom system-bar inset becomes the container's bottom padding, and the insets are
        // consumed.
        ViewCompat.setOnApplyWindowInsetsListener(sectionContainer, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        this.scrollContainer = (NestedScrollView) view.findViewById(R.id.scroll_container);
        if (this.getActivity().getResources().getBoolean(R.bool.theme_icon_card_style)) {
            ((LinearLayout) sectionContainer).setDividerDrawable(this.getResources().getDrawable(R.drawable.section_card_divider, null));
            ViewGroup contentView = (ViewGroup) view.findViewById(R.id.content_frame);
            if (contentView instanceof CardView) {
                ((CardView) contentView).setCardBackgroundColor(-789506);
            }
        }

        // A bundle kept by onDestroyView wins over the framework's saved state; it is consumed
        // once by nulling the field.
        Bundle savedState = this.pendingState != null ? this.pendingState : savedInstanceState;
        this.pendingState = null;
        View contentView = view.findViewById(R.id.content_frame);
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }

        // The old sections are first run through TypedConsumer(3), which onDestroyView also uses
        // before clearing, and then dropped before new ones are built.
        TypedConsumer removeAllViewConsumer = new TypedConsumer(3);
        ArrayList sectionList = this.sections;
        sectionList.forEach(removeAllViewConsumer);
        sectionList.clear();
        FragmentActivity activity = this.getActivity();
        activity.getClass();
        // Each of the three view models is fetched from the activity's store with the key
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus its qualified class name. That
        // is the same key the default ViewModelProvider uses, so the instances are shared with any
        // other users of the activity scope.
        androidx.lifecycle.ViewModelStore viewModelStore = activity.getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultFactory = activity.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        viewModelStore.getClass();
        defaultFactory.getClass();
        extras.getClass();
        Dispatcher2 dispatcher2 = new Dispatcher2(viewModelStore, defaultFactory, extras);
        KClass kc = JvmClassMappingKt.getKotlinClass(LazyComponentHolder.class);
        kc.getClass();
        String kcName = kc.getQualifiedName();
        // A null qualified name, as for local or anonymous classes, makes the call throw
        // IllegalArgumentException instead of returning; the return null after it is never
        // reached.
        if (kcName != null) {
            LazyComponentHolder lazyComponentHolder = (LazyComponentHolder) dispatcher2.getViewModel(kc, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(kcName));
            activity = this.getActivity();
            activity.getClass();
            androidx.lifecycle.ViewModelStore viewModelStore2 = activity.getViewModelStore();
            androidx.lifecycle.ViewModelProvider.Factory defaultFactory2 = activity.getDefaultViewModelProviderFactory();
            extras = activity.getDefaultViewModelCreationExtras();
            viewModelStore2.getClass();
            defaultFactory2.getClass();
            extras.getClass();
            dispatcher2 = new Dispatcher2(viewModelStore2, defaultFactory2, extras);
            kc = JvmClassMappingKt.getKotlinClass(LifecycleCoordinator.class);
            kc.getClass();
            kcName = kc.getQualifiedName();
            if (kcName != null) {
                LifecycleCoordinator lifecycleCoordinator = (LifecycleCoordinator) dispatcher2.getViewModel(kc, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(kcName));
                activity = this.getActivity();
                activity.getClass();
                viewModelStore2 = activity.getViewModelStore();
                defaultFactory2 = activity.getDefaultViewModelProviderFactory();
                extras = activity.getDefaultViewModelCreationExtras();
                viewModelStore2.getClass();
                defaultFactory2.getClass();
                extras.getClass();
                dispatcher2 = new Dispatcher2(viewModelStore2, defaultFactory2, extras);
                kc = JvmClassMappingKt.getKotlinClass(ListHolder.class);
                kc.getClass();
                kcName = kc.getQualifiedName();
                if (kcName != null) {
                    ListHolder listHolder = (ListHolder) dispatcher2.getViewModel(kc, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(kcName));
                    WidgetManager manager = LauncherHelper.getSharedInstance();
                    if ((ScaleAndLoader) manager.instanceLock == null) {
                        manager.instanceLock = new ScaleAndLoader(17);
                    }

                    ScaleAndLoader loader = (ScaleAndLoader) manager.instanceLock;
                    FragmentActivity hostActivity = this.getActivity();
                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                    FragmentActivity activity2 = this.getActivity();
                    loader.getClass();
                    ArrayList candidates = new ArrayList<>();
                    // The top section always goes first; the wallpaper section follows when its
                    // flag is on, and is otherwise passed as null to the adapter section.
                    TopSection topSection = new TopSection(hostActivity, viewLifecycleOwner, lazyComponentHolder, lifecycleCoordinator);
                    candidates.add(topSection);
                    NetworkWallpaperSection wallpaperSection;
                    if (hostActivity.getResources().getBoolean(R.bool.wallpaper_recommend_section_enable)) {
                        wallpaperSection = new NetworkWallpaperSection(hostActivity, lazyComponentHolder, lifecycleCoordinator, topSection);
                        candidates.add(wallpaperSection);
                    } else {
                        wallpaperSection = null;
                    }

                    // In the adaptive layout only color and icon pack sections follow the top
                    // sections. Otherwise the 3D-shadow pack, the adapter section, or the color,
                    // stroke and mask sections are added depending on further flags.
                    if (hostActivity.getResources().getBoolean(R.bool.color_section_wallpaper_adaptive)) {
                        // Adaptive color section
                        candidates.add(new ColorSectionController(hostActivity, lazyComponentHolder, lifecycleCoordinator, viewLifecycleOwner, savedState));
                        candidates.add(new IconPackSectionController(hostActivity, lazyComponentHolder, lifecycleCoordinator));
                    } else {
                        // Non-adaptive color section
                        LauncherWidgetManager.getThemedInstance(hostActivity);
                        if (hostActivity.getResources().getBoolean(R.bool.icon_pack_3d_shadow_section)) {
                            IconShapeProvider iconProvider = IconShapeProvider.getInstance(hostActivity);
                            candidates.add(new IconPackSectionController2(iconProvider, lazyComponentHolder, lifecycleCoordinator));
                        }

                        if (hostActivity.getResources().getBoolean(R.bool.icon_pack_adapter)) {
                            IconPackAdapterSection adapterSection = new IconPackAdapterSection(hostActivity, lifecycleCoordinator, wallpaperSection);
                            String pkgName = hostActivity.getPackageName();
                            // For three specific host package names the adapter section is
                            // inserted at index 0, ahead of even the top section.
                            if (pkgName.equals("com.t.launcher.cool") || pkgName.equals("com.welrovan.os14.launcher") || pkgName.equals("com.super.launcher.galaxy.s.oneui")) {
                                candidates.add(0, adapterSection);
                            } else {
                                candidates.add(adapterSection);
                            }
                        } else {
                            candidates.add(new ColorSectionController(hostActivity, lazyComponentHolder, lifecycleCoordinator, viewLifecycleOwner, savedState));
                            IconShapeSaver iconShapeSaver = IconShapeSaver.getInstance(hostActivity);
                            candidates.add(new BannerGrid(iconShapeSaver, lifecycleCoordinator));
                            if (hostActivity.getResources().getBoolean(R.bool.icon_back_dec_mask_enable)) {
                                IconDecoratorStore decoratorStore = IconDecoratorStore.getInstance(hostActivity);
                                // The decorator section is wired by direct field assignment, with
                                // empty option and selection lists. Its fetch listener wraps the
                                // section itself so fetched options flow back into it.
                                IconDecoratorPresenter maskSection = new IconDecoratorPresenter();
                                maskSection.iconOptions = new ArrayList<>();
                                maskSection.selectedIcons = new ArrayList<>();
                                maskSection.loader = decoratorStore;
                                maskSection.activity = hostActivity;
                                maskSection.context = hostActivity.getApplicationContext();
                                maskSection.dataSource = lifecycleCoordinator;
                                maskSection.viewModelHolder = listHolder;
                                maskSection.lifecycleOwner = viewLifecycleOwner;
                                maskSection.listener = new IconOptionsFetchListener(maskSection);
                                candidates.add(maskSection);
                                IconShapeProvider iconShapeProvider = IconShapeProvider.getInstance(hostActivity);
                                IconBackManager shapeSection = new IconBackManager();
                                shapeSection.options = new ArrayList<>();
                                shapeSection.selectedOptions = new ArrayList<>();
                                shapeSection.displayRows = 2;
                                shapeSection.provider = iconShapeProvider;
                                shapeSection.activity = hostActivity;
                                shapeSection.appContext = hostActivity.getApplicationContext();
                                shapeSection.coordinator = lifecycleCoordinator;
                                shapeSection.listHolder = listHolder;
                                shapeSection.lifecycleOwner = viewLifecycleOwner;
                                // The row count starts at 2 and is then overwritten by the integer
                                // resource.
                                int rows = hostActivity.getResources().getInteger(R.integer.color_shape_display_rows);
                                shapeSection.displayRows = rows;
                                shapeSection.fetchListener = new ControllerAdapter(shapeSection, 1);
                                candidates.add(shapeSection);
                                IconShapeProvider themeShapeProvider = IconShapeProvider.getInstance(hostActivity);
                                // A single BackgroundExecutor2 instance is created lazily, backed
                                // by a GridControlDb on the application context, and reused
                                // afterwards.
                                if (BackgroundExecutor2.instance == null) {
                                    Context applicationContext = hostActivity.getApplicationContext();
                                    applicationContext.getString(R.string.grid_control_metadata_name);
                                    GridControlDb gridControlClient = new GridControlDb(applicationContext, 0);
                                    BackgroundExecutor2.instance = new BackgroundExecutor2(gridControlClient);
                                }

                                BackgroundExecutor2 backgroundExecutor2 = BackgroundExecutor2.instance;
                                IconMaskSectionController maskController = new IconMaskSectionController(hostActivity, themeShapeProvider, backgroundExecutor2, lifecycleCoordinator);
                                // The mask controller gets the shape section as its option holder,
                                // so it reads the same shape selection the shape section shows.
                                maskController.optionHolder = shapeSection;
                                candidates.add(maskController);
                            }
                        }
                    }

                    // Only the candidates that pass PredicateAdapter are kept, in their original
                    // order, as the live sections.
                    sectionList.addAll((List) candidates.stream().filter(new PredicateAdapter(this, 0)).collect(Collectors.toList()));
                    TypeToken token = TypeToken.get(IconMarkBean.class);
                    Type iconMarkType = token.getType();
                    // Themed-icon data is requested as IconMarkBean and delivered through
                    // ListRequestCallback to the shared ListHolder view model.
                    Request.Companion.newRetrofitReqData(this.getContext(), "https://res.themes.example/launcher/", "themed_icon", "themed_icon", new ListRequestCallback(listHolder), iconMarkType);
                    sectionList.forEach(new SectionViewBinder(this, contentView, view, sectionContainer));
                    // Scroll restoration is posted so it runs after the newly bound sections have
                    // been laid out.
                    this.scrollContainer.post(new ScrollRestoreRunnable(this, savedState, 0));
                    Point screenSize = TaggedHolder.getInstance().getRealScreenSize(this.requireActivity().getWindowManager().getDefaultDisplay());
                    boolean is916 = this.getContext().getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);
                    float aspectRatio = WallpaperSectionView.getPreviewRatio(this.getContext());
                    float basePreviewScale = WallpaperSectionView.previewScale;
                    // The 9:16 preview flag forces the base scale to 0.8 and enlarges the extra
                    // header space from 64dp to 80dp.
                    if (this.getContext().getResources().getBoolean(R.bool.wallpaper_home_preview_9_16)) {
                        basePreviewScale = 0.8F;
                    }

                    float dp = (float) UiUtils.dpToPx(is916 ? 80.0F : 64.0F, this.getResources().getDisplayMetrics());
                    // Header height is scale × screen width × preview ratio + extra dp. For
                    // example, with width 1080px, scale 0.8, ratio 2.0 and 80dp at density 3
                    // (240px), the height is 0.8×1080×2.0+240 = 1968px.
                    int topBarHeight = (int) (basePreviewScale * (float) screenSize.x * aspectRatio + dp);
                    CollapsingToolbarLayout collapsing = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
                    ViewGroup.LayoutParams params = collapsing.getLayoutParams();
                    params.height = topBarHeight;
                    float triggerRatio = 0.5F;
                    // The scrim appears once the visible header height drops to half the screen
                    // width, for example 540px on a 1080px-wide screen.
                    int triggerHeight = (int) ((float) screenSize.x * triggerRatio);
                    collapsing.setScrimVisibleHeightTrigger(triggerHeight);
                    // Without an action bar, the header is 64dp shorter, the toolbar is hidden,
                    // and insets are handled by the header and menu listeners. The apply button is
                    // shown instead, with the same click handler as the menu action.
                    if (this.getContext().getResources().getBoolean(R.bool.theme_icon_color_no_actionbar)) {
                        params.height = topBarHeight - UiUtils.dpToPx(64.0F, this.getResources().getDisplayMetrics());
                        View actionBar = view.findViewById(R.id.action_bar);
                        if (actionBar != null) {
                            actionBar.setVisibility(View.GONE);
                        }

                        collapsing.setOnApplyWindowInsetsListener(new WallpaperInsetsListener(this));
                        View menuContainer = view.findViewById(R.id.menu_container);
                        if (menuContainer != null) {
                            menuContainer.setOnApplyWindowInsetsListener(new MenuInsetsListener(this));
                        }

                        View applyButton = view.findViewById(R.id.apply_wallpaper);
                        if (applyButton != null) {
                            applyButton.setVisibility(View.VISIBLE);
                            applyButton.setOnClickListener(new ClickDispatcher(this, 18));
                        }

                        view.findViewById(R.id.export);
                    }

                    AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.app_bar);
                    // In 9:16 mode the scroll flags are cleared so the header never collapses. It
                    // is expanded without animation and given 12dp of top padding, and no offset
                    // listeners are added.
                    if (is916) {
                        collapsing = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
                        ((AppBarLayout.LayoutParams) collapsing.getLayoutParams()).setScrollFlags(0);
                        appBar.setExpanded(true, false);
                        int paddingTop = UiUtils.dpToPx(12.0F, this.getResources().getDisplayMetrics());
                        collapsing.setPaddingRelative(collapsing.getPaddingStart(), paddingTop, collapsing.getPaddingEnd(), collapsing.getPaddingBottom());
                        return view;
                    } else {
                        if (this.topSection != null) {
                            appBar.addOnOffsetChangedListener(this.topSection);
                        }

                        // AppBarLayout reports offsets from 0 down to negative values as it
                        // collapses, so the threshold is negative: -200dp, which is -600px at
                        // density 3.
                        int offsetThreshold = -UiUtils.dpToPx(200.0F, this.getResources().getDisplayMetrics());
                        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(offsetThreshold));
                        return view;
                    }
                } else {
                    ApiCompat2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                    return null;
                }
            } else {
                ApiCompat2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
        } else {
            ApiCompat2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
    }

    @Override
    public final void onDestroyView() {
        // A fresh bundle becomes pendingState and collects the scroll offset plus each section's
        // state, for the next onCreateView. The sections are saved before they are torn down and
        // cleared.
        Bundle bundle = new Bundle();
        this.pendingState = bundle;
        if (this.scrollContainer != null) {
            bundle.putInt("SCROLL_POSITION_Y", this.scrollContainer.getScrollY());
        }

        SwitchConsumer saveConsumer = new SwitchConsumer(bundle, 1);
        ArrayList sectionList = this.sections;
        sectionList.forEach(saveConsumer);
        TypedConsumer clearConsumer = new TypedConsumer(3);
        sectionList.forEach(clearConsumer);
        sectionList.clear();
        // Unless keepWallpaperColor is set, the top section's wallpaper color (when it has one) is
        // cached in the static WallpaperColorWrap field.
        if (!this.keepWallpaperColor && this.topSection != null) {
            WallpaperColorWrap wallpaperColor = this.topSection.wallpaperColor;
            if (wallpaperColor != null) {
                WallpaperColorWrap.cachedColor = wallpaperColor;
            }
        }

        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // This writes the same scroll key and per-section state as onDestroyView, so both restore
        // paths read one format.
        if (this.scrollContainer != null) {
            outState.putInt("SCROLL_POSITION_Y", this.scrollContainer.getScrollY());
        }

        SwitchConsumer saveConsumer = new SwitchConsumer(outState, 1);
        this.sections.forEach(saveConsumer);
        super.onSaveInstanceState(outState);
    }
}
