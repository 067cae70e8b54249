/*
 * Base for feed-ad views: each subclass only picks how many images createBanner shows.
 * createBanner builds a white horizontal row made of images with title and description text, a
 * gray logo square and a Close button. It stores the row as view, the image-and-text group as
 * content and the square as logoView. getClickViews and getLogoView hand these to the ad for
 * registration, so they are null before createView and after release. FeedAdCallback receives
 * Close clicks and supplies the attach check that BaseAdLoader polls.
 */
package com.gu.mia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.Collections;
import java.util.List;

public abstract class FeedAdRenderer {
    public View view;
    public View content;
    public View logoView;

    /**
     * The activity argument is ignored.
     */
    public FeedAdRenderer(Activity activity) {
    }

    public abstract View createView(Activity activity, MMFeedAd ad, FeedAdCallback callback);

    // up to maxImages images, the title and description, the ad mark and a close control
    protected View createBanner(final Activity activity, MMFeedAd ad, int maxImages, final FeedAdCallback callback) {
        LinearLayout content = new LinearLayout(activity);
        List<Bitmap> images = ad.getImageList();
        // Math.min caps the count at the list size, so maxImages 3 with two images adds two, and
        // maxImages 0 adds none and leaves only text.
        for (int i = 0; i < Math.min(maxImages, images.size()); i++) {
            ImageView image = new ImageView(activity);
            image.setImageBitmap(images.get(i));
            content.addView(image);
        }
        TextView text = new TextView(activity);
        // String concatenation turns a null title or description into the text null rather than
        // failing.
        text.setText(ad.getTitle() + "\n" + ad.getDescription());
        text.setTextColor(Color.BLACK);
        content.addView(text);
        logoView = new View(activity);
        logoView.setBackgroundColor(Color.GRAY);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close does no teardown itself; it hands the whole removal to the callback.
                callback.destroyAd(activity);
            }
        });
        LinearLayout banner = new LinearLayout(activity);
        banner.setBackgroundColor(Color.WHITE);
        // Zero width with weight 1 gives the content all the width left after the logo and Close.
        banner.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // These LayoutParams sizes are in pixels, not dp.
        banner.addView(logoView, new LinearLayout.LayoutParams(24, 24));
        banner.addView(close);
        // The local variable shadows the field, so the field must be set through this.
        this.content = content;
        return view = banner;
    }

    public List<View> getClickViews() {
        // Before createBanner runs, this is an immutable list holding a single null.
        return Collections.singletonList(content);
    }

    public View getLogoView() {
        return logoView;
    }

    public void release() {
        // Only drops the references; the views are not detached from their parents.
        view = content = logoView = null;
    }

    public interface FeedAdCallback {
        void destroyAd(Activity activity);

        static boolean isCanAttach(Activity activity) {
            // True only while the activity is not finishing and its window has focus.
            return !activity.isFinishing() && activity.hasWindowFocus();
        }
    }
}
