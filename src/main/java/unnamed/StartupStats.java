/*
 * Collects startup timings for a launch, marked as either a cold or a warm start, and turns them
 * into one JSON line. While enabled, markStart and markEnd time named phases on the uptime clock.
 * The timestamp, ready and context fields are not set anywhere in this class. tryReport builds the
 * record once the context, the end timestamp and both ready flags are present, then passes it to a
 * single background thread. readRecords reads stored lines back, and buildReport turns parsed
 * records into a plain-text summary.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动耗时统计，区分冷启动与温启动两种模式。<p>
 *
 * 每条记录为一行 JSON，包含启动阶段耗时、Debug.MemoryInfo、线程数与应用总数，
 * 可使用 {@link #buildReport(ArrayList)} 将多条记录转为摘要报告。
 */
public final class StartupStats {

	private static final String TAG = "StartupStats";
	private static final String DIR_NAME = "startup_stats";
	private static final int APP_VERSION_CODE = 62;

	/**
	 * One worker thread, so report tasks run one at a time, in the order they were submitted.
	 */
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
	 */
	public static volatile StartupStats instance;

	/**
	 * 启用后才真正记录耗时；默认为 false。
	 */
	public volatile boolean enabled;

	public final boolean coldStart;
	/**
	 * Start times of phases that are still open, keyed by phase name. Access is guarded by locking
	 * the map itself, because marks may come from several threads.
	 */
	public final LinkedHashMap<String, Long> startTimes = new LinkedHashMap<>();
	/**
	 * Finished phase durations, kept in the order each phase first ended; events appear in a
	 * record in that same order.
	 */
	public final LinkedHashMap<String, Long> durations = new LinkedHashMap<>();

	public long processStartMs;
	/**
	 * These timestamps start at -1, meaning not recorded. buildRecord leaves out any duration that
	 * would need one of them.
	 */
	public long appCreateEndMs = -1;
	public long launcherCreateStartMs = -1;
	public long launcherCreateEndMs = -1;
	public long coldStartEndMs = -1;
	/**
	 * Written to records as is, so a record shows -1 apps when this was never set.
	 */
	public int appCount = -1;
	public boolean isAppReady;
	public boolean isLauncherReady;
	public Context context;
	public boolean reported;

	public StartupStats(boolean coldStart) {
		this.coldStart = coldStart;
	}

	/**
	 * 获取统计单例（以非冷启动模式创建）。
	 */
	public static StartupStats getInstance() {
		StartupStats result = instance;
		if (result == null) {
			synchronized (StartupStats.class) {
				if (instance == null) {
					instance = new StartupStats(false);
				}
				result = instance;
			}
		}
		return result;
	}

