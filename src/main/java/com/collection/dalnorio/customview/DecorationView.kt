/*
 * Shows a five-column grid of decoration choices, saves the chosen one to SharedPreferences and
 * announces it with an app-local broadcast. init inflates the layout, attaches the adapter and
 * loads the saved index. Each cell's look depends on selectedIndex and the two index-aligned
 * companion lists. A tap updates selectedIndex, writes the preferences, sends the
 * "DecorationValue" intent and then rebinds every cell so that the highlight moves.
 */
package com.collection.dalnorio.customview

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.DecorationImages
import resources.Drawables
import resources.Ids
import resources.Layouts
import databinding.DecorationBinding

class DecorationView(context: Context, attr: AttributeSet?) : SectionView(context, attr) {
	
	companion object {
		
		// Index 0 stands for "no decoration"; its decorationId is stored as 0
		val decorationImages = arrayListOf(
			DecorationImages.none,
			DecorationImages.lotus1,
			DecorationImages.maskdh,
			DecorationImages.batqa,
			DecorationImages.batqb,
			DecorationImages.lotus2,
			DecorationImages.batqc,
			DecorationImages.maskha,
			DecorationImages.lotus3,
			DecorationImages.lotus4,
			DecorationImages.batqd,
			DecorationImages.batqe,
			DecorationImages.maskna,
		)
		
		// Preview images, index-aligned with decorationImages
		val decorationIds = arrayListOf(
			Drawables.ic_error_img,
			Drawables.lotus1_xhdpi,
			Drawables.maskdh_500,
			Drawables.batqa_500,
			Drawables.batqb_500,
			Drawables.lotus2_500,
			Drawables.batqc_500,
			Drawables.maskha_500,
			Drawables.lotus3_500,
			Drawables.lotus4_500,
			Drawables.batqd_500,
			Drawables.batqe_500,
			Drawables.maskna_500,
		)
	}
	
	/**
	 * -1 means no cell is highlighted; init replaces it with the saved index, which defaults to 0,
	 * the "none" entry.
	 */
	private var selectedIndex = -1
	
	private lateinit var binding: DecorationBinding
	
	private lateinit var prefs: SharedPreferences
	
	private lateinit var editor: SharedPreferences.Editor
	
	init {
		binding = DecorationBinding.inflate(LayoutInflater.from(context), this, true)
		binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
		binding.recyclerView.adapter = DecorationAdapter()
		
		prefs = context.getSharedPreferences("DecorationView", Context.MODE_PRIVATE)
		editor = prefs.edit()
		selectedIndex = prefs.getInt("decoration", 0)
	}
	
	inner class DecorationAdapter : RecyclerView.Adapter<DecorationHolder>() {
		
		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): DecorationHolder {
			val view =
				LayoutInflater.from(context).inflate(Layouts.decoration_item, parent, false)
			return DecorationHolder(view)
		}
		
		override fun getItemCount(): Int {
			// The count comes from decorationImages, but bindItem also indexes decorationIds by
			// the same position, so both lists must stay the same length (13 each now).
			return decorationImages.size
		}
		
		override fun onBindViewHolder(holder: DecorationHolder, position: Int) {
			holder.bindItem(position)
		}
		
		private fun DecorationHolder.bindItem(position: Int) {
			val imageView = icon
			imageView.setImageResource(decorationIds[position])
			if (selectedIndex == position) {
				background.setBackgroundResource(
					Drawables.selected_background
				)
			} else {
				background.setBackgroundResource(
					Drawables.not_selected_background
				)
			}
			// Cells are recycled, so the filter is cleared for other positions; otherwise a reused
			// holder would keep the black tint.
			if (position == 0) {
				icon.setColorFilter(Color.BLACK)
			} else {
				icon.setColorFilter(null)
			}
			// The listener is replaced on every bind, so it always captures the position currently
			// shown by this holder.
			itemView.setOnClickListener {
				selectedIndex = position
				val intent = Intent("DecorationValue")
				// commit writes synchronously; each put here is committed on its own.
				editor.putInt("decoration", position).commit()
				intent.putExtra("decoration", position)
				// Position 0 saves and sends 0 instead of decorationImages[0]. Tapping position 3,
				// for example, sends decoration=3 and decorationId=DecorationImages.batqa.
				if (position == 0) {
					editor.putInt("decorationId", 0).commit()
					intent.putExtra("decorationId", 0)
				} else {
					editor.putInt("decorationId", decorationImages[position]).commit()
					intent.putExtra("decorationId", decorationImages[position])
				}
				// Setting the package limits delivery to receivers inside this app.
				intent.setPackage(context.packageName)
				context.sendBroadcast(intent)
				// Every cell is rebound so that the old selection loses its highlight and the new
				// one gains it.
				notifyDataSetChanged()
			}
		}
	}
	
	inner class DecorationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		
		val icon = itemView.findViewById<ImageView>(Ids.icon)
		
		val background = itemView.findViewById<View>(Ids.viewBackground)
	}
	
}
