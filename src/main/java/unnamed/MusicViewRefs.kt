package unnamed

import android.widget.ImageView
import android.widget.TextView

/** The music views a custom-text widget layer holds, found while its views are bound. */
class MusicViewRefs {
    var playView: ImageView? = null
    var singerView: TextView? = null
    var titleView: TextView? = null
}
