/*
 * Builds the icon pack picker section and keeps its selection state. createView inflates the
 * section, enables the shared settings and runs an action on them, and lists four built-in
 * options. It then restores selections from a saved preference string, starts a remote config
 * request answered through IconConfigCallBack, and fills a pager with indicator dots.
 * updateWarningState pushes a flag to a shared view model. postOptionUpdate posts through
 * titleView, so it depends on createView having run first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class IconPackSectionController2 implements Releasable2 {


    public final IconShapeProvider settings;
    public Context context;
    public IconPackSectionView sectionView;
    public final LazyComponentHolder stateHolder;
    public final LifecycleCoordinator coordinator;

    public CatalogAdapter adapter;

    public IconPackEditAdapter selectionState;
    public ViewPager2 iconStylePager;

    public int pageCount;

    /**
     * Built-in options in pager order. selectedOptions holds those whose names matched the saved
     * preference, and only its first entry affects the warning flag.
     */
    public final ArrayList<IconPack2Option> options = new ArrayList<>();
    public final ArrayList<IconPack2Option> selectedOptions = new ArrayList<>();
    public TextView titleView;

    // 预设名字
    public static final ArrayList<String> presetNames = new ArrayList<>();

    static {
        // Only these names count as presets. "Default furry" is a built-in option but is not
        // listed here, so selecting it turns the warning on.
        presetNames.add("Default");
        presetNames.add("Cube 3d");
        presetNames.add("Cube 3d 2");
    }

    public IconPackSectionController2(IconShapeProvider settings, LazyComponentHolder stateHolder, LifecycleCoordinator coordinator) {
        this.settings = settings;
        this.stateHolder = stateHolder;
        this.coordinator = coordinator;

    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void release() {

    }


    @Override
    public SectionView createView(Context context) {
        this.context = context;
        // 创建主 section view
        sectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_section_2_view, null);
        titleView = sectionView.findViewById(R.id.section_title);
        // This runs before any option is restored, so on a fresh controller selectedOptions is
        // empty and the flag is set to false.
        updateWarningState();


        iconStylePager = sectionView.findViewById(R.id.icon_style_rv);

        IconShapeProvider ishape = settings;
        // The flag is set before ActionRunnable kind 21 runs on the same settings object.
        ishape.enabled = true;
        (new ActionRunnable(ishape, 21)).run();
        // 初始化 options
        String lastOptionString = ActivityUtils2.getPrefs(context).getString("theme_icon_pack","");
        IconPack2Option deOption = new IconPack2Option("Default","","", R.drawable.theme_defualt_phone);
        options.add(deOption);
        IconPack2Option option1 = new IconPack2Option("Cube 3d","","", R.drawable.theme_cube_3d_default);
        options.add(option1);
        IconPack2Option option2 = new IconPack2Option("Cube 3d 2","","", R.drawable.theme_cube_3d_2_default);
        options.add(option2);
        IconPack2Option option3 = new IconPack2Option("Default furry","","", R.drawable.theme_cube_3d_3_default);
        options.add(option3);




        // The request is told to parse into IconPack2Option and is given IconConfigCallBack, which
        // holds this controller, as its callback.
        Type fileType = TypeToken.get(IconPack2Option.class).getType();
        IconConfigCallBack iconConfigCallBack = new IconConfigCallBack(this);
        Request.Companion.newRetrofitReqData(sectionView.getContext(),"https://icons.example/test/250919/icon_pack_config.json","configs","",iconConfigCallBack,fileType);

        if(!TextUtils.isEmpty(lastOptionString)) {
            for (IconPack2Option anOption : options) {
                String optionName = anOption.name;
                // Matching is by substring, so several options can be selected. A saved "Cube 3d
                // 2" contains both "Cube 3d" and "Cube 3d 2", so both are added in list order and
                // "Cube 3d" becomes the first.
                if (!TextUtils.isEmpty(optionName) && lastOptionString.contains(optionName)) {
                    selectedOptions.add(anOption);
                }
            }
        }
        adapter = new CatalogAdapter(this, context, 4);

        iconStylePager.setAdapter(adapter);
        // 每页 8 个选项
        int pages = options.size() / 8;
        if (options.size() % 8 > 0) {
            pages++;
        }
        LinearLayout indicatorLayout = sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        for (int i = 0; i < pages; i++) {
            ImageView dot = new ImageView(context);
            indicatorLayout.addView(dot, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));

            // 使用 drawable/major_a_b 设置 src，并把 tint 设为主题色
            dot.setImageResource(R.drawable.major_a_b);

            // Every dot gets the same primary-color tint over the shared drawable.
            int primaryColorInt = context.getResources().getColor(R.color.colorPrimary);
            ColorStateList primaryTint = ColorStateList.valueOf(primaryColorInt);
            dot.setImageTintList(primaryTint);
        }
        // Page changes are reported to IndicatorListener kind 3 along with the dot row.
        iconStylePager.registerOnPageChangeCallback(new IndicatorListener(indicatorLayout, 3));

        return sectionView;
    }


    /**
     * Derives the view model flag from the first selected option: no selection or a preset name
     * gives false, and any other name gives true.
     */
    public void updateWarningState() {
        if (selectedOptions.isEmpty()) {
            ((ListViewModel) stateHolder.lazyD.getValue()).setValue(false);
            return;
        }
        IconPack2Option first = selectedOptions.get(0);
        // 名字不在预设里，就认为不是预设主题
        if(!presetNames.contains(first.name)){
            ((ListViewModel) stateHolder.lazyD.getValue()).setValue(true);
            return;
        }
        ((ListViewModel) stateHolder.lazyD.getValue()).setValue(false);
    }


    public static void postOptionUpdate(IconPackSectionController2 controller, ArrayList<IconPack2Option> theList){
        // Returns without posting when the incoming list is exactly one shorter than options; with
        // the four built-ins, a list of 3 is ignored.
        if (theList.size()==(controller.options.size()-1))
            return;
        ArrayList<String> nameList = new ArrayList<>();
        // View.post runs TaskRunnable kind 13 later on the UI thread, with a fresh empty name
        // list. titleView is set only by createView, so calling this earlier throws
        // NullPointerException.
        controller.titleView.post(new TaskRunnable(controller,13,nameList,theList));
    }

    // --- names of the icon packs already on the device (OptionClickListener kind 5 selects
    // these directly and downloads the others first); filled from the online list (TaskRunnable kind 13).
    public final ArrayList<String> packList = new ArrayList<>();
}
