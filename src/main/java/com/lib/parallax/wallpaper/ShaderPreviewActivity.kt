package com.lib.parallax.wallpaper

import android.opengl.GLSurfaceView
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.r.launcher.cool.R

import unnamed.ShaderProgram

class ShaderPreviewActivity : AppCompatActivity() {
    // Never assigned, so onResume and onPause fail when they reach it
    private lateinit var glSurfaceView: GLSurfaceView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shader_preview_activity)

        // Only the activity context is set, and the program instance is not stored.
        ShaderProgram().apply {
            context = this@ShaderPreviewActivity
        }

        // Setup never gets past this point
        throw NullPointerException()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity lifecycle so the GL rendering pauses and resumes with it.
        glSurfaceView.onResume()
    }

    override fun onPause() {
        super.onPause()
        glSurfaceView.onPause()
    }
}
