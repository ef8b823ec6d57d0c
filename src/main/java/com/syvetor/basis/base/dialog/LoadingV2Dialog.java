/*
 * Builds a centred vertical column with an optional remote image above a spinner. setImageUrl may
 * be called before or after onCreate: the url is stored, and showImage applies it once the view
 * exists, loading it with Glide or clearing the view for a null or empty url.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

/** A loading dialog for web pages: a spinner, and above it the image the page names (if any). */
public class LoadingV2Dialog extends Dialog {

    private String imageUrl;
    /**
     * Null until onCreate builds the layout; showImage does nothing while it is null.
     */
    private ImageView imageView;

    public LoadingV2Dialog(Context context) {
        super(context);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        showImage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        imageView = new ImageView(getContext());
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Applies a url set before the dialog was created, because that earlier showImage call
        // returned early.
        showImage();
    }

    private void showImage() {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // Clears the view so that an image from an earlier url does not remain once the url is
            // emptied.
            imageView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(imageUrl).into(imageView);
        }
    }
}
