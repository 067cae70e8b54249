// Stand-in for the Xiaomi ad mediation SDK's feed loader (an ad service, not rebuilt): it serves
// the ads that a run puts in its inventory, by ad id.
package com.xiaomi.ad.mediation.feedad;

import android.app.Application;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MMAdFeed {
    public static final Map<String, List<MMFeedAd>> inventory = new HashMap<>();

    private final String adId;

    public MMAdFeed(Application application, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        List<MMFeedAd> ads = inventory.get(adId);
        if (ads == null) {
            listener.onFeedAdLoadError(new MMAdError(-1, "unknown ad id " + adId));
            return;
        }
        List<MMFeedAd> taken = ads.subList(0, Math.min(config.adCount, ads.size()));
        List<MMFeedAd> served = new ArrayList<>(taken);
        taken.clear();
        listener.onFeedAdLoaded(served);
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}
