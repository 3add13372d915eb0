/*
 * A plain mutable holder for one quote: its text, author, type and an integer icon value.
 */
package com.r.launcher.widget

import androidx.annotation.Keep

@Keep
class SmileQuoteBean {
    var smileIcon = 0
    var quote: String = ""
    var type: String = ""
    var author: String = ""
}
