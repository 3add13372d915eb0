/*
 * Reacts to each IslandInfo update by filling the floating island window owned by a
 * FloatingWindowService: music items go to the player layout, and items from apps in the icon
 * cache go to the messages layout. Before filling, it makes the service's notificationView the
 * view in the window, swapping it in for whichever of shapeContainerView or musicView is attached,
 * using the layoutParams given at construction. Both branches save the last package name and music
 * flag to the "Island" preferences. The service's switchOne and switchTwo flags decide which
 * branch, if any, runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;

import com.collection.widgetbox.widgets.FloatingWindowService;
import com.r.launcher.cool.R;

import java.util.Iterator;

public final class FloatingIslandObserver implements ValueObserver {
    /**
     * Window parameters used whenever notificationView is added to the window manager in place of
     * another view.
     */
    public final WindowManager.LayoutParams layoutParams;
    public final FloatingWindowService service;

    public FloatingIslandObserver(final FloatingWindowService service, final WindowManager.LayoutParams layoutParams) {
        this.service = service;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onChanged(final Object t) {
        // A null value is ignored; any other object must be an IslandInfo or the cast throws.
        IslandInfo additionalInfo = (IslandInfo) t;
        if (additionalInfo != null) {
            FloatingWindowService service = this.service;
            SharedPreferences sharedPreferences = service.getBaseContext().getSharedPreferences("AdjustView", Context.MODE_PRIVATE);
            sharedPreferences.getInt("widthValue", 50);
            sharedPreferences.getInt("heightValue", 50);
            sharedPreferences.getInt("xValue", 50);
            sharedPreferences.getInt("yValue", 0);
            SharedPreferences.Editor editor = service.getBaseContext().getSharedPreferences("Island", Context.MODE_PRIVATE).edit();
            String title = additionalInfo.title;
            String artist = additionalInfo.artist;
            String packageName = additionalInfo.packageName;
            Bitmap icon = additionalInfo.icon;
            boolean music = additionalInfo.isMusic;
            int state = additionalInfo.type;
            WindowManager.LayoutParams layoutParams = this.layoutParams;

            // With both switches off, nothing is shown or saved.
            if (!service.switchOne && !service.switchTwo) return;

            // Music reaches the player branch only when switchTwo is on; with switchTwo off and
            // switchOne on, a music update falls through to the message branch below and must pass
            // its icon-cache check.
            if (service.switchTwo && music) {
                editor.putString("lastApp", packageName);
                // commit() writes both the lastApp string and the isMusic flag, since both were
                // put on the same editor.
                editor.putBoolean("isMusic", music).commit();
                // If notificationView is already attached it is only laid out again; otherwise it
                // replaces shapeContainerView, or failing that musicView. If none of these is
                // attached, notificationView is not added here.
                if (service.notificationView != null) {
                    if (service.notificationView.isAttachedToWindow()) {
                        FloatingWindowService.layoutPopupView(service, service.notificationView);
                    } else if (service.shapeContainerView != null && service.shapeContainerView.isAttachedToWindow()) {
                        service.windowManager.removeView(service.shapeContainerView);
                        service.windowManager.addView(service.notificationView, layoutParams);
                        FloatingWindowService.layoutPopupView(service, service.notificationView);
                    } else if (service.musicView != null && service.musicView.isAttachedToWindow()) {
                        service.windowManager.removeView(service.musicView);
                        service.windowManager.addView(service.notificationView, layoutParams);
                        FloatingWindowService.layoutPopupView(service, service.notificationView);
                    }
                }
                {
                    // Only the music layout is shown; the messages and battery layouts are hidden.
                    service.musicLayout.setVisibility(View.VISIBLE);
                    service.messagesLayout.setVisibility(View.GONE);
                    service.batteryLayout.setVisibility(View.GONE);
                    service.musicText.setText(title);
                    if (icon != null) {
                        service.musicIcon.setImageBitmap(icon);
                    } else {
                        // Without an artwork bitmap, the default music drawable is used; the cast
                        // assumes that resource is a BitmapDrawable. The reassigned icon also
                        // feeds the song cover below.
                        icon = ((BitmapDrawable) service.getDrawable(R.drawable.music_default_icon)).getBitmap();
                        service.musicIcon.setImageBitmap(icon);
                    }
                    service.musicText.requestFocus();
                    // Two listener instances, built with indexes 0 and 1, share this observer: one
                    // on the island view and one on the back button.
                    service.notificationView.setOnClickListener(new FloatingWindowClickListener(this, 0));
                    service.backButton.setOnClickListener(new FloatingWindowClickListener(this, 1));
                    service.singerName.setText(artist);
                    service.singerName.requestFocus();
                    service.songTitle.setText(title);
                    service.songTitle.requestFocus();
                    if (icon != null) {
                        service.songCover.setImageBitmap(icon);
                    }
                    // A type of 2 shows the play button and static images and hides the animated
                    // flippers; 3 does the reverse and shows the pause button. Any other type
                    // leaves these visibilities as they were.
                    if (state == 2) {
                        service.pauseButton.setVisibility(View.GONE);
                        service.musicGifFlipper.setVisibility(View.GONE);
                        service.songGifFlipper.setVisibility(View.GONE);
                        service.playButton.setVisibility(View.VISIBLE);
                        service.songImage.setVisibility(View.VISIBLE);
                        service.musicImage.setVisibility(View.VISIBLE);
                    } else if (state == 3) {
                        service.playButton.setVisibility(View.GONE);
                        service.songImage.setVisibility(View.GONE);
                        service.musicImage.setVisibility(View.INVISIBLE);
                        service.pauseButton.setVisibility(View.VISIBLE);
                        service.musicGifFlipper.setVisibility(View.VISIBLE);
                        service.songGifFlipper.setVisibility(View.VISIBLE);
                    }
                }
            } else if (service.switchOne) {
                // Scans iconCache for an entry whose iconName equals the package name; if none
                // matches, the loop returns and the update is dropped. For example, a package
                // absent from the cache never reaches the preferences or the window.
                Iterator<IconInfo2> it = IconInfo2.iconCache.iterator();
                do {
                    if (!it.hasNext()) return;
                } while (!(packageName.equals(it.next().iconName)));
                // An update with neither a title nor an artist is ignored, even for an app in the
                // cache.
                if (artist != null || title != null) {
                    editor.putString("lastApp", packageName);
                    editor.putBoolean("isMusic", music).commit();
                    // Same window swap as the music branch, with the attached check written first;
                    // the outcome is identical.
                    if (service.notificationView != null) {
                        if (!service.notificationView.isAttachedToWindow()) {
                            if (service.shapeContainerView != null && service.shapeContainerView.isAttachedToWindow()) {
                                service.windowManager.removeView(service.shapeContainerView);
                                service.windowManager.addView(service.notificationView, layoutParams);
                                FloatingWindowService.layoutPopupView(service, service.notificationView);
                            } else if (service.musicView != null && service.musicView.isAttachedToWindow()) {
                                service.windowManager.removeView(service.musicView);
                                service.windowManager.addView(service.notificationView, layoutParams);
                                FloatingWindowService.layoutPopupView(service, service.notificationView);
                            }
                        } else {
                            FloatingWindowService.layoutPopupView(service, service.notificationView);
                        }
                    }
                    {
                        service.musicLayout.setVisibility(View.GONE);
                        service.batteryLayout.setVisibility(View.GONE);
                        service.messagesLayout.setVisibility(View.VISIBLE);
                        // In the messages layout the title becomes the heading and the artist
                        // field becomes the body text.
                        service.notificationTitle.setText(title);
                        service.notificationText.setText(artist);
                        if (icon != null) {
                            service.notificationIcon.setImageBitmap(icon);
                        } else {
                            Bitmap defaultIcon = ((BitmapDrawable) service.getDrawable(R.drawable.music_default_icon)).getBitmap();
                            service.notificationIcon.setImageBitmap(defaultIcon);
                        }
                        service.notificationText.requestFocus();
                        // The click listener captures the package name of this update.
                        service.notificationView.setOnClickListener(new ClickListener(10, this, packageName));
                    }
                }
            }
        }

    }
}
