package com.welrovan.videowallpaper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.r.launcher.cool.R;
import com.welrovan.videowallpaper.view.DownloadProgressButton;

import java.io.File;

import unnamed.SwitchClickListener;
import unnamed.VideoDownloadTask;

/**
 * Previews one video of the video-wallpaper store (opened by start() from the store grid). The thumbnail
 * shows until the video is on disk (VideoWallpaper/&lt;name&gt;.mp4 under the external files directory); then
 * the video plays in a loop. The button (SwitchClickListener kind 20) downloads the video (VideoDownloadTask,
 * which announces "download_video" when done) and, once it plays, sets it as the live wallpaper.
 */
public class VideoPreviewActivity extends AppCompatActivity {
    public Activity previewActivity;
    public VideoView videoView;
    public View placeholder;
    public DownloadProgressButton wallpaperButton;
    public DownloadProgressButton downloadButton;
    public VideoDownloadTask downloadTask;
    public String videoUrl;
    public String imageUrl;
    public String fileName;
    /** The file the video is (or will be) downloaded to. */
    public String videoPath;
    public int position;
    public int videoId;
    /** 1 for a video only prime users may take; start() passes none, so every video is free to take. */
    public int vipType;
    public Boolean wasPlaying = Boolean.FALSE;

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showVideo();
        }
    };

    public static void start(Context context, int position, String videoUrl, String thumbnail, String name, int id) {
        Intent intent = new Intent(context, VideoPreviewActivity.class)
                .putExtra("video_position", position)
                .putExtra("video_url", videoUrl)
                .putExtra("video_thumbnail", thumbnail)
                .putExtra("video_name", name)
                .putExtra("video_id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewActivity = this;
        setContentView(R.layout.activity_video_preview);
        Intent intent = getIntent();
        position = intent.getIntExtra("video_position", 0);
        videoUrl = intent.getStringExtra("video_url");
        imageUrl = intent.getStringExtra("video_thumbnail");
        fileName = intent.getStringExtra("video_name");
        videoId = intent.getIntExtra("video_id", 0);
        videoPath = getExternalFilesDir(null).getPath() + "/VideoWallpaper" + File.separator + fileName + ".mp4";

        videoView = findViewById(R.id.video_view);
        placeholder = findViewById(R.id.video_placeholder);
        downloadButton = findViewById(R.id.video_button);
        wallpaperButton = downloadButton;
        Glide.with(this).load(imageUrl).into((ImageView) placeholder);
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        findViewById(R.id.video_back).setOnClickListener(v -> finish());
        downloadButton.setOnClickListener(new SwitchClickListener(this, 20));
        ContextCompat.registerReceiver(this, downloadReceiver, new IntentFilter("download_video"), ContextCompat.RECEIVER_NOT_EXPORTED);

        if (new File(videoPath).exists()) {
            showVideo();
        } else {
            downloadButton.setCurrentText(getString(R.string.video_preview_download));
        }
    }

    /** The downloaded video plays in place of the thumbnail, and the button now sets it as the wallpaper. */
    private void showVideo() {
        applyPath(videoPath);
        videoView.setVisibility(View.VISIBLE);
        placeholder.setVisibility(View.INVISIBLE);
        downloadButton.setState(DownloadProgressButton.STATE_NORMAL);
        downloadButton.setClickable(true);
        downloadButton.setCurrentText(getString(R.string.set_to_wallpaper));
    }

    /** Plays the video at path in the preview. */
    public void applyPath(String path) {
        videoPath = path;
        videoView.setVideoPath(path);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(downloadReceiver);
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        super.onDestroy();
    }
}
