package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** What applies to the whole icon: texture, gloss and the decorations (optionally shuffled). */
@Keep
data class Global(
    var texture: Texture = Texture(),
    var glossy: Glossy = Glossy(),
    var decorations: ArrayList<Decoration> = ArrayList(),
    var shuffle_decoration: Boolean = false
)
