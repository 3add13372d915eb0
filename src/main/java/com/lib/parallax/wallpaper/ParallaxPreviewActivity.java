/*
 * Portrait-only screen that previews a list of wallpaper images in a PreviewGLSurfaceView and lets
 * the user adjust horizontal and vertical sensitivity. onCreate reads the image paths from the
 * launching intent, hands the first path list to the surface view, and wires the sliders and both
 * buttons to helper listeners tied to this activity. Every touch is also copied onto the GL thread
 * so the renderer sees it alongside normal view dispatch. A granted result for permission request
 * code 1 loads the same paths into the surface view again.
 */
package com.lib.parallax.wallpaper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.WeakHashMap;

import unnamed.EdgeToEdgeHelper;
import unnamed.MultiTaskRunnable3;
import unnamed.MultiTypeHolder;
import unnamed.MultiTypeHolder2;
import unnamed.SensitivitySeekBarListener;
import unnamed.ViewCompatState;
import unnamed.ViewCompatUtils;
import unnamed.WallpaperClickListener;

@Deprecated
public class ParallaxPreviewActivity extends AppCompatActivity {
	public PreviewGLSurfaceView glSurfaceView;
	public LinearLayout container;

	public SeekBar sensitivityXBar;
	public SeekBar sensitivityYBar;
	public View setButton;
	/** The controls under the preview; its bottom margin follows the navigation bar (MultiTypeHolder kind 18). */
	public View previewPanel;


	static{
		String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String separator = File.separator;
	}

	/**
	 * The list handed to the surface view; it is cleared and refilled from pathLists.get(0) each
	 * time it is loaded.
	 */
	public final ArrayList wallpaperPaths = new ArrayList<>();
	public int selectedIndex = 0;
	/**
	 * Holds at most one entry here, the intent's path list, and only when that list is non-empty.
	 */
	public final LinkedList pathLists = new LinkedList<>();

	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		// Convert touch events to be received by the renderer.
		if(glSurfaceView!=null){
			// A copy is queued because the framework may recycle ev once dispatch returns, while
			// the queued task runs later on the GL thread.
			MotionEvent event = MotionEvent.obtain(ev);
			MultiTaskRunnable3 action = new MultiTaskRunnable3(0, glSurfaceView, event);
			glSurfaceView.queueEvent(action);
		}
		// The original event still goes through normal dispatch, so the sliders and buttons keep
		// receiving touches.
		return super.dispatchTouchEvent(ev);
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		EdgeToEdgeHelper.applyEdgeToEdge(this);
		setContentView(R.layout.parallax_preview_activity);
		glSurfaceView = findViewById(R.id.preview_glsurfaceview);
		ScrollView scrollView = findViewById(R.id.scroll_view);
		previewPanel = scrollView;
		container=(LinearLayout) findViewById(R.id.container);

		sensitivityXBar = findViewById(R.id.sensitivityX);
		sensitivityYBar = findViewById(R.id.sensitivityY);

		TextView text = findViewById(R.id.text);
		setButton =  findViewById(R.id.set_button);
		View decorView = getWindow().getDecorView();
		MultiTypeHolder insetsListener = new MultiTypeHolder(this, 18);
		WeakHashMap viewMap = ViewCompatState.viewMap;
		ViewCompatUtils.setOnApplyWindowInsetsListener(decorView, insetsListener);

		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			// Only a non-null file_paths list with at least one entry is kept; anything else
			// leaves pathLists empty.
			ArrayList paths = getIntent().getExtras().getStringArrayList("file_paths");
			if (paths != null && paths.size() > 0) {
				pathLists.add(paths);
			}
		}
		// Without a path list there is nothing to preview, and the activity closes.
		if (pathLists.isEmpty()) {
			finish();
			// The return matters: the code below calls pathLists.get(0), which throws on an empty
			// list.
			return;
		}

		selectedIndex = 0;
		findViewById(R.id.change).setOnClickListener(new WallpaperClickListener(this, 0));
		// The renderer is reached through the surface view and given a MultiTypeHolder2 of kind 14
		// tied to this activity.
		glSurfaceView.getRenderer().previewHost = new MultiTypeHolder2(this, 14);

		wallpaperPaths.clear();
		wallpaperPaths.addAll((Collection) pathLists.get(0));
		glSurfaceView.setWallpaperPaths(wallpaperPaths);

		// Each slider spans 0 to 20 and starts at 10, while the matching sensitivity starts at
		// 0.5, so bar and renderer agree before the user moves anything; listener 0 serves X and
		// listener 1 serves Y.
		sensitivityXBar.setMax(20);
		sensitivityXBar.setProgress(10);
		glSurfaceView.setSensitivityX(0.5f);
		sensitivityXBar.setOnSeekBarChangeListener(new SensitivitySeekBarListener(this, 0));
		sensitivityYBar.setMax(20);
		sensitivityYBar.setProgress(10);
		glSurfaceView.setSensitivityY(0.5f);
		sensitivityYBar.setOnSeekBarChangeListener(new SensitivitySeekBarListener(this, 1));


		setButton.setOnClickListener(new WallpaperClickListener(this, 1));
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 1 with its first result granted repeats the path load from onCreate;
		// other codes and denials change nothing.
		if (requestCode == 1) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				wallpaperPaths.clear();
				wallpaperPaths.addAll((Collection<? extends String>) pathLists.get(0));
				glSurfaceView.setWallpaperPaths(wallpaperPaths);
			}
		}
	}
}
