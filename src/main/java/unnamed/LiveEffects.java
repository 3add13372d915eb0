package unnamed;

import android.text.TextUtils;

import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * The live effects the launcher offers. Each call builds a new list, so callers may keep and change
 * what they get. Names are what preferences store.
 */
public final class LiveEffects {

    public static ArrayList weatherItems() {
        ArrayList list = new ArrayList();
        list.add(new TextureEffectConfig(R.drawable.particle_rain, R.string.live_effect_rain, "rain",
                new int[]{R.drawable.particle_rain}, 60, 0));
        list.add(new TextureEffectConfig(R.drawable.particle_snow, R.string.live_effect_snow, "snow",
                new int[]{R.drawable.particle_snow}, 40, 1));
        return list;
    }

    public static ArrayList flowerItems() {
        ArrayList list = new ArrayList();
        list.add(new TextureEffectConfig(R.drawable.particle_petal, R.string.live_effect_flower, "flower0",
                new int[]{R.drawable.particle_petal}, 30, 1));
        list.add(new TextureEffectConfig(R.drawable.particle_love_signal, R.string.live_effect_flower, "flower1",
                new int[]{R.drawable.particle_petal, R.drawable.particle_love_signal}, 30, 2));
        return list;
    }

    public static ArrayList leavesItems() {
        ArrayList list = new ArrayList();
        list.add(new TextureEffectConfig(R.drawable.particle_leaf, R.string.live_effect_leaves, "leaves0",
                new int[]{R.drawable.particle_leaf}, 20, 1));
        list.add(new TextureEffectConfig(R.drawable.particle_leaf, R.string.live_effect_leaves, "leaves1",
                new int[]{R.drawable.particle_leaf, R.drawable.particle_petal}, 35, 0));
        return list;
    }

    public static ArrayList animalsItems() {
        ArrayList list = new ArrayList();
        list.add(new TextureEffectConfig(R.drawable.particle_firefly, R.string.live_effect_firefly, "firefly",
                new int[]{R.drawable.particle_firefly}, 25, 2));
        list.add(new SizedStringItem(R.drawable.particle_firefly, R.string.live_effect_firefly, "sparkle"));
        return list;
    }

    public static ArrayList neonLightItems() {
        ArrayList list = new ArrayList();
        list.add(new PaletteEntry(R.drawable.ic_effect_neon, R.string.live_effect_breath_light, "lamb1",
                new int[]{0xffe39da4, 0xfff347d7, 0xff89d9e7, 0xff6535fe}));
        list.add(new PaletteEntry(R.drawable.ic_effect_neon, R.string.live_effect_breath_light, "lamb2",
                new int[]{0xffb7e13a, 0xff964a36, 0xffc1c6d1, 0xff8e9ba3}));
        return list;
    }

    public static ArrayList footprintItems() {
        ArrayList list = new ArrayList();
        list.add(new IntArrayEntry(R.drawable.particle_footprint, R.string.live_effect_footprint,
                "footprint_default", new int[]{R.drawable.particle_footprint}));
        list.add(new IntArrayEntry(R.drawable.particle_footprint, R.string.live_effect_footprint,
                "footprint_heart", new int[]{R.drawable.particle_footprint, R.drawable.particle_love_signal}));
        return list;
    }

    /**
     * The entries the live-effect screen offers: categories resolve to the member stored in
     * preferences when a view applies them.
     */
    public static ArrayList getPrimaryEffects() {
        ArrayList list = new ArrayList();
        list.add(new EffectConfig(R.drawable.ic_none, R.string.live_effect_none, "none"));
        list.add(new SimpleTextEntry(R.drawable.particle_rain, R.string.live_effect_weathers_title, "weathers"));
        list.add(new LauncherItemSpan(R.drawable.particle_petal, R.string.live_effect_flowers_title, "flower"));
        list.add(new LeavesEffectItem(R.drawable.particle_leaf, R.string.live_effect_leaves_title, "leaves"));
        list.add(new AnimalsItem(R.drawable.particle_firefly, R.string.live_effect_animals_title, "animals"));
        list.add(new NeonLightItem(R.drawable.ic_effect_neon, R.string.live_effect_neon_light_title, "neon_light"));
        list.add(new TypedRange(R.drawable.particle_footprint, R.string.live_effect_footprint_title, "footprint"));
        list.add(new WaveEffectItem());
        list.add(new BasicViewItem(R.drawable.ic_effect_clock, R.string.live_effect_clock, "Clock"));
        list.add(new IndexedRange(R.drawable.ic_marquee1, R.string.live_effect_marquee, "Marquee",
                new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff0101fe, 0xffff01fe, 0xfffd0000}, 2500, 0, 10));
        return list;
    }

    /**
     * The picture effects (the effect panel's type 2), named as PictureEffectSettingActivity knows
     * them; each shows the pictures picked for it there: pictures as falling particles
     * (SizedTextSpec), rising (ThemeConfig) or swinging in the Newton's cradle (ImageEffectItem).
     */
    public static ArrayList getSecondaryEffects() {
        ArrayList list = new ArrayList();
        list.add(new EffectConfig(R.drawable.ic_none, R.string.live_effect_none, "none"));
        list.add(new SizedTextSpec(R.drawable.ic_picture_mask_square, R.string.picture_effect_paper, 3, "picture_paper", false));
        list.add(new SizedTextSpec(R.drawable.ic_picture_mask_round, R.string.picture_effect_disc, 3, "picture_disc", false));
        list.add(new ThemeConfig(R.drawable.ic_wave, R.string.picture_effect_bubbles, "picture_bubbles"));
        list.add(new ImageEffectItem("pendulums", R.drawable.newton_cradle_1, R.string.picture_effect_pendulums, false));
        list.add(new ThemeConfig(R.drawable.ic_picture_cube_select, R.string.picture_effect_cube, "cube_photo"));
        return list;
    }

    /** Returns the entry of list whose name is name, or null. */
    public static EffectConfig findByName(String name, ArrayList list) {
        if (list == null) {
            return null;
        }
        for (Object o : list) {
            EffectConfig item = (EffectConfig) o;
            if (TextUtils.equals(item.name, name)) {
                return item;
            }
        }
        return null;
    }

    /** Looks name up in every list above. */
    public static EffectConfig findByName(String name) {
        ArrayList[] lists = {getPrimaryEffects(), weatherItems(), flowerItems(), leavesItems(),
                animalsItems(), neonLightItems(), footprintItems(), getSecondaryEffects()};
        for (ArrayList list : lists) {
            EffectConfig item = findByName(name, list);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** Stores the strings of list under key as one JSON array. */
    public static void saveStringList(java.util.List list, android.content.SharedPreferences prefs, String key) {
        org.json.JSONArray array = new org.json.JSONArray();
        for (Object o : list) {
            array.put(String.valueOf(o));
        }
        prefs.edit().putString(key, array.toString()).apply();
    }

    /** Adds to into the strings saveStringList stored under key; nothing when none or unreadable. */
    public static void readList(java.util.List into, android.content.SharedPreferences prefs, String key) {
        String text = prefs.getString(key, null);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                into.add(array.getString(i));
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    // ---- icon-back and icon-decorator pick limits (ClickHandler) ----

    /** How many icon backs may be picked at once; 1 means single choice. */
    public static int getIconBackLimit(android.content.Context context) {
        return context.getResources().getInteger(R.integer.icon_back_max_count);
    }

    /** How many icon decorators may be picked at once. */
    public static int getIconDecLimit(android.content.Context context) {
        return context.getResources().getInteger(R.integer.icon_dec_max_count);
    }
}
