/*
 * Renders the feed banner with at most one of the ad's images beside its title and description,
 * through createBanner.
 */
package com.gu.mia;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class ImageFeedRenderer extends FeedAdRenderer {
    public ImageFeedRenderer(Activity activity) {
        super(activity);
    }

    @Override
    public View createView(Activity activity, MMFeedAd ad, FeedAdCallback callback) {
        return createBanner(activity, ad, 1, callback);
    }
}
