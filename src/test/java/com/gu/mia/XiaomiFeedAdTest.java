/*
 * Robolectric tests of XiaomiFeedAd on a real UnityPlayerActivity, with ads served by ad id from
 * MMAdFeed's static inventory. Each test records the GudaAdResult sequence in order. Together they
 * check the banner's placement and size, which renderer each pattern type gets, that a click or
 * Close tears the banner down, and that four kinds of missing input each yield ERROR without
 * adding a view.
 */
package com.gu.mia;

import static com.gu.mobilead.GudaAdResult.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gu.mobilead.GudaAdResult;
import com.gu.xiaomisdk.AdParam;
import com.gu.xiaomisdk.MiSDK;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiFeedAdTest {
    private UnityPlayerActivity activity;
    private ViewGroup content;
    /**
     * JUnit builds a new test instance per test method, so each test starts with a fresh ad and an
     * empty results list.
     */
    private final XiaomiFeedAd ad = new XiaomiFeedAd();
    private final List<GudaAdResult> results = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so content already holds
        // the UnityPlayer as its only child.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        MiSDK.mParam = new AdParam();
        MiSDK.mParam.adBean = new AdParam.AdBean();
        MiSDK.mParam.adBean.adId = "feed";
        // The inventory is static and would otherwise carry ads from one test into the next.
        MMAdFeed.inventory.clear();
    }

    private void request(List<MMFeedAd> answer) {
        // A null answer leaves no entry, so the load reports an unknown ad id.
        if (answer != null) MMAdFeed.inventory.put("feed", answer);
        ad.requestAd(activity, (result, msg) -> results.add(result));
    }

    private RelativeLayout.LayoutParams show(int patternType) {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The ads go in a mutable ArrayList because load clears served ads from the list through
        // subList, which would throw on an immutable List.of.
        request(new ArrayList<>(List.of(new MMFeedAd(patternType, "title", "text", List.of(image, image)))));
        // Child 1 means the container was added after the UnityPlayer, so it sits above it.
        assertSame(ad.container, content.getChildAt(1));
        // The cast only succeeds if the banner was placed in a RelativeLayout.
        return (RelativeLayout.LayoutParams) ad.patternRenderer.view.getLayoutParams();
    }

    @Test
    public void feedAdShowsAtBottomAndClickTearsDown() {
        RelativeLayout.LayoutParams lp = show(0);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(ad.screenWidth, lp.width);
        // The height is the width divided by 7.2 and rounded; for example, a 720-pixel width gives
        // 100.
        assertEquals(Math.round(ad.screenWidth / 7.2f), lp.height);
        ad.patternRenderer.getClickViews().get(0).performClick();
        // The show must be reported before the click, and nothing else may be reported.
        assertEquals(List.of(OPEN, CLICK), results);
        // Back to one child means the click removed the container as well as reporting.
        assertEquals(1, content.getChildCount());
        assertNull(ad.nativeAd);
        // Index 1 is the second log entry under the loader's tag; it must be the click report
        // (type 4) in reportEvent's format.
        assertEquals("event 4 feed", ShadowLog.getLogsForTag(ad.name).get(1).msg);
    }

    @Test
    @Config(qualifiers = "land")
    public void topInLandscapeSizedFromHeight() {
        MiSDK.mParam.isTop = 1;
        RelativeLayout.LayoutParams lp = show(1);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        // In landscape the banner is sized from screenHeight, not screenWidth.
        assertEquals(ad.screenHeight, lp.width);
        assertEquals(Math.round(ad.screenHeight / 7.2f), lp.height);
    }

    @Test
    public void patternTypesGetTheirRenderersAndCloseRemovesBanner() {
        // The array index is the pattern type, so types 0 and 2 map to the image renderer, 1 and 5
        // to the simple renderer, and 3 and 4 to the gallery renderer.
        Class<?>[] renderers = {ImageFeedRenderer.class, SimpleFeedRenderer.class, ImageFeedRenderer.class,
                GalleryFeedRenderer.class, GalleryFeedRenderer.class, SimpleFeedRenderer.class};
        for (int type = 0; type < 6; type++) {
            show(type);
            assertEquals(renderers[type], ad.patternRenderer.getClass());
            ((ViewGroup) ad.patternRenderer.view).getChildAt(2).performClick();
            assertEquals(1, content.getChildCount());
        }
    }

    @Test
    public void errorsWithoutParamsEntryAdOrAnswer() {
        // An empty list under feed serves no ads, and that still has to end in ERROR.
        request(new ArrayList<>());
        MiSDK.mParam.adBean.adId = "unknown";
        // No inventory entry for unknown, so the load itself reports an error.
        request(null);
        assertNull(ad.feedAd);
        List<MMFeedAd> unused = new ArrayList<>(List.of(new MMFeedAd(1, "title", "text", List.of())));
        MMAdFeed.inventory.put("unknown", unused);
        MiSDK.mParam.adBean = null;
        request(null);
        MiSDK.mParam = null;
        request(null);
        // The list still holding its ad shows that neither the missing-adBean request nor the
        // missing-mParam request took an ad from the inventory.
        assertEquals(1, unused.size());
        assertEquals(List.of(ERROR, ERROR, ERROR, ERROR), results);
        // No failed request may leave a container behind.
        assertEquals(1, content.getChildCount());
    }
}
