package unnamed

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A decoration or texture cell of DecorationAdapter: the item layout is the image itself. */
class TextureViewHolder(@JvmField val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
