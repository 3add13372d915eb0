/*
 * Keeps an image selector screen's scroll state current. Both a change of scroll state and any
 * scroll movement of the RecyclerView call ImageSelectorActivity.updateScrollState for the
 * activity given at construction, after the base class handles the event.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;

public final class ImageSelectorScrollListener extends RecyclerView.OnScrollListener{
	public final ImageSelectorActivity activity;

	public ImageSelectorScrollListener(ImageSelectorActivity imageSelectorActivity){
		this.activity = imageSelectorActivity;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int i){
		super.onScrollStateChanged(recyclerView, i);
		ImageSelectorActivity.updateScrollState(this.activity);
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int i10, int i11){
		super.onScrolled(recyclerView, i10, i11);
		ImageSelectorActivity.updateScrollState(this.activity);
	}
}
