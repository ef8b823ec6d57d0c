/*
 * Maps an integer style code to a newly constructed ad view, through two parallel factories:
 * createAdViewForType builds native styles typed as AdCallback, and createViewForType builds
 * interaction styles typed as BaseAdView. Both first run hasNoContent when isLocal is true and
 * adView is non-null, and on a positive result return one fixed layout whatever the code. The two
 * WithCheck methods call the factories with isLocal set to true, so the no-content check applies
 * whenever an adView is passed. Each method times itself in milliseconds and prints only above a
 * fixed constant; that timing never changes which object is returned.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * 广告视图工厂类
 */
public class AdViewFactory {

    /**
     * 根据样式类型创建对应的视图
     */
    public static AdCallback createAdViewForType(int style, Context context,
                                                 ViewGroup parent, BaseNativeAdView<?> adView, boolean isLocal) {
        // The start time is taken before the no-content check, so the measured span covers the
        // early-return fallback path as well as the switch below.
        long startTime = System.currentTimeMillis();

        // 检查是否需要检测无内容情况
        if (isLocal && adView != null && hasNoContent(adView)) {
            // Reached only when isLocal is true, adView is non-null and hasNoContent returns true;
            // the style code is then ignored. For example, style 1 with a null image list and no
            // close button yields this holder rather than NativeAdView. The adView null test ahead
            // of hasNoContent keeps that method's @NonNull parameter satisfied.
            NoBannerNativeAdHolder noContentHolder = new NoBannerNativeAdHolder(context, parent);
            long costTime = System.currentTimeMillis() - startTime;
            // Elapsed milliseconds are compared with a fixed long constant; output happens only
            // when the span exceeds it, and the branch has no effect on the value returned below.
            if (costTime > 1717489000306L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noContentHolder;
        }

        // 根据样式类型创建对应视图
        switch (style) {
            // Each case constructs one view from the same context and parent, times it and returns
            // directly, so no case falls through; a new case needs its own return. Every type
            // returned here must be assignable to AdCallback for the method to compile.
            case 1:
                NativeAdView nativeAdView = new NativeAdView(context, parent);
                // endTime and costTime declared here are in scope for the whole switch block, so
                // later cases only reassign them; moving or deleting this case would break
                // compilation of every case after it.
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView;
            // Style 3 builds NativeAdStyle3View, the same type that style 4 falls back to when it
            // has one image or fewer.
            case 3:
                NativeAdStyle3View nativeAdStyle3View = new NativeAdStyle3View(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle3View;
            case 4:
                // Style 4 picks its layout by image count: more than one URL gives
                // MultiImageNativeAdView, otherwise the style 3 view is used. For example, two
                // URLs give the multi-image view, while one URL, an empty list, a null list or a
                // null adView all give NativeAdStyle3View.
                if(adView != null && adView.getImageUrls() != null && adView.getImageUrls().size() >1){
                    MultiImageNativeAdView multiImageNativeAdView = new MultiImageNativeAdView(context, parent);
                    endTime = System.currentTimeMillis();
                    costTime = endTime - startTime;
                    if (costTime > 1717489000306L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiImageNativeAdView;
                } else {
                    // With isLocal false an empty image list is not caught by the no-content
                    // check, so it arrives here and still gets a style 3 view.
                    NativeAdStyle3View nativeAdStyle3View1 = new NativeAdStyle3View(context, parent);
                    endTime = System.currentTimeMillis();
                    costTime = endTime - startTime;
                    if (costTime > 1717489000306L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return nativeAdStyle3View1;
                }
            case 10:
                // The case label, not the number in the class name, decides the mapping: style 10
                // builds NativeAdStyle5Holder.
                NativeAdStyle5Holder nativeAdStyle10View = new NativeAdStyle5Holder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle10View;
            case 11:
                // Style 11 builds BannerNativeAdHolder, unrelated to the no-content fallback even
                // though both are holder types.
                BannerNativeAdHolder nativeAdStyle11View = new BannerNativeAdHolder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle11View;
            case 13:
                // Style 13 builds NativeAdStyle7Holder; as with style 10, the label and the class
                // number differ.
                NativeAdStyle7Holder nativeAdStyle7Holder = new NativeAdStyle7Holder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle7Holder;
            case 14:
                NativeAdStyle8View nativeAdStyle8View = new NativeAdStyle8View(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle8View;
            case 15:
                // Style 15 builds the same holder type as the no-content fallback above, so a
                // caller cannot tell from the returned type alone whether style 15 was requested
                // or the content check fired.
                NoBannerNativeAdHolder noBannerNativeAdHolder = new NoBannerNativeAdHolder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noBannerNativeAdHolder;
            case 21:
                // Styles 21 and 22 share MarqueeNativeAdView2 and differ only in the third
                // constructor argument: 21 passes 3 and 22 passes 2.
                MarqueeNativeAdView2 marqueeNativeAdView2_23 = new MarqueeNativeAdView2(context, parent, 3);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView2_23;
            case 22:
                MarqueeNativeAdView2 marqueeNativeAdView2_22 = new MarqueeNativeAdView2(context, parent, 2);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView2_22;
            case 23:
                // Styles 23 and 24 use MarqueeNativeAdView with the reverse order of the same
                // arguments: 23 passes 2 and 24 passes 3, so swapping the pairs changes behaviour.
                MarqueeNativeAdView marqueeNativeAdView2 = new MarqueeNativeAdView(context, parent, 2);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView2;
            case 24:
                MarqueeNativeAdView marqueeNativeAdView = new MarqueeNativeAdView(context, parent, 3);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView;
            case 34:
                // Style 34 builds NewsNativeAdView; style 45 further down builds the separate
                // NewsAdViewHolder type.
                NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView;
            case 35:
                // Style 35 returns NativeAdLayout; the local variable's name does not affect which
                // type is constructed.
                NativeAdLayout nativeBannerAdView = new NativeAdLayout(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeBannerAdView;
            case 36:
                // Styles 36 through 49 each map to their own class, with no shared types inside
                // that range.
                NativeAdStyle14View nativeAdStyle14View = new NativeAdStyle14View(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle14View;
            case 37:
                NativeAdStyle15View nativeAdStyle15View = new NativeAdStyle15View(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle15View;
            case 38:
                NativeAdStyle16Holder nativeAdStyle16Holder = new NativeAdStyle16Holder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle16Holder;
            case 39:
                NativeAdViewHolder2 nativeAdViewHolder2 = new NativeAdViewHolder2(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder2;
            case 40:
                NativeStyle18Banner nativeStyle18Banner = new NativeStyle18Banner(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeStyle18Banner;
            case 41:
                DefaultNativeAdView defaultNativeAdView = new DefaultNativeAdView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultNativeAdView;
            case 42:
                NativeAdStyle20View nativeAdStyle20View = new NativeAdStyle20View(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle20View;
            case 43:
                NativeAdStyle21Holder nativeAdStyleHolder21 = new NativeAdStyle21Holder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleHolder21;
            case 44:
                NativeAdStyle22View nativeAdStyle22View = new NativeAdStyle22View(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle22View;
            case 45:
                NewsAdViewHolder newsAdViewHolder = new NewsAdViewHolder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdViewHolder;
            case 46:
                // Style 46 returns a render object, which still must implement AdCallback to be
                // returned here.
                KuaishouNativeStyleRender kuaishouNativeStyleRender = new KuaishouNativeStyleRender(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return kuaishouNativeStyleRender;
            case 47:
                NativeAdStyle25Holder nativeAdStyle25Holder = new NativeAdStyle25Holder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle25Holder;
            case 48:
                NativeAdBannerView nativeAdBannerView = new NativeAdBannerView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdBannerView;
            case 49:
                NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder;
            case 55:
                // Styles 55 to 57 follow a gap: codes 50 to 54 have no case and reach the default.
                NativeAdLockerView nativeAdLockerView = new NativeAdLockerView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLockerView;
            case 56:
                NativeAdView2 nativeAdView2 = new NativeAdView2(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView2;
            case 57:
                // Style 57 is the only type in this method imported from a separate package; every
                // other class resolves within package unnamed.
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;
            default:
                // Codes with no case, namely 2, 5 to 9, 12, 16 to 20, 25 to 33, 50 to 54, anything
                // above 57 and negatives, all get NativeAdViewHolder3, so this factory never
                // returns null.
                NativeAdViewHolder3 nativeAdViewHolder3 = new NativeAdViewHolder3(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder3;
        }
    }

    /**
     * 根据样式类型创建对应视图
     */
    public static BaseAdView createViewForType(int type, Context context,
                                                  ViewGroup parent, BaseNativeAdView<?> adView, boolean isLocal) {
        // Works the same way as createAdViewForType but over the interaction code set and the
        // BaseAdView return type; the two sets share no code, so a native code such as 1 passed
        // here lands in the default.
        long startTime = System.currentTimeMillis();

        // 检查是否需要检测无内容情况
        if (isLocal && adView != null && hasNoContent(adView)) {
            // The no-content fallback here is NativeAdLayout2, the same type that type 16 returns,
            // so the two outcomes look alike to callers.
            NativeAdLayout2 noContentLayout = new NativeAdLayout2(context, parent);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000306L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noContentLayout;
        }

        // 根据样式类型创建对应视图
        switch (type) {
            // As in the first switch, each case returns immediately and every returned type must
            // be assignable to BaseAdView.
            case 6:
                NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, parent);
                // These two locals are scoped to the whole switch, so the cases below rely on this
                // declaration and only reassign them.
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdView;
            case 7:
                NativeInteractionView nativeInteractionView = new NativeInteractionView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionView;
            case 8:
                // Types 7 and 8 build NativeInteractionView and NativeInteractionView2, distinct
                // classes despite the shared stem.
                NativeInteractionView2 nativeInteractionView2 = new NativeInteractionView2(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionView2;
            case 9:
                InteractionAdView interactionAdView = new InteractionAdView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            case 16:
                // Type 16 builds NativeAdLayout2 explicitly, the same type used for the no-content
                // fallback.
                NativeAdLayout2 nativeAdLayout2 = new NativeAdLayout2(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
            case 17:
                InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView2;
            case 18:
                AnimatedInteractionView animatedInteractionView = new AnimatedInteractionView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return animatedInteractionView;
            case 19:
                CardAdView cardAdView = new CardAdView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cardAdView;
            case 20:
                // Type 20 builds NativeInteractionAdView2, distinct from type 6's
                // NativeInteractionAdView.
                NativeInteractionAdView2 nativeInteractionAdView2 = new NativeInteractionAdView2(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdView2;
            case 25:
                // Types 25, 26 and 33 are isolated codes; 21 to 24 and 27 to 32 have no case here
                // and go to the default.
                InteractionBannerView interactionBannerView = new InteractionBannerView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionBannerView;
            case 26:
                InteractionStyle12View interactionStyle12View = new InteractionStyle12View(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle12View;
            case 33:
                InteractionStyle13AdView interactionStyle13AdView = new InteractionStyle13AdView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle13AdView;
            case 50:
                // Type 50 is the highest explicit interaction code; any larger value takes the
                // default branch.
                InteractionStyle14Banner interactionStyle14 = new InteractionStyle14Banner(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle14;
            default:
                // Codes other than 6 to 9, 16 to 20, 25, 26, 33 and 50 all get
                // NaiveInteractionView, so this factory also never returns null.
                NaiveInteractionView naiveInteractionView = new NaiveInteractionView(context, parent);
                endTime = System.currentTimeMillis();
                costTime = endTime - startTime;
                if (costTime > 1717489000306L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return naiveInteractionView;
        }
    }

    /**
     * 创建视图并检测无内容情况
     */
    public static AdCallback createAdViewForTypeWithCheck(int style,
                                                          Context context, ViewGroup parent, BaseNativeAdView<?> adView) {
        // The outer timer covers the whole factory call, inner timing included, and is measured
        // separately from the factory's own span.
        long startTime = System.currentTimeMillis();
        // isLocal is forced to true, so a non-null adView without images and without a close
        // button yields the fallback holder; with a null adView the check is skipped and the style
        // code alone decides.
        AdCallback view = createAdViewForType(style, context, parent, adView, true);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000306L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 根据样式创建视图并检测无内容情况
     */
    public static BaseAdView createViewForTypeWithCheck(int style,
                                                           Context context, ViewGroup parent, BaseNativeAdView<?> adView) {
        // The parameter is named style but is passed as the type code to createViewForType, so
        // interaction codes are expected here.
        long startTime = System.currentTimeMillis();
        // As in the other wrapper, isLocal is fixed to true, so the NativeAdLayout2 fallback
        // applies whenever adView has no images and no close button.
        BaseAdView view = createViewForType(style, context, parent, adView, true);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000306L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 检测是否无内容
     */
    private static boolean hasNoContent(@NonNull BaseNativeAdView<?> adView) {
        long startTime = System.currentTimeMillis();
        // True only when both conditions hold: no image URLs (a null or empty list) and no close
        // button. For example, an empty list with a close button present gives false, and one URL
        // with no close button also gives false, so dispatch continues by code. The null test
        // short-circuits before isEmpty, and getImageUrls is called up to twice.
        boolean hasNoContent = (adView.getImageUrls() == null || adView.getImageUrls().isEmpty())
                && adView.getCloseButton() == null;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000306L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is returned unchanged; the timing above only decides whether a line is
        // printed.
        return hasNoContent;
    }
}
