package unnamed;

import android.view.View;

/**
 * Listener for image loading progress.
 */
public interface ImageLoadingProgressListener {

	/**
	 * Is called when image loading progress changed.
	 *
	 * @param imageUri Image URI
	 * @param view View the image belongs to
	 * @param current Current progress
	 * @param total Total amount
	 */
	void onProgressUpdate(String imageUri, View view, int current, int total);
}
