package com.welrovan.photocrop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import unnamed.LambdaDispatcher2

/**
 * Crops a picked photo to a widget slot's mask (WidgetPhotoController): the first uri of
 * "is_select_images_uri" is scaled to cover the mask of "mask_file", centred, and kept only where
 * the mask is opaque. The PNG is saved in the cache and its uri returned under
 * "selected_crop_photo_path" (LambdaDispatcher2 kind 13); a missing photo or a failure cancels.
 */
class PhotoCropActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = IntentCompat.getParcelableArrayListExtra(intent, "is_select_images_uri", Uri::class.java)?.firstOrNull()
        val maskPath = intent.getStringExtra("mask_file")
        lifecycleScope.launch {
            val cropped = withContext(Dispatchers.IO) { runCatching { crop(uri!!, maskPath) }.getOrNull() }
            LambdaDispatcher2(this@PhotoCropActivity, 13).invoke(cropped)
        }
    }

    private fun crop(uri: Uri, maskPath: String?): Uri {
        val photo = contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
        val mask = maskPath?.let { BitmapFactory.decodeFile(it) }
        val w = mask?.width ?: photo.width
        val h = mask?.height ?: photo.height
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val scale = maxOf(w.toFloat() / photo.width, h.toFloat() / photo.height)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((w - photo.width * scale) / 2f, (h - photo.height * scale) / 2f)
        canvas.drawBitmap(photo, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        if (mask != null) {
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(mask, 0f, 0f, paint)
        }
        val file = File(cacheDir, "photo_crop_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
