/*
 * Builds a view that inflates its own layout through data binding and shows a list of image
 * resource ids chosen by theme name. The constructor stores the theme name and config and inflates
 * the layout into the view. It then calls buildThemeList, which maps the name to mipmap ids and
 * hands them to setCustomTheme2. The first setCustomTheme2 call creates a ThemeAdapter on the
 * binding's themeList; later calls replace that adapter's items in place and notify it. The data
 * list and listener are stored fields that this class exposes through getters and setters.
 */
package unnamed;

import databinding.NewEdititemThemeBinding;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.util.LruCache;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The theme name and config are final and read during construction, so calling buildThemeList
 * again rebuilds the list for the same name; another theme needs a new instance.
 */
public final class ThemeEditView extends SectionView {
    /**
     * Raw-typed LruCache, so keys and values are plain Objects; its maximum is fixed once in the
     * constructor from the heap limit.
     */
    public final LruCache cache;
    /**
     * Starts as an empty list of its own; setData swaps the reference, so a caller holding the old
     * list will not see later replacements.
     */
    public ArrayList<Object> data;
    /**
     * Null until the first setCustomTheme2 call; that null check decides between creating the
     * adapter and refreshing its items.
     */
    public ThemeAdapter adapter;
    /**
     * Must be assigned before buildThemeList runs, because setCustomTheme2 reads its themeList
     * field.
     */
    public final NewEdititemThemeBinding binding;
    /**
     * Within this class it is read only by the Calendar8 case, where altStyle picks between two
     * image sets.
     */
    public final WidgetEditConfig themeConfig;
    /**
     * Selects the image set in buildThemeList; it must be non-null, since buildThemeList takes its
     * hashCode.
     */
    public final String themeName;
    /**
     * Stays null until setListener assigns it.
     */
    public ThemeListener listener;

    /**
     * 根据widgetConfig构建widgetView
     * @param context activity ctx
     * @param themeName 主题名字
     * @param themeConfig 主题的widget配置
     * */
    public ThemeEditView(FragmentActivity context, String themeName, WidgetEditConfig themeConfig) {
        super(context, null);
        {
            // Both final fields are set before buildThemeList at the end of the constructor, which
            // reads themeName and, for Calendar8, themeConfig.
            this.themeName = themeName;
            this.themeConfig = themeConfig;
        }
        // A fresh list per instance, separate from the list that buildThemeList builds for the
        // adapter.
        this.data = new ArrayList<>();

        // Heap limit in kilobytes divided by eight; for example a 256 MiB limit gives 268435456 /
        // 1024 = 262144, then 262144 / 8 = 32768.
        final int cacheSize = ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8;
        // This plain LruCache keeps the default sizeOf, which counts each entry as one, so in the
        // example above it holds up to 32768 entries.
        this.cache = new LruCache<>(cacheSize);
        // attachToRoot is true, so the inflated layout is added as a child of this view and the
        // returned binding already refers to those children.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_edititem_theme,this,true);
        // The cast relies on new_edititem_theme generating NewEdititemThemeBinding; any other
        // binding class throws ClassCastException here.
        this.binding = (NewEdititemThemeBinding) binding;
        // Runs last because it needs binding, themeName and themeConfig already set; it builds the
        // list and then creates the adapter.
        buildThemeList();
    }



