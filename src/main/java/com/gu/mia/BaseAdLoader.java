/*
 * Base for ad loaders: it holds request settings and screen size, gates work on MiSDK.mParam, logs
 * events, and owns a full-screen RelativeLayout laid over the activity's content. checkParams must
 * run first, since it fills screenWidth and screenHeight before the listener fires.
 * attachContainerDelayed polls the main looper every 200 ms until the activity can take the
 * container, and destroyAd cancels that poll and removes the container. Subclasses supply destroy.
 */
package com.gu.mia;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gu.xiaomisdk.MiSDK;

public abstract class BaseAdLoader {
    public final String name;
    public String adId;
    public boolean autoDo;
    public int reqTick;
    public int isTop;
    public int screenWidth;
    public int screenHeight;
    public RelativeLayout container;
    public boolean loading;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingAttach;

    public BaseAdLoader(String name) {
        this.name = name;
    }

    /**
     * The size is recorded before the listener runs so that a success callback can already size
     * views from it; exactly one of the two callbacks fires, synchronously.
     */
    public void checkParams(Activity activity, AdSuccessListener listener) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        if (MiSDK.mParam != null) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    public void startLoading(Activity activity) {
        loading = true;
    }

    public void stopLoading() {
        loading = false;
    }

    // type: 1 shown, 3 error, 4 click
    public void reportEvent(Activity activity, int type) {
        Log.i(name, "event " + type + " " + adId);
    }

    public void attachContainer(Activity activity) {
        // The guard stops repeated calls from stacking a second container; addContentView places
        // it after the existing content, so it draws on top.
        if (container == null) {
            container = new RelativeLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void attachContainerDelayed(final Activity activity) {
        pendingAttach = new Runnable() {
            @Override
            public void run() {
                if (FeedAdRenderer.FeedAdCallback.isCanAttach(activity)) {
                    pendingAttach = null;
                    attachContainer(activity);
                } else {
                    // Reposts the same runnable, so polling continues until the activity has focus
                    // or destroyAd cancels it.
                    handler.postDelayed(this, 200);
                }
            }
        };
        handler.postDelayed(pendingAttach, 200);
    }

    public void destroyAd(Activity activity) {
        handler.removeCallbacks(pendingAttach);
        pendingAttach = null;
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // Clearing the field lets the next attachContainer build a fresh container.
        container = null;
    }

    public abstract void destroy(Activity activity);
}
