/*
 * Shows a transparent widget whose frame image and text colors come from outside. A PNG cached per
 * widget id in the external cache directory is loaded on creation and whenever setAppWidget
 * assigns an id. updateFrame replaces that image, saves it back to the same path and passes the
 * path on through WeatherCache. Color reports arrive through reportWidgetApply and
 * reportWidgetApplyError; each stores its value and then repaints the six bound views through
 * updateTextColors.
 */
package com.r.launcher.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.r.launcher.cool.R

import java.io.File

import unnamed.BasicWidgetHostView
import unnamed.ColorGroup
import unnamed.AppUtils
import unnamed.BlurFrameWeatherViewBinding
import unnamed.WeatherCache
import unnamed.logE

class BlurFrameWeatherView(
    context: Context,
    var widgetId: Int
) :
    BasicWidgetHostView(context) {


    /**
     * Instances inflated from layout start with id -1, so until setAppWidget runs the cache path
     * ends in weather_frame_-1.png.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, -1)


    override fun isInteractive(): Boolean {
        return true
    }

    override fun getTitle(): String = ""

    private var weatherInfo: ColorGroup? = null
    private var tintColor: Int? = null
    override fun reportWidgetApply(colorGroup: ColorGroup?) {
        // The color group is set to null while the launcher widget is not ready, which lets
        // updateTextColors fall back to tintColor.
        this.weatherInfo = if (!isLauncherWidgetReady()) null else colorGroup
        updateTextColors()
    }

    override fun reportWidgetApplyError(textColor: Int) {
        this.tintColor = textColor
        updateTextColors()
    }

    lateinit var binding:BlurFrameWeatherViewBinding

    /**
     * Any failure while building the path, decoding or setting the image is swallowed. A missing
     * file makes decodeFile return null, so no image is set.
     */
    init {
        kotlin.runCatching {
            val path = "${context.externalCacheDir}${File.separator}weather_frame_$widgetId.png"
            "init:setAppWidget $path".logE()
            // 通过BitmapFactory将绝对路径的图片转换为Bitmap
            val mBitmap = BitmapFactory.decodeFile(path)
            mBitmap.logE()
            mBitmap?.let {
                binding.frameView.setImageBitmap(it)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        widgetContainer.setStartColor(Color.TRANSPARENT)
        widgetContainer.setEndColor(Color.TRANSPARENT)
        val inflater = LayoutInflater.from(context)
        // 填充布局
        binding = DataBindingUtil.inflate(inflater, R.layout.blur_frame_weather_view, widgetContainer, true)
        "initViews".logE()

        // An empty listener still makes frameView clickable, so taps on the frame are consumed
        // with no action.
        binding.frameView.setOnClickListener {  }
    }


    // 更新所有相关View的文本颜色
    fun updateTextColors() {
        // 根据颜色组定义不同元素的颜色
        val defaultTextColor = Color.WHITE  // 默认文本颜色

    // 应用颜色到视图
        (weatherInfo)?.run {
            // A non-null color group wins: the title takes secondary, then primary, then white,
            // and the other five views take accent, then primary, then white. Because this block
            // ends in a Unit call, the tintColor branch runs only when weatherInfo is null; with
            // both null, no color changes.
            val titleColor =
                 (secondaryColor ?: primaryColor) ?: defaultTextColor  // 标题颜色
            val subtitleColor =
                 ( accentColor ?: primaryColor )?:defaultTextColor  // 副标题颜色


            binding.primaryTextView.setTextColor(titleColor)
            binding.titleView.setTextColor(subtitleColor)
            binding.secondaryTextView.setTextColor(subtitleColor)
            binding.iconView.setColorFilter(subtitleColor)
            binding.tertiaryTextView.setTextColor(subtitleColor)
            binding.subtitleView.setTextColor(subtitleColor)
        } ?: tintColor?.let {
            // 应用颜色到视图
            val subtitleColor =  it // 副标题颜色

            binding.primaryTextView.setTextColor(subtitleColor)
            binding.titleView.setTextColor(subtitleColor)
            binding.secondaryTextView.setTextColor(subtitleColor)
            binding.iconView.setColorFilter(subtitleColor)
            binding.tertiaryTextView.setTextColor(subtitleColor)
            binding.subtitleView.setTextColor(subtitleColor)
        }
    }


    // 更新边框位图并保存到缓存文件
    fun updateFrame(bitmap: Bitmap) {
        // Shows the bitmap first, then writes it to the same per-id path that init and
        // setAppWidget read, so a later instance with this id picks it up.
        binding.frameView.setImageBitmap(bitmap)
        val path = "${context.externalCacheDir}${File.separator}weather_frame_$widgetId.png"
        "init:updateFrame $path".logE()
        AppUtils.saveBitmapAsPng(bitmap, path)
        WeatherCache.sendWidgetFrame(context, widgetId, path)
    }

    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        this.widgetId = widgetId
        // Reloads the cached frame for the newly assigned id, with the same failure handling as
        // init.
        kotlin.runCatching {
            val path = "${context.externalCacheDir}${File.separator}weather_frame_$widgetId.png"
            "init:setAppWidget $path".logE()
            // 通过BitmapFactory将绝对路径的图片转换为Bitmap
            val mBitmap = BitmapFactory.decodeFile(path)
            mBitmap.logE()
            mBitmap?.let {
                binding.frameView.setImageBitmap(it)
            }
        }
    }

    companion object{
        var instance:BlurFrameWeatherView? = null
    }
}
