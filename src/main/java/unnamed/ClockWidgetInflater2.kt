/*
 * Renders the analog clock layer keyed "analog_clock_1" into a ComposeWidgetView. render inflates
 * the data-bound clock layout and attaches its root to the host's widget container. It then walks
 * the layer's ViewInfo list, binding each entry to the view whose resource id matches its view_id
 * and handing its loaded bg asset to applyDrawable. applyDrawable tints and upscales that drawable
 * and routes it by view_id to one of the two AnalogClock views. The set helpers install it through
 * the public Icon setters or by writing AnalogClock's private fields via reflection.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AnalogClock

import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale
import androidx.databinding.DataBindingUtil

import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import com.r.launcher.cool.R

import java.io.File
import java.lang.reflect.Field

class ClockWidgetInflater2 : WidgetInflater {
    override suspend fun render(
        hostView: ComposeWidgetView,
        bean: ClockFreeStyleLayerBean,
        baseDir: File
    ) {
        // Inflated with attachToParent false, so the root is attached only by the explicit addView
        // below.
        val binding = DataBindingUtil.inflate<ClockWidgetBindingBase>(
            LayoutInflater.from(hostView.hostContext),
            R.layout.widget_sdk_clock_widget_layout,
            hostView.hostView as ViewGroup,
            false
        )
        binding.root.let {
            // The root is tagged and registered before addView; if it already has a parent it is
            // neither registered nor added again, but binding still proceeds.
            if (it.parent == null) {
                it.tag = bean
                hostView.registerChild(it)
                hostView.widgetContainer.addView(it)
            }
        }

        try {
            bean.views?.let {
                for (viewInfo in it) {
                    // getIdentifier returns 0 when no id of that name exists in the host package,
                    // which skips the view binding but not the background step below.
                    hostView.hostContext.resources.getIdentifier(
                        viewInfo.view_id,
                        "id",
                        hostView.hostContext.packageName
                    ).let {
                        if (it > 0) {
                            binding.root.findViewById<View?>(it)?.let {
                                hostView.viewInfoBinder.bindWidgetInfo(viewInfo, it, baseDir)
                            }
                        }
                    }

                    // The background is loaded and applied for every entry, even one whose id did
                    // not resolve; applyDrawable decides by view_id whether any clock part
                    // receives it.
                    val loadDrawable = hostView.assetLoader.loadDrawable(viewInfo.bg, baseDir)

                    applyDrawable(hostView, viewInfo, loadDrawable as Drawable?, binding)
                }
            }
        } catch (e: Exception) {
            // A failing layer stops binding; what was applied so far is kept
        }
    }

    override fun getSupportedKeys(): Set<String> = setOf("analog_clock_1")

    companion object {
        @JvmStatic
        @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
        fun applyDrawable(
            host: ClockWidgetHostCompat,
            viewInfo: ViewInfo,
            drawable: Drawable?,
            binding: ClockWidgetBindingBase
        ) {
            try {
                var drawable = drawable
                // A role colour of 0 means no tint; any other value needs a non-null drawable, and
                // a null one throws at the !! and is swallowed by the outer catch, so that layer
                // gets nothing.
                val roleColor = host.getColorByRole(viewInfo.role_color, 0)
                if (roleColor != 0) {
                    drawable!!.setColorFilter(PorterDuffColorFilter(roleColor, PorterDuff.Mode.SRC_IN))
                    // Every tinted part continues below as a BitmapDrawable of the tinted bitmap.
                    val tintBitmap: Bitmap = UiUtils.tintBitmap(drawable.toBitmap(), roleColor)
                    drawable = BitmapDrawable(host.getHostContext().resources, tintBitmap)
                }

                // Bitmaps narrower than 600 px are stretched to exactly 600x600 regardless of
                // aspect: a 300x150 hand becomes 600x600, an 800x200 one is left as is; non-bitmap
                // drawables are never scaled.
                if (drawable is BitmapDrawable && drawable.bitmap.width < 600) {
                    drawable = BitmapDrawable(host.getHostContext().resources, drawable.bitmap.scale(600, 600))
                }
                // Dial, hour and minute ids exist for both clocks, the second hand only for
                // clock1; any other view_id is ignored.
                when (viewInfo.view_id) {
                    "dial_1" -> {
                        setDialDrawable(host, binding.clock1, drawable)
                    }
                    "dial_2" -> {
                        setDialDrawable(host, binding.clock2, drawable)
                    }
                    "hour_1" -> {
                        setHourHandDrawable(binding.clock1, drawable)
                    }
                    "hour_2" -> {
                        setHourHandDrawable(binding.clock2, drawable)
                    }
                    "minute_1" -> {
                        setMinuteHandDrawable(binding.clock1, drawable)
                    }
                    "minute_2" -> {
                        setMinuteHandDrawable(binding.clock2, drawable)
                    }
                    "second_1" -> {
                        // Here a null drawable clears the second hand, while a non-bitmap drawable
                        // is skipped and the current hand stays.
                        if (UiUtils.isAndroid12S) {
                            if (drawable == null) {
                                binding.clock1.setSecondHand(null)
                            } else if (drawable is BitmapDrawable) {
                                binding.clock1.setSecondHand(Icon.createWithBitmap(drawable.bitmap))
                            }
                        } else {
                            try {
                                val field = AnalogClock::class.java.getDeclaredField("mSecondHand")
                                field.isAccessible = true
                                field[binding.clock1] = drawable
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // A drawable that cannot be applied is ignored
            }
        }

        @JvmStatic
        fun setDialDrawable(host: ClockWidgetHostCompat, clock: AnalogClock, dial: Drawable?) {
            // A null dial becomes a transparent resource icon, so no dial face shows; a non-bitmap
            // dial is skipped.
            if (UiUtils.isAndroid12S) {
                if (dial == null) {
                    clock.setDial(Icon.createWithResource(host.hostContext, R.drawable.transparent))
                } else if (dial is BitmapDrawable) {
                    clock.setDial(Icon.createWithBitmap(dial.bitmap))
                }
            } else {
                try {
                    val field = AnalogClock::class.java.getDeclaredField("mDial")
                    field.isAccessible = true
                    field[clock] = dial
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun setHourHandDrawable(clock: AnalogClock, hourHand: Drawable?) {
            // Unlike the dial and second hand, a null hour hand is not applied on this branch and
            // the current hand stays; the reflective branch does store null.
            if (UiUtils.isAndroid12S) {
                if (hourHand is BitmapDrawable) {
                    clock.setHourHand(Icon.createWithBitmap(hourHand.bitmap))
                }
            } else {
                try {
                    val field = AnalogClock::class.java.getDeclaredField("mHourHand")
                    field.isAccessible = true
                    field[clock] = hourHand
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun setMinuteHandDrawable(clock: AnalogClock, minuteHand: Drawable?) {
            // Same rule as setHourHandDrawable: only a BitmapDrawable becomes an Icon, while the
            // reflective branch writes mMinuteHand as given, null included.
            if (UiUtils.isAndroid12S) {
                if (minuteHand is BitmapDrawable) {
                    clock.setMinuteHand(Icon.createWithBitmap(minuteHand.bitmap))
                }
            } else {
                try {
                    val field: Field = AnalogClock::class.java.getDeclaredField("mMinuteHand")
                    field.isAccessible = true
                    field[clock] = minuteHand
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
