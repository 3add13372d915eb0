/*
 * Builds the emoji screen and sorts downloaded emoji entries into six categories. onCreate calls
 * ThemeHelper before the superclass, inflates the layout, creates the six per-category lists, the
 * pager adapter and the tab and pager views, then starts a ModeAsyncTask last. createTabView
 * builds one tab view whose icon is picked by position. The static parseEmojiConfig reads a JSON
 * document's "data" array and appends each entry to the list named by its "calagroy" value.
 */
package com.example.emoji2.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PackageInfoBean;
import unnamed.EmojiPageConfig;
import unnamed.ThemeHelper;
import unnamed.ModeAsyncTask;

/*
 * Emoji 主界面
 */
public class EmojiMainActivity extends AppCompatActivity {
    public static final int INITIAL_TAB = 0;
    /** The system property launcher.config.server replaces the scheme and host. */
    public final String configUrl = System.getProperty("launcher.config.server", "https://config-server.example") + "/cfg/get_emoji_cfg.php";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList allEmojis;
    public EmojiPageConfig pagerAdapter;


    /**
     * One list per category, filled only by parseEmojiConfig with PackageInfoBean items; the tab
     * order in createTabView follows this same order.
     */
    public ArrayList catEmojis;
    public ArrayList cat2Emojis;
    public ArrayList cat3Emojis;
    public ArrayList duckEmojis;
    public ArrayList pigEmojis;
    public ArrayList robotEmojis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so anything it changes on the activity is
        // in place before the layout is inflated.
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_main);


        // The six lists must exist before the load task starts, because parseEmojiConfig appends to
        // them directly.
        catEmojis = new ArrayList();
        cat2Emojis = new ArrayList();
        cat3Emojis = new ArrayList();
        duckEmojis = new ArrayList();
        pigEmojis = new ArrayList();
        robotEmojis = new ArrayList();

        pagerAdapter = new EmojiPageConfig(3);
        tabLayout = findViewById(R.id.mytab);
        viewPager = findViewById(R.id.myvp);

        ModeAsyncTask task = new ModeAsyncTask(this, 1);

        // Started only after tabLayout, viewPager, pagerAdapter and all six lists are assigned, so
        // none of them is null when the task runs.
        task.execute();
    }

    /**
     * Inflates tab_custom with no parent and sets its icon by position: 0 cat, 1 cat2, 2 cat3, 3
     * duck, 4 pig, 5 robot; for example position 3 shows title_duck. Any other position keeps the
     * layout's default icon.
     */
    public final View createTabView(int position) {
        View mView = LayoutInflater.from(this).inflate(R.layout.tab_custom, null);
        ImageView icon = mView.findViewById(R.id.icon);
        switch (position) {
            case 0:
                icon.setImageResource(R.drawable.title_cat);
                break;
            case 1:
                icon.setImageResource(R.drawable.title_cat2);
                break;
            case 2:
                icon.setImageResource(R.drawable.title_cat3);
                break;
            case 3:
                icon.setImageResource(R.drawable.title_duck);
                break;
            case 4:
                icon.setImageResource(R.drawable.title_pig);
                break;
            case 5:
                icon.setImageResource(R.drawable.title_robot);
                break;
            default:
                break;
        }

        return mView;
    }

    /**
     * Only the JSONObject constructor can throw JSONException here, so malformed text adds
     * nothing. A missing or non-array "data" gives count 0. Each call appends, so parsing the same
     * document twice stores every entry twice.
     */
    public static void parseEmojiConfig(EmojiMainActivity activity, String a_json) {
        try {
            JSONObject json = new JSONObject(a_json);

            JSONArray array = json.optJSONArray("data");

            final int count = array == null ? 0 : array.length();
            for (int i = 0; i < count; ++i) {
                JSONObject object = array.optJSONObject(i);
                PackageInfoBean item = new PackageInfoBean();
                // optString gives "" for an absent key; note that "url" goes to third and
                // "preview" goes to fourth.
                item.first = object.optString("name");
                item.second = object.optString("calagroy");
                item.fourth = object.optString("preview");
                item.third = object.optString("url");
                object.optInt("id");
                // Matching is exact and case-sensitive: {"calagroy":"duck"} lands in duckEmojis,
                // while "Duck" or an unknown category is dropped.
                switch (item.second) {
                    case "cat":
                        activity.catEmojis.add(item);
                        break;
                    case "cat2":
                        activity.cat2Emojis.add(item);
                        break;
                    case "cat3":
                        activity.cat3Emojis.add(item);
                        break;
                    case "duck":
                        activity.duckEmojis.add(item);
                        break;
                    case "pig":
                        activity.pigEmojis.add(item);
                        break;
                    case "robot":
                        activity.robotEmojis.add(item);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
