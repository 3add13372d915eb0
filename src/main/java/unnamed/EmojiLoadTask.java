package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.example.emoji2.activitys.EmojiMainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the emoji config of EmojiMainActivity in the background, then on the main thread sorts
 * it into the six category lists and shows one page a category with its tab icon. A failed
 * fetch leaves the lists empty (six empty pages).
 */
public final class EmojiLoadTask implements Runnable {
    /** Scheme and host of the config server; the system property launcher.config.server replaces it. */
    public static final String SERVER = "https://config-server.example";

    public final EmojiMainActivity activity;
    public final int kind;

    public EmojiLoadTask(EmojiMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void execute() {
        new Thread(this, "EmojiLoadTask").start();
    }

    @Override
    public final void run() {
        String json = "";
        try {
            json = fetch(activity.configUrl.replace(SERVER, System.getProperty("launcher.config.server", SERVER)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String result = json;
        new Handler(Looper.getMainLooper()).post(() -> showPages(result));
    }

    static String fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    final void showPages(String json) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (!json.isEmpty()) EmojiMainActivity.parseConfig(activity, json);
        ArrayList[] lists = {activity.catList, activity.cat2List, activity.cat3List,
                activity.duckList, activity.pigList, activity.robotList};
        activity.allEmojis = new ArrayList();
        for (ArrayList list : lists) {
            EmojiGridFragment2 page = new EmojiGridFragment2();
            Bundle args = new Bundle();
            args.putSerializable("data", list);
            page.setArguments(args);
            activity.allEmojis.add(page);
        }
        activity.viewPager.setOffscreenPageLimit(activity.pageConfig.offscreenPages);
        activity.viewPager.setAdapter(new TabPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            if (tab != null) tab.setCustomView(activity.createTabView(i));
        }
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(EmojiMainActivity.INITIAL_TAB));
    }
}
