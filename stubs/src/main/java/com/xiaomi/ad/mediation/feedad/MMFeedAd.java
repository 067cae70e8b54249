// Stand-in for the Xiaomi ad mediation SDK's feed ad (an ad service, not rebuilt).
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

public class MMFeedAd {
    private final int patternType;
    private final String title;
    private final String description;
    private final List<Bitmap> images;
    private FeedAdInteractionListener listener;

    public MMFeedAd(int patternType, String title, String description, List<Bitmap> images) {
        this.patternType = patternType;
        this.title = title;
        this.description = description;
        this.images = images;
    }

    public int getPatternType() {
        return patternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Bitmap> getImageList() {
        return images;
    }

    public void registerView(Context context, ViewGroup container, View adView, List<View> clickViews, View logoView,
                             FrameLayout.LayoutParams logoParams, FeedAdInteractionListener listener, Object videoListener) {
        this.listener = listener;
        if (container == null) {
            listener.onAdError(this, new MMAdError(-2, "no container"));
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MMFeedAd.this.listener != null) MMFeedAd.this.listener.onAdClicked(MMFeedAd.this);
                }
            });
        }
        if (adView.isAttachedToWindow()) {
            listener.onAdShown(this);
            return;
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (MMFeedAd.this.listener != null) MMFeedAd.this.listener.onAdShown(MMFeedAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface FeedAdInteractionListener {
        void onAdClicked(MMFeedAd ad);

        void onAdShown(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