	/**
	 * 把多条统计记录（JSONObject）汇总为便于阅读的明文摘要报告，包含
	 * cold start / warm start、App.onCreate、Launcher.onCreate、内存等。
	 */
	public static String buildReport(ArrayList records) {
		// Each list element must be a JSONObject. Lines from readRecords are strings and must be
		// parsed first, or the cast below fails.
		StringBuilder builder = new StringBuilder("Launcher Startup Stats Report\nGenerated: ")
			.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
			.append('\n')
			.append("Version: 5.2 (62)")
			.append('\n')
			.append("Device: ")
			.append(Build.MANUFACTURER)
			.append(' ')
			.append(Build.MODEL)
			.append(" (Android ")
			.append(Build.VERSION.RELEASE)
			.append(" API ")
			.append(Build.VERSION.SDK_INT)
			.append(')')
			.append('\n')
			.append("Records: ")
			.append(records.size())
			.append("\n\n");

		// Averages only the records that hold coldStartMs, using integer division: 800 and 1001 ms
		// give 1801 / 2 = 900.
		long coldSum = 0;
		int coldCount = 0;
		for (int i = 0; i < records.size(); i++) {
			JSONObject r = (JSONObject) records.get(i);
			builder.append('#')
				.append(i + 1)
				.append(' ')
				.append(r.optString("wallTime"))
				.append(r.optBoolean("coldStart") ? "  [cold]" : "  [warm]")
				.append('\n');

			appendStat(builder, "cold start", r, "coldStartMs");
			appendStat(builder, "warm start", r, "warmStartMs");
			appendStat(builder, "App.onCreate", r, "appCreateMs");
			appendStat(builder, "Launcher.onCreate", r, "launcherCreateMs");

			// The events line lists every stored phase duration, separated by " | ". An empty
			// events object prints no line.
			JSONObject events = r.optJSONObject("events");
			if (events != null) {
				ArrayList<String> items = new ArrayList<>();
				Iterator it = events.keys();
				while (it.hasNext()) {
					String k = (String) it.next();
					items.add(ViewUtils2.concatToBuilder(k, ": ").append(events.optLong(k)).append("ms").toString());
				}
				if (!items.isEmpty()) {
					builder.append("  events          | ");
					StringBuilder item = new StringBuilder();
					for (int j = 0; j < items.size(); j++) {
						if (j > 0) item.append(" | ");
						item.append((String) items.get(j));
					}
					builder.append(item.toString()).append('\n');
				}
			}

			// A value of -1 marks a record without memory data. Kilobytes are shown as whole
			// megabytes, so 150000 KB prints as 146MB.
			long totalPss = r.optLong("totalPssKb", -1);
			if (totalPss >= 0) {
				builder.append("  memory          | ")
					.append("totalPss ").append(totalPss / 1024).append("MB")
					.append(" (dalvik ").append(r.optLong("dalvikPssKb") / 1024).append("MB")
					.append(", native ").append(r.optLong("nativePssKb") / 1024).append("MB")
					.append(')')
					.append(" | javaHeap ").append(r.optLong("javaHeapUsedKb") / 1024).append('/')
					.append(r.optLong("javaHeapMaxKb") / 1024).append("MB")
					.append('\n');
			}
			if (r.has("threadCount")) {
				builder.append("  threads         | ").append(r.optInt("threadCount")).append('\n');
			}
			if (r.has("appCount")) {
				builder.append("  apps            | ").append(r.optInt("appCount")).append('\n');
			}
			builder.append('\n');

			if (r.has("coldStartMs")) {
				coldSum += r.optLong("coldStartMs");
				coldCount++;
			}
		}

		builder.append("---- summary ----\n");
		if (coldCount > 0) {
			builder.append("avg cold start: ").append(coldSum / coldCount)
				.append("ms (").append(coldCount).append(" cold records)\n");
		} else {
			builder.append("avg cold start: n/a (no cold record)\n");
		}
		return builder.toString();
	}

	/**
	 * Pads the label with spaces to 17 columns so the bars line up: "App.onCreate" is 12
	 * characters and gets 5 spaces, while labels of 17 or more characters get none. A missing key
	 * prints nothing.
	 */
	public static void appendStat(StringBuilder builder, String label, JSONObject r, String key) {
		if (!r.has(key)) {
			return;
		}
		builder.append("  ").append(label);
		for (int i = label.length(); i < 17; i++) builder.append(' ');
		builder.append("| ").append(r.optLong(key)).append("ms").append('\n');
	}

	/**
	 * 记录一个启动阶段的开始时间。
	 */
	public final void markStart(String phase) {
		// Calling markStart again for a phase that is still open replaces its start time.
		if (!enabled) {
			return;
		}
		synchronized (startTimes) {
			startTimes.put(phase, SystemClock.uptimeMillis());
		}
		AppLogger.tag(TAG);
		CallbackHolder.broadcastA(phase);
	}

	/**
	 * 结束一个启动阶段，并保存其耗时。
	 */
	public final void markEnd(String phase) {
		if (!enabled) {
			return;
		}
		final Long start;
		synchronized (startTimes) {
			// Removing the start time closes the phase, so an end with no matching start, or a
			// repeated end, is ignored. The uptime clock does not move with wall-clock changes.
			start = startTimes.remove(phase);
		}
		if (start == null) {
			return;
		}
		final long duration = SystemClock.uptimeMillis() - start;
		synchronized (durations) {
			durations.put(phase, duration);
		}
		AppLogger.tag(TAG);
		CallbackHolder.broadcastA(phase, duration);
	}

