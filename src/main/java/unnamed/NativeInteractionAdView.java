/*
 * Supplies the layout resource and child views of a native interaction ad to
 * BaseInteractionAdView. Each getter looks its view up by resource id inside bannerContainer on
 * every call, with nothing cached, so a result reflects whatever hierarchy bannerContainer holds
 * at that moment. A few getters return constants instead: there is no shake image, and the image
 * style is a fixed value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends BaseInteractionAdView {

	public NativeInteractionAdView(Context context, ViewGroup bannerContainer) {
		super(context, bannerContainer);
	}

	@Override
	public View getCloseView() {
		long startTime = System.currentTimeMillis();
		// findViewById searches bannerContainer and its descendants and returns null when no view
		// has naive_interction_ad_close_btn, so the close view exists only if that id is present.
		View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public ImageView getShakeImageView() {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Always returns null, so callers get no shake image from this view and must handle its
		// absence.
		return null;
	}

	@NonNull
	@Override
	public View getButtonView() {
		long startTime = System.currentTimeMillis();
		// The btn id is also what getAdIdView returns, so both getters hand back the same view and
		// a change to one affects the other.
		View view = bannerContainer.findViewById(R.id.btn);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public int getLayoutId() {
		long startTime = System.currentTimeMillis();
		// Names the layout resource for this ad style; the ids used by the other getters are
		// looked up, not created, so they must exist in whatever hierarchy bannerContainer holds.
		int yg_sdk_interction_style_2 = R.layout.yg_sdk_interction_style_2;
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return yg_sdk_interction_style_2;
	}

	@Override
	public TextView getTitleTextView() {
		long startTime = System.currentTimeMillis();
		// The title text is taken from the des view; the cast requires that view to be a TextView,
		// or a ClassCastException is thrown.
		TextView textView = (TextView) bannerContainer.findViewById(R.id.des);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return textView;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		// Returns the inner container banner_container_inner, a descendant of bannerContainer
		// rather than bannerContainer itself, so content added here sits inside the outer
		// container.
		ViewGroup viewGroup = (ViewGroup) bannerContainer
		        .findViewById(R.id.banner_container_inner);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return viewGroup;
	}

	@Override
	public TextView getDescriptionView() {
		long startTime = System.currentTimeMillis();
		// The description text is taken from the title view, with the same TextView cast
		// requirement as the title getter.
		TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return textView;
	}

	@Override
	public TextView getTextView() {
		long startTime = System.currentTimeMillis();
		// The countdown text lives in native_interction_countdown_text; a null result means the
		// layout has no countdown to update.
		TextView textView = (TextView) bannerContainer
		        .findViewById(R.id.native_interction_countdown_text);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return textView;
	}

	@Override
	public int getImageStyle() {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Returns the same style value for every ad, whatever content is loaded.
		return 1;
	}

	@Override
	public TextView getAdIdView() {
		long startTime = System.currentTimeMillis();
		// Casting the btn view to TextView works when it is a TextView or a subclass such as
		// Button; any other view type throws ClassCastException.
		TextView textView = (TextView) bannerContainer.findViewById(R.id.btn);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return textView;
	}

	@Override
	public ImageView getIconView() {
		long startTime = System.currentTimeMillis();
		// The icon is the native_interction_ad_tag image, cast to ImageView like the other image
		// getters.
		ImageView imageView = (ImageView) bannerContainer
		        .findViewById(R.id.native_interction_ad_tag);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return imageView;
	}

	@Override
	public ImageView getImageView() {
		long startTime = System.currentTimeMillis();
		// The main image comes from the little_icon view and returns null when that id is absent.
		ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.little_icon);
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;
		if (elapsed > 1717489000301L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return imageView;
	}
}
