/*
 * Shows a full-size GLES 2 surface inside shader_preview_container, drawn by a BackgroundRenderer
 * around a ShaderProgram that is given this activity as its context. The activity's resume and
 * pause are forwarded to the surface so its render thread follows the activity lifecycle.
 */
package com.lib.parallax.wallpaper

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.r.launcher.cool.R

import unnamed.BackgroundRenderer
import unnamed.ShaderProgram

class ShaderPreviewActivity : AppCompatActivity() {
    private lateinit var glSurfaceView: GLSurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shader_preview_activity)

        val program = ShaderProgram().apply {
            context = this@ShaderPreviewActivity
        }

        // A GLES 2 view drawing the program's shader (shader/fluid.vert and its fragment shader).
        glSurfaceView = GLSurfaceView(this)
        // The client version has to be set before setRenderer, which starts the render thread.
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(BackgroundRenderer(program, this))
        (findViewById<View>(R.id.shader_preview_container) as ViewGroup).addView(glSurfaceView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        glSurfaceView.onResume()
    }

    /**
     * Pausing the surface stops its render thread while the activity is not in front; onResume
     * restarts it.
     */
    override fun onPause() {
        super.onPause()
        glSurfaceView.onPause()
    }
}