	public final String buildRecord(Context context) {
		JSONObject r = new JSONObject();
		try {
			r.put("wallTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
			r.put("coldStart", coldStart);
			r.put("version", LauncherUtils3.getVersionName(context));
			r.put("versionCode", APP_VERSION_CODE);
			r.put("device", Build.MANUFACTURER + " " + Build.MODEL
				+ " (Android " + Build.VERSION.RELEASE
				+ " API " + Build.VERSION.SDK_INT + ')');

			// App.onCreate is timed from process start only on cold starts: a processStartMs of
			// 1000 and an appCreateEndMs of 1350 give 350.
			if (coldStart) {
				if (appCreateEndMs >= 0) {
					r.put("appCreateMs", appCreateEndMs - processStartMs);
				}
			}
			if (launcherCreateStartMs >= 0 && launcherCreateEndMs >= 0) {
				r.put("launcherCreateMs", launcherCreateEndMs - launcherCreateStartMs);
			}
			if (coldStart && coldStartEndMs >= 0) {
				r.put("coldStartMs", coldStartEndMs - processStartMs);
			}
			// A warm start is timed from the start of the launcher's onCreate instead of process
			// start: 5000 to 5600 gives a warmStartMs of 600.
			if (!coldStart && coldStartEndMs >= 0 && launcherCreateStartMs >= 0) {
				r.put("warmStartMs", coldStartEndMs - launcherCreateStartMs);
			}

			JSONObject ev = new JSONObject();
			// Copied under the map's lock, so a concurrent markEnd cannot change the map during
			// iteration.
			synchronized (durations) {
				for (Map.Entry<String, Long> e : durations.entrySet()) {
					ev.put(e.getKey(), e.getValue());
				}
			}
			r.put("events", ev);

			// 内存
			Debug.MemoryInfo mi = new Debug.MemoryInfo();
			Debug.getMemoryInfo(mi);
			r.put("totalPssKb", mi.getTotalPss());
			r.put("dalvikPssKb", mi.dalvikPss);
			r.put("nativePssKb", mi.nativePss);

			Runtime rt = Runtime.getRuntime();
			r.put("javaHeapUsedKb", (rt.totalMemory() - rt.freeMemory()) / 1024);
			r.put("javaHeapMaxKb", rt.maxMemory() / 1024);

			// 线程数
			int threadCount;
			// Each entry under /proc/self/task is one thread of this process. If the directory
			// cannot be listed, the count falls back to the live Java threads.
			String[] tasks = new java.io.File("/proc/self/task").list();
			if (tasks != null) {
				threadCount = tasks.length;
			} else {
				threadCount = Thread.getAllStackTraces().size();
			}
			r.put("threadCount", threadCount);

			// 应用总数
			r.put("appCount", appCount);
		} catch (JSONException e) {
			// On a JSON error, the returned record still holds the fields that were put before the
			// error.
			AppLogger.tag(TAG);
			CallbackHolder.broadcastD();
		}
		return r.toString();
	}

	/**
	 * 各阶段都就绪后生成一条记录并交给后台线程处理，只执行一次。
	 */
	public final synchronized void tryReport() {
		// Synchronized so that two callers cannot both pass this check. Callers may call it each
		// time a piece becomes ready; only a call that finds everything present reports.
		if (reported || !enabled) {
			return;
		}
		Context ctx = context;
		if (ctx == null || coldStartEndMs < 0 || !isAppReady || !isLauncherReady) {
			return;
		}
		// Marked before the record is built. The record is built on the calling thread; only the
		// task made from it runs on the executor thread.
		reported = true;
		String record = buildRecord(ctx);
		executor.execute(new TaskRunnable6(ctx, 15, record, false));
	}

	public static File getStatsDir(Context context) {
		// External app storage may be unavailable, in which case this returns null and internal
		// storage is used.
		File results = context.getExternalFilesDir((String) null);
		if (results == null) {
			results = context.getFilesDir();
		}
		File dir = new File(results, DIR_NAME);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static ArrayList readRecords(File file) throws IOException {
		ArrayList records = new ArrayList();
		// A missing file yields an empty list. Blank lines are skipped, and each kept line is
		// returned as a raw string. The reader is closed in finally, and read errors reach the
		// caller.
		if (!file.exists()) {
			return records;
		}
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			do {
				String line = reader.readLine();
				if (line == null) break;
				if (!line.trim().isEmpty()) {
					records.add(line);
				}
			} while (true);
		} finally {
			if (reader != null) reader.close();
		}
		return records;
	}
}