    /**
     * 构建主题列表
     */
    public final void buildThemeList(){
        // Ids shared by several themes below; the two thumbnails are also the default pair added
        // when no theme matches.
        Integer thumbnail1 =  R.mipmap.thumbnail_1;
        Integer thumbnail2 = R.mipmap.thumbnail_2;
        Integer clock1_1 = R.mipmap.theme_clock_1_1;
        Integer clock1_5 = R.mipmap.theme_clock_1_5;
        // Shared by CountDown1, Weather1 and Weather6.
        Integer countDown1_1 = R.mipmap.theme_count_down_1_1;
        Integer clock7_2 = R.mipmap.theme_clock_7_2;
        Integer clock7_1 = R.mipmap.theme_clock_7_1;
        Integer frame7_1 =  R.mipmap.new_theme_frame_7_1;
        Integer frame7_2 =  R.mipmap.new_theme_frame_7_2;
        Integer calendar2_1= R.mipmap.theme_calendar_2_1;
        Integer calendar6_2= R.mipmap.theme_calendar_6_2;

        // Collects mipmap resource ids as boxed Integers in display order; setCustomTheme2 turns
        // it into the adapter's content.
        ArrayList<Object> items = new ArrayList();
        // A null themeName throws NullPointerException at the hashCode call below.
        String name = themeName;

        // Labeled block: every matched theme ends with break fill, which leaves the whole block
        // and skips the default thumbnails, while a plain break only leaves the switch and falls
        // through to them.
        fill:
        {
            // The hash picks a case and equals then checks the exact string, so a different name
            // with the same hash still ends at the defaults; matching is case-sensitive, so
            // "clock1" gets the default pair rather than the Clock1 images.
            switch(name.hashCode()) {
                case -1768770667:
                    if (name.equals("RollPhoto")) {
                        // Four ids are passed to StringUtils2.addRange along with items, then the
                        // fifth roll photo is added directly.
                        StringUtils2.addRange(R.mipmap.theme_roll_photo_1, R.mipmap.theme_roll_photo_2, R.mipmap.theme_roll_photo_3, R.mipmap.theme_roll_photo_4, items);

                        items.add(R.mipmap.theme_roll_photo_5);
                        break fill;
                    }
                    break;
                case -1764249968:
                    if (name.equals("Clock13")) {
                        // Four entries in this order: clock7_1, clock7_2, clock_9_3, clock_9_4.
                        items.add(clock7_1);

                        items.add(clock7_2);
                        items.add(R.mipmap.theme_clock_9_3);
                        items.add(R.mipmap.theme_clock_9_4);
                        break fill;
                    }
                    break;
                case -1764249967:
                    if (name.equals("Clock14")) {
                        // The same two ids as Clock9, in the same order; Clock16 reverses them.
                        items.add(clock7_1);

                        items.add(clock7_2);
                        break fill;
                    }
                    break;
                case -1764249966:
                    if (name.equals("Clock15")) {
                        // Clock15 and Clock18 each add three images of their own set, numbered 1
                        // to 3 in order.
                        items.add(R.mipmap.theme_clock_13_1);
                        items.add(R.mipmap.theme_clock_13_2);
                        items.add(R.mipmap.theme_clock_13_3);
                        break fill;
                    }
                    break;
                case -1764249965:
                    if (name.equals("Clock16")) {
                        // clock7_2 comes first here, the reverse of Clock9, Clock13 and Clock14.
                        items.add(clock7_2);
                        items.add(clock7_1);
                        break fill;
                    }
                    break;
                case -1764249963:
                    if (name.equals("Clock18")) {
                        items.add(R.mipmap.theme_clock_16_1);
                        items.add(R.mipmap.theme_clock_16_2);
                        items.add(R.mipmap.theme_clock_16_3);
                        break fill;
                    }
                    break;
                case -1764249940:
                    if (name.equals("Clock20")) {
                        // All four images go through addRange; no direct adds follow.
                        StringUtils2.addRange(R.mipmap.theme_clock_20_1, R.mipmap.theme_clock_20_2, R.mipmap.theme_clock_20_3, R.mipmap.theme_clock_20_4, items);
                        break fill;
                    }
                    break;
                case -731790075:
                    if (name.equals("Shortcut10")) {
                        // Shortcut10, Shortcut11 and Shortcut12 put clock1_5 before clock1_1, as
                        // do Shortcut2, Shortcut5 and Shortcut6.
                        items.add(clock1_5);
                        items.add(clock1_1);
                        break fill;
                    }
                    break;
                case -731790074:
                    if (name.equals("Shortcut11")) {
                        items.add(clock1_5);
                        items.add(clock1_1);
                        break fill;
                    }
                    break;
                case -731790073:
                    if (name.equals("Shortcut12")) {
                        items.add(clock1_5);
                        items.add(clock1_1);
                        break fill;
                    }
                    break;
                case -663409952:
                    if (name.equals("Weather4")) {
                        // Weather4 and Weather5 each add three images of their own set, numbered 1
                        // to 3 in order.
                        items.add(R.mipmap.theme_weather_4_1);
                        items.add(R.mipmap.theme_weather_4_2);
                        items.add(R.mipmap.theme_weather_4_3);
                        break fill;
                    }
                    break;
                case -663409951:
                    if (name.equals("Weather5")) {
                        items.add(R.mipmap.theme_weather_5_1);
                        items.add(R.mipmap.theme_weather_5_2);
                        items.add(R.mipmap.theme_weather_5_3);
                        break fill;
                    }
                    break;
                case -663409950:
                    if (name.equals("Weather6")) {
                        // The list holds a single entry, the shared count-down image, and no
                        // default thumbnails.
                        items.add(countDown1_1);
                        break fill;
                    }
                    break;
                case -663409955:
                    if (name.equals("Weather1")) {
                        // thumbnail2 is added here as a theme image, so it appears once and is not
                        // added again by the fallback.
                        items.add(countDown1_1);
                        items.add(thumbnail2);
                        break fill;
                    }
                    break;
                // The pair order is clock1_1 then clock1_5 here, the reverse of Shortcut10 to Shortcut12.
                case -23606133:
                    if (name.equals("Shortcut1")) {
                        items.add(clock1_1);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case -23606132:
                    if (name.equals("Shortcut2")) {
                        items.add(clock1_5);
                        items.add(clock1_1);
                        break fill;
                    }
                    break;
                case -23606131:
                    if (name.equals("Shortcut3")) {
                        items.add(clock1_1);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case -23606130:
                    if (name.equals("Shortcut4")) {
                        items.add(clock1_1);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case -23606129:
                    if (name.equals("Shortcut5")) {
                        items.add(clock1_5);
                        items.add(clock1_1);
                        break fill;
                    }
                    break;
                case -23606128:
                    if (name.equals("Shortcut6")) {
                        items.add(clock1_5);
                        items.add(clock1_1);
                        break fill;
                    }



                case -23606127:
                    if (name.equals("Shortcut7")) {
                        items.add(clock1_1);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case -23606126:
                    if (name.equals("Shortcut8")) {
                        items.add(clock1_1);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case -23606125:
                    if (name.equals("Shortcut9")) {
                        items.add(clock1_1);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case 2112319625:
                    if (name.equals("Frame6")) {
                        // Mixes frame 6, the shared frame7 pair and frames 8 to 10; the second
                        // addRange ends with frame_10_1, so the direct adds go on with 10_2 and
                        // 10_3.
                        items.add(R.mipmap.new_theme_frame_6_1);
                        items.add(R.mipmap.new_theme_frame_6_2);

                        items.add(frame7_1);
                        items.add(frame7_2);

                        StringUtils2.addRange(R.mipmap.new_theme_frame_8_1, R.mipmap.new_theme_frame_8_2, R.mipmap.new_theme_frame_8_3,R.mipmap.new_theme_frame_8_4, items);
                        StringUtils2.addRange(R.mipmap.new_theme_frame_9_1, R.mipmap.new_theme_frame_9_2, R.mipmap.new_theme_frame_9_3,R.mipmap.new_theme_frame_10_1, items);
                        items.add(R.mipmap.new_theme_frame_10_2);
                        items.add(R.mipmap.new_theme_frame_10_3);
                        break fill;
                    }
                    break;
                case 770870420:
                    if (name.equals("Calendar2")) {
                        // calendar2_1 is shared with Calendar7, which puts it before the two
                        // default thumbnails.
                        items.add(calendar2_1);
                        items.add(R.mipmap.theme_calendar_2_2);
                        break fill;
                    }
                    break;
                case 770870422:
                    if (name.equals("Calendar4")) {
                        // Named themes that should show the default thumbnails must add thumbnail1 or
                        // thumbnail2 themselves, because break fill skips the fallback adds.
                        items.add(thumbnail1);
                        items.add(thumbnail2);
                        // Ends with calendar6_2, the same last image as Calendar6.
                        items.add(calendar6_2);
                        break fill;
                    }
                    break;
                case 770870423:
                    if (name.equals("Calendar5")) {
                        items.add(R.mipmap.theme_calendar_5_1);
                        items.add(R.mipmap.theme_calendar_5_2);
                        break fill;
                    }
                    break;
                case 770870424:
                    if (name.equals("Calendar6")) {
                        // thumbnail1 is an explicit item here, followed by the two calendar_6
                        // images; thumbnail2 is left out because break fill skips the fallback.
                        items.add(thumbnail1);
                        items.add(R.mipmap.theme_calendar_6_1);
                        items.add(calendar6_2);
                        break fill;
                    }
                    break;
                case 770870425:
                    if (name.equals("Calendar7")) {
                        items.add(calendar2_1);
                        items.add(thumbnail1);
                        items.add(thumbnail2);
                        break fill;
                    }
                    break;
                case 770870426:
                    if (name.equals("Calendar8")) {
                        // The only place in this class that dereferences themeConfig, so a null
                        // config throws NullPointerException for this theme name alone.
                        if (themeConfig.altStyle) {
                            // Alt set: four ids go through addRange, then 8_9, 8_15 and 8_16 are
                            // added directly.
                            StringUtils2.addRange(R.mipmap.theme_calendar_8_6, R.mipmap.theme_calendar_8_17, R.mipmap.theme_calendar_8_7,R.mipmap.theme_calendar_8_8, items);
                            items.add(R.mipmap.theme_calendar_8_9);
                            items.add(R.mipmap.theme_calendar_8_15);
                            items.add(R.mipmap.theme_calendar_8_16);
                        } else {
                            // Default set: eight ids passed as two groups of four through
                            // addRange, with no direct adds.
                            StringUtils2.addRange(R.mipmap.theme_calendar_8_1, R.mipmap.theme_calendar_8_14, R.mipmap.theme_calendar_8_2,R.mipmap.theme_calendar_8_3, items);
                            StringUtils2.addRange(R.mipmap.theme_calendar_8_4, R.mipmap.theme_calendar_8_5, R.mipmap.theme_calendar_8_12,R.mipmap.theme_calendar_8_13, items);
                        }
                        break fill;
                    }
                    break;
                case 933256224:
                    if (name.equals("CountDown1")) {
                        items.add(countDown1_1);
                        items.add(R.mipmap.theme_count_down_1_2);
                        items.add(R.mipmap.theme_count_down_1_3);
                        break fill;
                    }
                    break;
                case 933256225:
                    if (name.equals("CountDown2")) {
                        // CountDown5 lists these same two count_down_2 images.
                        items.add(R.mipmap.theme_count_down_2_1);
                        items.add(R.mipmap.theme_count_down_2_2);
                        break fill;
                    }
                    break;
                case 933256226:
                    if (name.equals("CountDown3")) {
                        items.add(R.mipmap.theme_count_down_3_1);
                        items.add(R.mipmap.theme_count_down_3_2);
                        break fill;
                    }
                    break;
                case 933256228:
                    if (name.equals("CountDown5")) {
                        items.add(R.mipmap.theme_count_down_2_1);
                        items.add(R.mipmap.theme_count_down_2_2);
                        break fill;
                    }



                case 933256229:
                    if (name.equals("CountDown6")) {
                        items.add(R.mipmap.theme_count_down_6_1);
                        items.add(R.mipmap.theme_count_down_6_2);
                        break fill;
                    }
                    break;
                case 1057398829:
                    if (name.equals("Frame11")) {
                        // In the addRange call 11_4 comes before 11_3; 11_5 and 11_6 follow as
                        // direct adds.
                        StringUtils2.addRange(R.mipmap.new_theme_frame_11_1, R.mipmap.new_theme_frame_11_2, R.mipmap.new_theme_frame_11_4,R.mipmap.new_theme_frame_11_3, items);
                        items.add(R.mipmap.new_theme_frame_11_5);
                        items.add(R.mipmap.new_theme_frame_11_6);
                        break fill;
                    }
                    break;
                case 1057398830:
                    if (name.equals("Frame12")) {
                        // Takes the first image of frames 12, 13 and 14, one each.
                        items.add(R.mipmap.new_theme_frame_12_1);
                        items.add(R.mipmap.new_theme_frame_13_1);
                        items.add(R.mipmap.new_theme_frame_14_1);
                        break fill;
                    }
                    break;
                case 1057398835:
                    if (name.equals("Frame17")) {
                        // The first images of frames 17 to 20, passed through addRange.
                        StringUtils2.addRange(R.mipmap.new_theme_frame_17_1, R.mipmap.new_theme_frame_18_1, R.mipmap.new_theme_frame_19_1,R.mipmap.new_theme_frame_20_1, items);
                        break fill;
                    }
                    break;
                case 1057398860:
                    if (name.equals("Frame21")) {
                        StringUtils2.addRange(R.mipmap.new_theme_frame_21_1, R.mipmap.new_theme_frame_21_2, R.mipmap.new_theme_frame_21_3,R.mipmap.new_theme_frame_21_4, items);
                        break fill;
                    }
                    break;
                case 1728355752:
                    if (name.equals("SuperFolder1")) {
                        // SuperFolder1 to 4, 9 and 11 share this set: superfolder 1 to 4 through
                        // addRange, then 9 and 11 added directly.
                        StringUtils2.addRange(R.mipmap.theme_superfolder_1, R.mipmap.theme_superfolder_2, R.mipmap.theme_superfolder_3,R.mipmap.theme_superfolder_4, items);
                        items.add(R.mipmap.theme_superfolder_9);
                        items.add(R.mipmap.theme_superfolder_11);
                        break fill;
                    }
                    break;
                case 1728355753:
                    if (name.equals("SuperFolder2")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_1, R.mipmap.theme_superfolder_2, R.mipmap.theme_superfolder_3,R.mipmap.theme_superfolder_4, items);
                        items.add(R.mipmap.theme_superfolder_9);
                        items.add(R.mipmap.theme_superfolder_11);
                        break fill;
                    }
                    break;
                case 1728355754:
                    if (name.equals("SuperFolder3")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_1, R.mipmap.theme_superfolder_2, R.mipmap.theme_superfolder_3,R.mipmap.theme_superfolder_4, items);
                        items.add(R.mipmap.theme_superfolder_9);
                        items.add(R.mipmap.theme_superfolder_11);
                        break fill;
                    }
                    break;
                case 1728355755:
                    if (name.equals("SuperFolder4")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_1, R.mipmap.theme_superfolder_2, R.mipmap.theme_superfolder_3,R.mipmap.theme_superfolder_4, items);
                        items.add(R.mipmap.theme_superfolder_9);
                        items.add(R.mipmap.theme_superfolder_11);
                        break fill;
                    }
                    break;
                case 1728355756:
                    if (name.equals("SuperFolder5")) {
                        // SuperFolder5 to 8, 10 and 12 share the other set: superfolder 5 to 8
                        // through addRange, then 10 and 12 added directly.
                        StringUtils2.addRange(R.mipmap.theme_superfolder_5, R.mipmap.theme_superfolder_6, R.mipmap.theme_superfolder_7,R.mipmap.theme_superfolder_8, items);
                        items.add(R.mipmap.theme_superfolder_10);
                        items.add(R.mipmap.theme_superfolder_12);
                        break fill;
                    }
                    break;
                case 1728355757:
                    if (name.equals("SuperFolder6")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_5, R.mipmap.theme_superfolder_6, R.mipmap.theme_superfolder_7,R.mipmap.theme_superfolder_8, items);
                        items.add(R.mipmap.theme_superfolder_10);
                        items.add(R.mipmap.theme_superfolder_12);
                        break fill;
                    }
                    break;
                case 1728355758:
                    if (name.equals("SuperFolder7")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_5, R.mipmap.theme_superfolder_6, R.mipmap.theme_superfolder_7,R.mipmap.theme_superfolder_8, items);
                        items.add(R.mipmap.theme_superfolder_10);
                        items.add(R.mipmap.theme_superfolder_12);
                        break fill;
                    }
                    break;
                case 1728355759:
                    if (name.equals("SuperFolder8")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_5, R.mipmap.theme_superfolder_6, R.mipmap.theme_superfolder_7,R.mipmap.theme_superfolder_8, items);
                        items.add(R.mipmap.theme_superfolder_10);
                        items.add(R.mipmap.theme_superfolder_12);
                        break fill;
                    }
                    break;
                case 1728355760:
                    if (name.equals("SuperFolder9")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_1, R.mipmap.theme_superfolder_2, R.mipmap.theme_superfolder_3,R.mipmap.theme_superfolder_4, items);
                        items.add(R.mipmap.theme_superfolder_9);
                        items.add(R.mipmap.theme_superfolder_11);
                        break fill;
                    }
                    break;
                case 2021298691:
                    if (name.equals("Clock1")) {
                        // Clock1 and Clock2 produce the same five entries, clock_1_1 through
                        // clock_1_5 in order.
                        items.add(clock1_1);
                        items.add(R.mipmap.theme_clock_1_2);
                        items.add(R.mipmap.theme_clock_1_3);
                        items.add(R.mipmap.theme_clock_1_4);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case 2021298692:
                    if (name.equals("Clock2")) {
                        items.add(clock1_1);
                        items.add(R.mipmap.theme_clock_1_2);
                        items.add(R.mipmap.theme_clock_1_3);
                        items.add(R.mipmap.theme_clock_1_4);
                        items.add(clock1_5);
                        break fill;
                    }
                    break;
                case 2021298693:
                    if (name.equals("Clock3")) {
                        // Clock7 repeats these two clock_3 images, and Clock8 repeats Clock4's
                        // pair.
                        items.add(R.mipmap.theme_clock_3_1);
                        items.add(R.mipmap.theme_clock_3_2);
                        break fill;
                    }
                    break;
                case 2021298694:
                    if (name.equals("Clock4")) {
                        items.add(R.mipmap.theme_clock_4_1);
                        items.add(R.mipmap.theme_clock_4_2);
                        break fill;
                    }
                    break;
                case 2021298695:
                    if (name.equals("Clock5")) {
                        items.add(R.mipmap.theme_clock_5_1);
                        items.add(R.mipmap.theme_clock_5_2);
                        break fill;
                    }
                    break;
                case 2021298696:
                    if (name.equals("Clock6")) {
                        items.add(R.mipmap.theme_clock_6_1);
                        items.add(R.mipmap.theme_clock_6_2);
                        break fill;
                    }
                    break;
                case 2021298697:
                    if (name.equals("Clock7")) {
                        items.add(R.mipmap.theme_clock_3_1);
                        items.add(R.mipmap.theme_clock_3_2);
                        break fill;
                    }
                    break;
                case 2021298698:
                    if (name.equals("Clock8")) {
                        items.add(R.mipmap.theme_clock_4_1);
                        items.add(R.mipmap.theme_clock_4_2);
                        break fill;
                    }
                    break;
                case 2021298699:
                    if (name.equals("Clock9")) {
                        items.add(clock7_1);
                        items.add(clock7_2);
                        break fill;
                    }
                    break;
                case 2039420808:
                    if (name.equals("SuperFolder10")) {
                        // Uses the 5 to 8 set, like SuperFolder12, while SuperFolder11 uses the 1
                        // to 4 set.
                        StringUtils2.addRange(R.mipmap.theme_superfolder_5, R.mipmap.theme_superfolder_6, R.mipmap.theme_superfolder_7,R.mipmap.theme_superfolder_8, items);
                        items.add(R.mipmap.theme_superfolder_10);
                        items.add(R.mipmap.theme_superfolder_12);
                        break fill;
                    }
                    break;
                case 2039420809:
                    if (name.equals("SuperFolder11")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_1, R.mipmap.theme_superfolder_2, R.mipmap.theme_superfolder_3,R.mipmap.theme_superfolder_4, items);
                        items.add(R.mipmap.theme_superfolder_9);
                        items.add(R.mipmap.theme_superfolder_11);
                        break fill;
                    }
                    break;
                case 2039420810:
                    if (name.equals("SuperFolder12")) {
                        StringUtils2.addRange(R.mipmap.theme_superfolder_5, R.mipmap.theme_superfolder_6, R.mipmap.theme_superfolder_7,R.mipmap.theme_superfolder_8, items);
                        items.add(R.mipmap.theme_superfolder_10);
                        items.add(R.mipmap.theme_superfolder_12);
                        break fill;
                    }
                    break;
                case 2112319620:
                    if (name.equals("Frame1")) {
                        // Four addRange groups cover frames 1 to 5 and frame_5_4 is added
                        // directly; in the third group 3_3 comes before 3_2.
                        StringUtils2.addRange(R.mipmap.new_theme_frame_1_1, R.mipmap.new_theme_frame_1_2, R.mipmap.new_theme_frame_1_3,R.mipmap.new_theme_frame_1_4, items);
                        StringUtils2.addRange(R.mipmap.new_theme_frame_2_1, R.mipmap.new_theme_frame_2_2, R.mipmap.new_theme_frame_2_3,R.mipmap.new_theme_frame_2_4, items);
                        StringUtils2.addRange(R.mipmap.new_theme_frame_3_1, R.mipmap.new_theme_frame_3_3, R.mipmap.new_theme_frame_3_2,R.mipmap.new_theme_frame_4_1, items);
                        StringUtils2.addRange(R.mipmap.new_theme_frame_4_2, R.mipmap.new_theme_frame_5_1, R.mipmap.new_theme_frame_5_2,R.mipmap.new_theme_frame_5_3, items);
                        items.add(R.mipmap.new_theme_frame_5_4);
                        break fill;
                    }
                    break;
                case 2112319626:
                    if (name.equals("Frame7")) {
                        // frame7_1 and frame7_2 are the locals that Frame6 also uses, followed by
                        // 7_3.
                        items.add(frame7_1);
                        items.add(frame7_2);
                        items.add(R.mipmap.new_theme_frame_7_3);
                        break fill;
                    }
                    break;
            }

            // 未匹配的主题使用默认缩略图
            items.add(thumbnail1);
            items.add(thumbnail2);
        }
        // Both paths end here, after break fill and after the defaults, so every call hands the
        // adapter the list it just built.
        setCustomTheme2(items);

    }

    /**
     * Shows res in the theme list: the first call creates the adapter and later calls reuse it
     * with new contents.
     */
    public final void setCustomTheme2(ArrayList<Object> res) {
        ThemeAdapter existing = adapter;
        if (existing == null) {
            // requireNonNull throws NullPointerException if the binding's themeList is null,
            // before anything is assigned, so adapter stays null.
            adapter = new ThemeAdapter(this, Objects.requireNonNull(binding.themeList), res);
        } else {
            // Raw-typed reference to the adapter's own list; clearing it and adding all of res
            // copies the elements in, so this branch does not keep the res list itself.
            ArrayList items = existing.items;
            items.clear();
            items.addAll(res);
            // Clear plus addAll replaces the whole content, so the adapter is told the full data
            // set changed rather than given specific positions.
            existing.notifyDataSetChanged();
        }

    }

    /**
     * Returns the stored reference itself, so callers can change the list in place.
     */
    public final ArrayList<Object> getData() {
        return this.data;
    }

    /**
     * Stores the reference as given; a null value is kept, and getData then returns null.
     */
    public final void setData(ArrayList<Object> value) {
        this.data = value;
    }

    /**
     * Null until setListener has been called.
     */
    public final ThemeListener getListener() {
        return this.listener;
    }

    /**
     * Overwrites any earlier listener; passing null clears it.
     */
    public final void setListener(ThemeListener listener) {
        this.listener = listener;
    }
}
