/*
 * Loads one native feed ad through the MMAdFeed SDK and shows it as a banner-shaped strip in a
 * container from BaseAdLoader. requestAd checks parameters, copies the ad slot settings from
 * MiSDK.mParam and calls loadFeed, which calls renderAd on success. renderAd picks a renderer by
 * the ad's pattern type, sizes and places its view, and registers it for click and impression
 * callbacks. Errors and clicks end in destroyAd, which releases the renderer, the loaded ad and
 * the loader, so each request starts from fresh state.
 */
package com.gu.mia;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gu.mobilead.GudaAdCallback;
import com.gu.mobilead.GudaAdResult;
import com.gu.xiaomisdk.AdParam;
import com.gu.xiaomisdk.MiSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public class XiaomiFeedAd extends BaseAdLoader implements FeedAdRenderer.FeedAdCallback {

    /**
     * The single ad taken from the load result; renderAd dereferences it, so it must be set before
     * renderAd runs.
     */
    public MMFeedAd nativeAd = null;

    /**
     * Kept across loads so that an unknown pattern type can reuse the previous renderer; destroyAd
     * clears it.
     */
    public FeedAdRenderer patternRenderer;

    public MMAdFeed feedAd;

    public XiaomiFeedAd() {
        super(StringDecoder.decode("c684da01f6f258fd236381de3b7027"));
    }

    public void loadFeed(Activity activity, GudaAdCallback callback) {
        feedAd = new MMAdFeed(activity.getApplication(), adId);
        feedAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        startLoading(activity);
        // startLoading runs before load, and both listener paths call stopLoading first, so the
        // loading state ends whether the load fails or succeeds.
        feedAd.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                stopLoading();
                Log.d(StringDecoder.decode("ef84fa35d1"), StringDecoder.decode("cd83ef14fff760d4064281ce177430aee0bbdbc4c9") + mmAdError.errorCode + StringDecoder.decode("99cdda51a0b3") + mmAdError.errorMessage);
                if (callback != null) {
                    callback.result(GudaAdResult.ERROR, StringDecoder.decode("c684da01f6f258fd236381de3b7027"));
                }
                reportEvent(activity,3);
                // A failed load tears everything down, so a later requestAd builds a new MMAdFeed
                // instead of reusing this one.
                destroyAd(activity);
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                stopLoading();
                // Only the first ad is used because adCount asks for one; an empty or null list
                // reports an error but, unlike the load-error path, does not call destroyAd.
                if (list != null && list.size() > 0) {
                    nativeAd = list.get(0);
                    if (null != nativeAd) {
                        renderAd(activity, callback);
                        return;
                    }
                } else {
                    if (callback != null) {
                        callback.result(GudaAdResult.ERROR, StringDecoder.decode("447a09972906c43aeac55d17b78ef2242b24576f63"));
                    }
                    reportEvent(activity,3);
                }
            }
        });
    }

    public void requestAd(final Activity activity, final GudaAdCallback callback) {
        super.checkParams(activity, new AdSuccessListener() {
            @Override
            public void onSuccess() {
                AdParam.AdBean adBean = MiSDK.mParam.getADBean();
                if (adBean == null) {
                    if (callback != null)
                        callback.result(GudaAdResult.ERROR, StringDecoder.decode("4a523d94010dc62acec85915b797c8252f16fbba0d73ba2d67548c132234acd0"));
                    return;
                } else {
                    // adId must be assigned before loadFeed, because loadFeed passes it to the
                    // MMAdFeed constructor.
                    adId = adBean.adId;
                    // autoDo becomes true only when the parameter equals 1; any other value,
                    // including 0, gives false.
                    autoDo = (MiSDK.mParam.autoDo == 1);
                    reqTick = MiSDK.mParam.reqTick;
                    isTop = MiSDK.mParam.isTop;
                    loadFeed(activity,callback);
                }
            }

            @Override
            public void onFailure() {
                if (callback != null)
                    callback.result(GudaAdResult.ERROR, StringDecoder.decode("45503896210fc91ffdcb5128b7a2f329263e"));
            }
        });
    }

    public void renderAd(final Activity activity, final GudaAdCallback callback) {
        Log.d(StringDecoder.decode("ef84fa35d1"), StringDecoder.decode("f28cdd05ffe14fe4335d859072") + nativeAd.getPatternType());
        // unknown pattern types keep the current renderer, or get the simple one if there is none
        switch (nativeAd.getPatternType()) {
            case 0:
            case 2:
                patternRenderer = new ImageFeedRenderer(activity);
                break;
            case 3:
            case 4:
                patternRenderer = new GalleryFeedRenderer(activity);
                break;
            case 1:
                patternRenderer = new SimpleFeedRenderer(activity);
                break;
            default:
                if (patternRenderer == null) patternRenderer = new SimpleFeedRenderer(activity);
        }
        View nativeAdView = patternRenderer.createView(activity, nativeAd, this);
        RelativeLayout.LayoutParams adLP;

        // The strip is as wide as the screen's shorter side, and its height is that width divided
        // by 7.2. For example, a 1080x1920 portrait screen gives 1080 by 150 pixels, and a
        // 1920x1080 landscape screen also gives 1080 by 150.
        if (screenWidth > screenHeight) {//如果是横屏
            adLP = new RelativeLayout.LayoutParams(screenHeight, Math.round(screenHeight / 7.2f));
        } else {
            adLP = new RelativeLayout.LayoutParams(screenWidth, Math.round(screenWidth / 7.2f));
        }

        // The position is read from MiSDK.mParam.isTop directly rather than from the isTop field;
        // only the value 1 puts the strip at the top, and every other value puts it at the bottom.
        if (MiSDK.mParam.isTop == 1) {
            adLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            adLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        // When the game activity can be paused, the container is attached at once only if
        // attaching is possible now, and otherwise attachContainerDelayed is used instead.
        if (MiSDK.isPauseGameActivity) {
            if (FeedAdRenderer.FeedAdCallback.isCanAttach(activity)) {
                attachContainer(activity);
            } else {
                attachContainerDelayed(activity);
            }
        } else {
            attachContainer(activity);
        }

        // The view is added only when a container exists, but registerView below runs either way
        // with whatever container holds.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            container.addView(nativeAdView, adLP);
        }
        nativeAd.registerView(activity, container, nativeAdView, patternRenderer.getClickViews(), patternRenderer.getLogoView(),
                new FrameLayout.LayoutParams(0, 0), new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        if (callback != null) {
                            callback.result(GudaAdResult.CLICK, StringDecoder.decode("c684da01f6f258fd236381de3b7027"));
                        }
                        reportEvent(activity,4);
                        destroyAd(activity);
                    }

                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        if (callback != null) {
                            callback.result(GudaAdResult.OPEN, StringDecoder.decode("c684da01f6f258fd236381de3b7027"));
                        }
                        reportEvent(activity,1);
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        Log.d(StringDecoder.decode("ef84fa35d1"), StringDecoder.decode("cd83e815dfe153df380d899072") + mmAdError.errorCode + StringDecoder.decode("99cdda51a0b3") + mmAdError.errorMessage);
                        if (callback != null) {
                            // Unlike the load failure, this error passes the SDK's own message to
                            // the callback.
                            callback.result(GudaAdResult.ERROR, mmAdError.errorMessage);
                        }
                        reportEvent(activity,3);
                        destroyAd(activity);
                    }
                }, null);

    }

    @Override
    public void destroyAd(Activity activity) {
        super.destroyAd(activity);
        if (patternRenderer != null) {
            patternRenderer.release();
            patternRenderer = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        feedAd = null;
    }

    @Override
    public void destroy(Activity activity) {
        destroyAd(activity);
    }

}
