/*
 * Activity that binds test_layout and gives each of its two buttons a TestDialogClickListener.
 */
package com.r.launcher.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.r.launcher.cool.R
import unnamed.DataBindingHelper
import unnamed.TestDialogClickListener
import unnamed.TestLayoutBinding

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewDataBinding: TestLayoutBinding = DataBindingHelper.bindActivity(this, R.layout.test_layout)
        // The second argument tells the shared listener class which button was pressed, 0 for the
        // first and 1 for the second.
        viewDataBinding.firstButton.setOnClickListener(TestDialogClickListener(this, 0))
        viewDataBinding.secondButton.setOnClickListener(TestDialogClickListener(this, 1))
    }
}
