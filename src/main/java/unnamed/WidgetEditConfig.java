/*
 * Mutable holder for the state of a widget under edit, extending PhotoSettings. Every field starts
 * at the default given here or in the constructor, and callers set the public fields directly. The
 * static block fills tables of widget style names. frameNames comes first because
 * batteryAndClockNames indexes into it, and timeNames is filled before defaultSelectionNames for
 * the same reason. The block also builds a per-category map. toString reports only widgetId, title
 * and type.
 */
package unnamed;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class WidgetEditConfig extends PhotoSettings {

    /**
     * Each table is assigned once in the static block; the references are final, but the array
     * elements can still be changed.
     */
    public static final String[] frameNames, batteryAndClockNames, huaRongNames, extraNames, clockAndPhotoNames;
    public static final String[] shortcutNames, widgetSetNames, categoryNames, timeNames, defaultSelectionNames;

    public String type;
    public String selectedFrame;
    public String title = "";
    public WidgetCfgBean cfgBean;
    public final ArrayList tags = new ArrayList();
    public String fileName = "";
    public int spanX = 0;
    public int rows = 3;
    public String background = "";
    public String bgKey = "bg_def";
    public ArrayList frameList;
    public int opacity = 3;
    public int alignment = 0;
    /**
     * laminationStyle and borderStyle start at the same values as the lamination and border fields
     * further down; each pair is two separate fields.
     */
    public String laminationStyle = "lamination_none";
    /**
     * Final, so it always holds "selected_photo_path".
     */
    public final String selectedPhotoPath = "selected_photo_path";
    public int colorIndex = 0;
    public ArrayList selectedList;
    /**
     * Starts at -1, which is not a valid list index, so a reader must check it before indexing.
     */
    public int selectedIndex = -1;

    /**
     * Final and initialized to -1, so every instance, and every toString result, reports
     * widgetId=-1.
     */
    public final int widgetId = -1;
    public boolean locked = false;
    public Object tag = null;
    public String borderStyle = "border_none";
    public int version = 1;
    public int columns = 7;
    public int index = 0;
    public ArrayList items;
    public boolean enabled = false;
    public Object payload = null;
    public boolean inited = false;
    public boolean showHint = false;
    /**
     * As a boxed Boolean it can be set to null, and unboxing a null value throws
     * NullPointerException.
     */
    public Boolean showBorder = Boolean.TRUE;
    public boolean loaded;
    public boolean visible = false;
    public String note = "";
    public boolean dirty = false;
    public boolean isSaved = false;
    public boolean needsRefresh = false;
    public boolean isPro = false;
    public long lastModified;
    public Object extra = null;
    public ArrayList history = new ArrayList();
    public String label = "";
    public boolean isEditing = false;
    public String sizeStyle = "widget_size_def";
    public boolean changed;
    public int widthDp = 0;
    public int sizeType = 0;
    public boolean hasPhoto = false;
    public boolean hasSelection = false;

    public WidgetEditConfig() {
        // photoPath comes from PhotoSettings; it and the path field below both start as
        // "photo_path_def".
        photoPath = "photo_path_def";
    }

    @Override
    public final String toString() {
        // e.g. title "Clock" with type still null prints EditWidgetConfig{widgetId=-1,
        // title='Clock', type='null'}, since concatenating null yields "null".
        return "EditWidgetConfig{widgetId=" + this.widgetId + ", title='" + this.title + "', type='" + this.type + "'}";
    }

    static {
        // 31 entries: Frame1 to Frame30 at indexes 0 to 29, then RollPhoto at index 30; later
        // tables pick entries by these indexes.
        frameNames = new String[]{"Frame1", "Frame2", "Frame3", "Frame4", "Frame5", "Frame6", "Frame7", "Frame8", "Frame9", "Frame10", "Frame11", "Frame12", "Frame13", "Frame14", "Frame15", "Frame16", "Frame17", "Frame18", "Frame19", "Frame20", "Frame21", "Frame22", "Frame23", "Frame24", "Frame25", "Frame26", "Frame27", "Frame28", "Frame29", "Frame30", "RollPhoto"};
        // Must run after frameNames is assigned, or the frameNames reads throw
        // NullPointerException; indexes 0–14, 21, 22, 27–29 and 30 give Frame1–Frame15, Frame22,
        // Frame23, Frame28–Frame30 and RollPhoto.
        batteryAndClockNames = new String[]{"Battery_1", "Battery_2", "Battery_3", "Battery_4", "Battery_5", "Battery_6", "Battery_7", "Battery_8", "Battery_9", "Battery_10", "Battery_11", "Battery_12", "Battery_13", "Battery_14", "Battery_15", "Clock1", "Clock2", "Clock3", "Clock4", "Clock5", "Clock6", "Clock9", "Clock10", "Clock11", "Clock12", "Clock13", "Clock14", "Clock15", "Clock16", "Clock17", "Clock18", "Clock19", "Clock21", "Clock23", "Clock24", "Clock25", "Clock26", "Clock27", "Clock28", "Clock29", "Clock30", "Clock31", "Clock32", "Clock33", "Clock34", "Clock35", "Clock36", "Clock37", "Clock38", "Clock39", "Calendar1", "Calendar2", "Calendar3", "Calendar4", "Calendar5", "Calendar7", "Calendar10", "CountDown1", "CountDown2", "CountDown3", "CountDown4", "CountDown6", "CountDown8", "Weather1", "Weather2", "Weather3", "Weather4", "Weather8", "Weather9", "Weather10", "Island_1", "Effect1", "X-Panel1", "X-Panel3", "X-Panel5", "X-Panel8", frameNames[0], frameNames[1], frameNames[2], frameNames[3], frameNames[4], frameNames[5], frameNames[6], frameNames[7], frameNames[8], frameNames[9], frameNames[10], frameNames[11], frameNames[12], frameNames[13], frameNames[14], frameNames[21], frameNames[22], frameNames[27], frameNames[28], frameNames[29], frameNames[30], "Shortcut2", "Shortcut5", "Shortcut6", "Shortcut10", "Shortcut11", "Shortcut12", "SuperFolder5", "SuperFolder6", "SuperFolder7", "SuperFolder8", "SuperFolder10", "SuperFolder12", "GIF1", "GIF2", "GIF3", "GIF4", "GIF5", "GIF6", "GIF7", "GIF8", "GIF9", "GIF10", "GIF11", "GIF12", "Usage1", "Usage3", "CoinToss1", "RollDice1", "DigitalWheel1", "Music2", "Music4", "Music6", "Music8", "Todo2", "Todo4", "Todo6", "Todo8", "Quote2", "Quote3"};
        huaRongNames = new String[]{"HuaRongRoad1", "Clock22"};
        // Lists Frame16–Frame21 and Frame24–Frame26 by literal name; none of these appears in
        // batteryAndClockNames.
        extraNames = new String[]{"Weather5", "Weather6", "Weather7", "CountDown5", "CountDown7", "CountDown9", "Calendar6", "Calendar8", "Calendar9", "Clock7", "Clock8", "X-Panel2", "X-Panel4", "X-Panel6", "X-Panel7", "Frame16", "Frame17", "Frame18", "Frame19", "Frame20", "Frame21", "Frame24", "Frame25", "Frame26", "SuperFolder1", "SuperFolder2", "SuperFolder3", "SuperFolder4", "SuperFolder9", "SuperFolder11", "Usage2", "Usage4", "Music1", "Music3", "Music5", "Music7", "Todo1", "Todo3", "Todo5", "Todo7", "Quote1"};
        clockAndPhotoNames = new String[]{"Clock20", "RollPhoto"};
        shortcutNames = new String[]{"Shortcut1", "Shortcut3", "Shortcut4", "Shortcut7", "Shortcut8", "Shortcut9"};
        widgetSetNames = new String[]{"WidgetSet1", "WidgetSet2", "WidgetSet3", "WidgetSet4", "WidgetSet5", "WidgetSet6", "WidgetSet7", "WidgetSet8", "WidgetSet9", "WidgetSet10"};
        // Twenty categories; each one except Recommend is a key of the map built below.
        categoryNames = new String[]{"Recommend", "WidgetSet", "4x1", "Clock", "Calendar", "Countdown", "Weather", "Frame", "X-Panel", "Battery", "Game", "Island", "Quote", "Shortcut", "SuperFolder", "GIF", "Usage", "Music", "Todo", "Effect"};
        // The order is not numeric: index 0 is Time1 and index 1 is Time7, and
        // defaultSelectionNames picks up both.
        timeNames = new String[]{"Time1", "Time7", "Time2", "Time3", "Time4", "Time5", "Time6", "Time8", "Time9", "Time10", "Time11", "Time12", "Time13", "Time14", "Time15", "Time16"};
        // Keys are category names. Frame, WidgetSet and 4x1 map to the same arrays as frameNames,
        // widgetSetNames and timeNames rather than to copies, so a change to an element shows
        // through both.
        HashMap arraymap = new HashMap();
        arraymap.put("Weather", new String[]{"Weather1", "Weather2", "Weather3", "Weather4", "Weather5", "Weather6", "Weather7", "Weather8", "Weather9", "Weather10"});
        // The Clock order is not numeric: Clock15, Clock16 and Clock20 come first.
        arraymap.put("Clock", new String[]{"Clock15", "Clock16", "Clock20", "Clock17", "Clock18", "Clock19", "Clock13", "Clock12", "Clock11", "Clock14", "Clock9", "Clock10", "Clock6", "Clock3", "Clock7", "Clock4", "Clock8", "Clock5", "Clock1", "Clock2", "Clock21", "Clock22", "Clock23", "Clock24", "Clock25", "Clock26", "Clock27", "Clock28", "Clock29", "Clock30", "Clock31", "Clock32", "Clock33", "Clock34", "Clock35", "Clock36", "Clock37", "Clock38", "Clock39"});
        arraymap.put("Countdown", new String[]{"CountDown6", "CountDown4", "CountDown3", "CountDown2", "CountDown5", "CountDown1", "CountDown7", "CountDown8", "CountDown9"});
        arraymap.put("Calendar", new String[]{"Calendar10", "Calendar9", "Calendar8", "Calendar7", "Calendar5", "Calendar3", "Calendar4", "Calendar6", "Calendar1", "Calendar2"});
        // Holds HuaRongRoad1, the first entry of huaRongNames, followed by the three game names
        // that also sit in batteryAndClockNames.
        arraymap.put("Game", new String[]{"HuaRongRoad1", "CoinToss1", "RollDice1", "DigitalWheel1"});
        String[] strArr = frameNames;
        arraymap.put("Frame", strArr);
        arraymap.put("Quote", new String[]{"Quote1", "Quote2", "Quote3"});
        // Battery_1 to Battery_15, the same fifteen names that open batteryAndClockNames.
        arraymap.put("Battery", new String[]{"Battery_1", "Battery_2", "Battery_3", "Battery_4", "Battery_5", "Battery_6", "Battery_7", "Battery_8", "Battery_9", "Battery_10", "Battery_11", "Battery_12", "Battery_13", "Battery_14", "Battery_15"});
        arraymap.put("X-Panel", new String[]{"X-Panel1", "X-Panel2", "X-Panel3", "X-Panel4", "X-Panel5", "X-Panel6", "X-Panel7", "X-Panel8"});
        arraymap.put("WidgetSet", widgetSetNames);
        arraymap.put("Island", new String[]{"Island_1"});
        arraymap.put("Effect", new String[]{"Effect1"});
        arraymap.put("4x1", timeNames);
        arraymap.put("Shortcut", new String[]{"Shortcut1", "Shortcut2", "Shortcut3", "Shortcut4", "Shortcut5", "Shortcut6", "Shortcut7", "Shortcut8", "Shortcut9", "Shortcut10", "Shortcut11", "Shortcut12"});
        arraymap.put("SuperFolder", new String[]{"SuperFolder1", "SuperFolder2", "SuperFolder3", "SuperFolder4", "SuperFolder5", "SuperFolder6", "SuperFolder7", "SuperFolder8", "SuperFolder9", "SuperFolder10", "SuperFolder11", "SuperFolder12"});
        arraymap.put("GIF", new String[]{"GIF1", "GIF2", "GIF3", "GIF4", "GIF5", "GIF6", "GIF7", "GIF8", "GIF9", "GIF10", "GIF11", "GIF12"});
        arraymap.put("Usage", new String[]{"Usage1", "Usage2", "Usage3", "Usage4"});
        arraymap.put("Music", new String[]{"Music1", "Music2", "Music3", "Music4", "Music5", "Music6", "Music7", "Music8"});
        arraymap.put("Todo", new String[]{"Todo1", "Todo2", "Todo3", "Todo4", "Todo5", "Todo6", "Todo7", "Todo8"});
        // Two names for each of twelve categories (24 entries); timeNames[0] and timeNames[1] give
        // Time1 and Time7.
        defaultSelectionNames = new String[]{"WidgetSet1", "WidgetSet2", "Clock15", "Clock16", "Frame15", "Frame16", "Calendar5", "Calendar7", "Weather1", "Weather6", "CountDown4", "CountDown6", "X-Panel1", "X-Panel2", "Battery_1", "Battery_2", timeNames[0], timeNames[1], "SuperFolder1", "SuperFolder2", "GIF1", "GIF2", "Usage1", "Usage2"};
    }

    // Set by the edit sections (TargetDateView, DiffcultGameView, TransparencyView, the switches)
    // and read by the pages that build the widget from this config.
    public String targetDate;
    public boolean countDown;
    /** The repeat picked in EventRepeatView (0 none, 1 weekly, 2 monthly, 3 yearly); -1 while none is picked. */
    public int eventRepeat = -1;
    public int difficulty;
    public boolean hasChanged;
    public int value;
    public String widgetSize;
    public String styleName;
    public String frameType;
    public String typeFrame;
    public String themeFrame;
    public boolean pastYearChanged;
    public boolean pastYearEnabled;
    public boolean selectedChanged;
    public boolean selectedEnabled;

    // The settings WidgetWrapView.applyConfig pushes into the widget view and the edit sections
    // (SectionBinder) set; defaults as the sections start.
    public String border = "border_none";
    public String lamination = "lamination_none";
    public int fontColor = 0;
    public int iconCount = 7;
    public int iconCountSmall = 3;
    public boolean calendar;
    public int theme;
    /**
     * A typed list of ComponentNames that starts empty rather than null, like photoList and
     * photoConfigList.
     */
    public java.util.ArrayList<android.content.ComponentName> icons = new java.util.ArrayList<>();
    public boolean hasTitle;
    public boolean hasIconCount;
    public boolean hasIcons;
    public boolean hasFontColor;
    public int widgetStyle;
    public int widgetMode;
    public Object themeVariant;
    /**
     * Unlike the lists below, starts null until assigned.
     */
    public java.util.List<String> todoList;
    /** The four to-dos' ticks, as TodoWidget reads "edit_todo_checkbox_state". */
    public boolean[] todoStates = new boolean[4];
    public java.util.ArrayList photoList = new java.util.ArrayList();
    public java.util.ArrayList photoConfigList = new java.util.ArrayList();

    // --- The custom colour, text and photo picked in the edit sections (OptionClickListener kinds
    // 6, 9 and the theme list): the position clicked and, past the preset tabs, the item itself.
    public boolean usingCustom;
    public Object customValue;
    public boolean usingText;
    public int textIndex;
    public Object textValue;
    public boolean usingPhoto;
    /**
     * Starts with the same value the constructor gives photoPath; this class does not keep the two
     * fields in step.
     */
    public String path = "photo_path_def";

    // --- the style option handed to the quote widget view (WidgetWrapView -> QuoteWidget2).
    public String styleParam;

    // --- ThemeEditView (Calendar8 thumbnails): the calendar's alternative style, which
    // shows calendar 8's second thumbnail set.
    public boolean altStyle;
}
