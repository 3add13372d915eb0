package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A cell of DecorationAdapter2, bound through its four-image layout binding. */
class DecorationViewHolder(@JvmField val binding: ShapePreviewViewHolder) : RecyclerView.ViewHolder(binding.root)
