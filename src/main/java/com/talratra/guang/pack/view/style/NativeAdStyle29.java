/*
 * A native-ad style that adds app details to the usual ad views: version, developer, and privacy
 * and permissions links. The two links start hidden and become visible only when a non-empty URL
 * is set. A tap opens the stored URL in an external viewer. The version and developer rows show or
 * hide with their text.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.AdaptiveImageLoader;
import unnamed.ClickableNativeAd;
import unnamed.ViewUtils;

/**
 * 下载类原生广告样式 29：除素材外还显示应用的版本、开发者，以及隐私协议、权限说明的链接
 * （GdtNativeAdAdapter.applyAppInfo 填入）。
 */
public class NativeAdStyle29 extends ClickableNativeAd {

    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
        // Binding here means a tap works as soon as the link is visible, with no further setup
        // when the URLs arrive.
        bindLink(R.id.tv_app_privacy, true);
        bindLink(R.id.tv_app_permissions, false);
    }

    private void bindLink(int id, final boolean privacy) {
        View view = rootView.findViewById(id);
        // The field is read at tap time, so a URL set later is the one opened. A null or empty
        // value makes the tap do nothing.
        view.setOnClickListener(v -> openUrl(v.getContext(), privacy ? privacyAgreement : permissionsUrl));
        ViewUtils.hide(view);
    }

    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the view's context may not be an Activity, and starting an
        // activity from a non-Activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void setInfoText(int id, String text) {
        TextView view = rootView.findViewById(id);
        // The text is set even when it is empty, so a previous value does not linger in the hidden
        // view.
        view.setText(text);
        if (TextUtils.isEmpty(text)) {
            ViewUtils.hide(view);
        } else {
            ViewUtils.show(view);
        }
    }

    public void setVersionName(String versionName) {
        setInfoText(R.id.tv_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        setInfoText(R.id.tv_app_author, authorName);
    }

    /**
     * Stores the URL for the tap handler and shows the link only when the URL is non-empty.
     */
    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showIf(R.id.tv_app_privacy, privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showIf(R.id.tv_app_permissions, permissionsUrl);
    }

    private void showIf(int id, String url) {
        View view = rootView.findViewById(id);
        if (TextUtils.isEmpty(url)) {
            ViewUtils.hide(view);
        } else {
            ViewUtils.show(view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getTitleTextView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getAdIdView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getButtonView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getShakeImageView() {
        // This style has no shake image view.
        return null;
    }

    @Override
    public void initShakeListener() {
        // The listener is an AdaptiveImageLoader built on the ad image container that
        // getBannerContainer returns.
        setListener(new AdaptiveImageLoader(getBannerContainer()));
    }
}
