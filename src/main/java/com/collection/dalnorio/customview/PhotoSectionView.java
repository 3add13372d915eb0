/*
 * Photo section row: it inflates edititem_photo and sends clicks on the photo and on the delete
 * icon to PhotoClickListener with kinds 0 and 1. A PhotoFrameReceiver built once in the
 * constructor listens for the frame-update broadcast action while the view is attached.
 * setSelectedPhotoUri switches between a placeholder with the delete icon hidden and a
 * rounded-corner image loaded through the content resolver with the delete icon shown.
 */
package com.collection.dalnorio.customview;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

import unnamed.BitmapUtils4;
import unnamed.PhotoClickListener;
import unnamed.PhotoFrameReceiver;
import unnamed.ReceiverCompat;
import unnamed.SectionHolder;

public class PhotoSectionView extends SectionView {
    public final Context context;
    public final LinearLayout container;
    public final ImageView photoView;
    public SectionHolder selectedPhotoListener;
    public final ImageView deleteView;
    public String photoUri;
    private final PhotoFrameReceiver frameReceiver;

    public PhotoSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 填充布局
        LayoutInflater.from(context).inflate(R.layout.edititem_photo, this, true);

        // 初始化视图组件
        container = findViewById(R.id.linearLayout1);
        photoView = findViewById(R.id.iv_select_photo);
        deleteView = findViewById(R.id.iv_delete);

        photoView.setOnClickListener(new PhotoClickListener(this, 0));

        deleteView.setOnClickListener(new PhotoClickListener(this, 1));
        // Each view registers its own receiver for the frame-update action while attached to a
        // window, and unregisters it when detached.
        frameReceiver = new PhotoFrameReceiver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same receiver instance is registered again on every attach, each time paired with
        // the unregister on detach.
        ReceiverCompat.registerReceiver(
                context,
                frameReceiver,
                new IntentFilter("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"),
                4);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering happens before super so the receiver is removed first; unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(frameReceiver);
        super.onDetachedFromWindow();
    }
    // 添加setter方法
    public void setOnSelectedPhotoListener(SectionHolder listener) {
        this.selectedPhotoListener = listener;
    }

    /**
     * Only the two image views change here; the photoUri field is not written by this method.
     */
    public void setSelectedPhotoUri(String photoUri) {

        // A null or empty string shows the placeholder icon and hides the delete button.
        if (TextUtils.isEmpty(photoUri) || photoUri.equals(null)) {
            deleteView.setVisibility(GONE);
            photoView.setImageResource(R.mipmap.selected_photo_ic);
        } else {
            Uri uri = Uri.parse(photoUri);
            ContentResolver resolver = context.getContentResolver();
            Bitmap mBitmap = null;
            try
            {
                // On failure the exception is only printed and mBitmap stays null, which is then
                // the value handed to roundCorners.
                mBitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            //图片圆角
            Bitmap roundedBitmap = BitmapUtils4.roundCorners(R.dimen.dp_20, context, mBitmap);
            photoView.setImageBitmap(roundedBitmap);
            deleteView.setVisibility(VISIBLE);
        }
    }
}
