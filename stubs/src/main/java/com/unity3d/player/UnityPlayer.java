// Stand-in for the Unity engine's player view; the engine is not rebuilt. It keeps what the
// engine's native side would take: the input text and whether the soft input was reported closed.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public String inputString = "";
    public boolean softInputClosed;

    public UnityPlayer(Context context) {
        super(context);
    }

    static void access$27200(UnityPlayer player) {
        player.inputString = "";
    }

    void nativeSetInputString(String inputString) {
        this.inputString = inputString;
    }

    void nativeSoftInputClosed() {
        softInputClosed = true;
    }

    abstract class c implements Runnable {
        c(byte b) {
        }

        abstract void a();

        @Override
        public void run() {
            a();
        }
    }
}
