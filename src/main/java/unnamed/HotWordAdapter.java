/*
 * Binds a list of HotWordInfo entries to text chips for SearchActivity. onCreateViewHolder gives
 * each chip a rounded background in a randomly chosen color pair, and onBindViewHolder sets the
 * text, plays a scale-in animation and wires clicks. activity, items, random, cornerRadii and
 * colorPairs are public fields that are not set here, so they must be assigned before RecyclerView
 * requests views.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.example.search.model.HotWordInfo;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Random;

public final class HotWordAdapter extends RecyclerView.Adapter {

	public SearchActivity activity;

	public ControllerAdapter clickListener;

	public float[] cornerRadii;

	public String[][] colorPairs;

	public ArrayList items;

	public Random random;

	public ObjectAnimator scaleXAnimator;

	public ObjectAnimator scaleYAnimator;

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		HotWordViewHolder viewHolder = (HotWordViewHolder) holder;
		viewHolder.titleView
			.setText(((HotWordInfo) items.get(i)).text);
		TextView titleView = viewHolder.titleView;
		// Keyframes 0, 1, 1 grow the text from nothing to full size over the first half of the
		// duration and hold it for the rest.
		scaleXAnimator =
			ObjectAnimator.ofFloat(titleView, "scaleX", new float[]{0f, 1f, 1f});
		scaleYAnimator =
			ObjectAnimator.ofFloat(titleView, "scaleY", new float[]{0f, 1f, 1f});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(scaleXAnimator).with(scaleYAnimator);
		// Later positions animate longer. Position 0 takes 350 ms and position 5 takes 350 + 400 =
		// 750 ms, so the chips appear staggered.
		animatorSet.setDuration((i * 80) + 350);
		animatorSet.start();
		// Clicks go through a ClickListener tagged 12 that holds this adapter and the holder. No
		// listener is set while clickListener is null.
		if (clickListener != null)
			viewHolder.itemView
				.setOnClickListener(new ClickListener(12, this, viewHolder));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		HotWordViewHolder viewHolder = new HotWordViewHolder(LayoutInflater.from(this.activity)
			.inflate(R.layout.hot_word_item, viewGroup, false));
		viewHolder.titleView = (TextView) viewHolder.itemView.findViewById(R.id.title);
		// One index from 0 to 9 picks a row of colorPairs for both states. colorPairs therefore
		// needs at least ten rows, each with the normal color at [0] and the pressed color at [1],
		// in a form Color.parseColor accepts.
		int nextInt = random.nextInt(10);
		RoundRectShape shape = new RoundRectShape(this.cornerRadii, null, null);
		ShapeDrawable pressedDrawable = new ShapeDrawable(shape);
		pressedDrawable.getPaint().setColor(Color
			.parseColor(this.colorPairs[nextInt][1]));
		pressedDrawable.getPaint().setAntiAlias(true);
		ShapeDrawable normalDrawable = new ShapeDrawable(shape);
		normalDrawable.getPaint().setColor(Color
			.parseColor(this.colorPairs[nextInt][0]));
		normalDrawable.getPaint().setAntiAlias(true);
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable
			.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused}, pressedDrawable);
		stateListDrawable
			.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_window_focused}, pressedDrawable);
		// StateListDrawable uses the first state set that matches, so this empty catch-all set
		// must stay after the pressed and selected sets.
		stateListDrawable.addState(new int[0], normalDrawable);
		viewHolder.titleView.setBackgroundDrawable(stateListDrawable);
		return viewHolder;
	}

}
