package com.example.emoji2.activitys;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.r.launcher.cool.R;

import java.io.File;

import unnamed.ThemeHelper;

/*
 * Emoji 分享界面
 */
public class EmojiShareActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView gifView;

    public ImageView closeButton;
    public Button shareButton;
    /**
     * gifPath stays null when the "ShowGifName" extra is absent, and the share button then does
     * nothing.
     */
    public String gifPath, gifName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_share);

        gifView = findViewById(R.id.iv_gif);
        closeButton = findViewById(R.id.close);
        shareButton = findViewById(R.id.share);

        //初始化数据
        Intent intent = getIntent();
        gifName = intent.getStringExtra("ShowGifName");
        intent.getStringExtra("category");
        if (gifName != null) {
            // For example, gifName "a.gif" gives "<external files dir>/.EmojiGif/a.gif".
            gifPath = getExternalFilesDir(null) + "/" + ".EmojiGif" + "/"  + gifName;
            // Glide.with(this) ties the load to this activity's lifecycle.
            Glide.with(this).load(new File(gifPath)).into(gifView);
        }
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view references, so only the two views stored in onCreate are recognised.
        if (v == closeButton) {
            finish();
        } else if (v == shareButton) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            if (gifPath != null) {

                File a_srcfile = new File(gifPath);
                // A missing path or a directory shows a toast and returns before any chooser
                // opens.
                if (!a_srcfile.exists() || !a_srcfile.isFile()) {
                    Toast.makeText(EmojiShareActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setType("image/*");
                    Uri a_uri = null;
                    String a_path = a_srcfile.getAbsolutePath();
                    //MediaStore
                    String a_stag = MediaStore.Images.Media._ID;

                    try {
                        final String[] column = {a_stag};
                        // Finds the MediaStore row whose DATA column equals the file's absolute
                        // path; only the first matching row is used.
                        final String selection = MediaStore.Images.Media.DATA + "=? ";
                        final String[] selectionArgs = new String[]{a_path};
                        final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                column, selection, selectionArgs, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            final int columnIndex = cursor.getColumnIndex(a_stag);
                            if (columnIndex >= 0) {
                                int a_id = cursor.getInt(columnIndex);
                                // For example, row id 42 gives EXTERNAL_CONTENT_URI with "/42"
                                // appended.
                                a_uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + a_id);


                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception ex) {
                        // Any query failure is treated as not found, which leads to the
                        // FileProvider fallback.
                        a_uri = null;
                    }

                    if (a_uri == null) {
                        try {
                            // The authority is the package name plus ".fileProvider";
                            // getUriForFile throws if the file lies outside the provider's
                            // configured paths, which leaves a_uri null.
                            a_uri = FileProvider.getUriForFile(EmojiShareActivity.this, getPackageName() + ".fileProvider", a_srcfile);
                        } catch (Exception ex) {
                            a_uri = null;
                        }
                    }

                    if (a_uri != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, a_uri);
                    } else {
                        Toast.makeText(EmojiShareActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    intent.setType("image/*");
                    Uri uri = Uri.fromFile(a_srcfile);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }

                intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Any failure to open the chooser is swallowed with no message.
                    startActivity(Intent.createChooser(intent, "Share"));
                } catch (Exception ex) {
                }
            }
        }
    }
}
