/*
 * Runs UnityPlayer$10 three times on one player and checks the player's inputString and
 * softInputClosed fields afterwards.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftInputTest {
    @Test
    public void softInputTaskSetsClearsAndCloses() {
        UnityPlayer player = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get().mUnityPlayer;
        new UnityPlayer$10(player, false, "abc", 0).run();
        new UnityPlayer$10(player, false, null, 2).run();
        // The run with a null string must leave the earlier abc in place and must not report the
        // soft input closed.
        assertEquals("abc", player.inputString);
        assertFalse(player.softInputClosed);
        new UnityPlayer$10(player, true, "x", 1).run();
        // The run created with true must empty the text and mark the soft input closed.
        assertEquals("", player.inputString);
        assertTrue(player.softInputClosed);
    }
}
