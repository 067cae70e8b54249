/*
 * Holds a text-input result for the player; a() either clears input or forwards a non-null string
 * to native code, then reports the soft input closed when status is 1.
 */
package com.unity3d.player;

final class UnityPlayer$10 extends UnityPlayer.c {
	final UnityPlayer player;
	final boolean clear;
	final String inputString;
	final int status;

	UnityPlayer$10(UnityPlayer player, boolean clear, String inputString, int status) {
		player.super((byte) 0);
		this.player = player;
		this.clear = clear;
		this.inputString = inputString;
		this.status = status;
	}

	@Override
	public final void a() {
		// When clear is true the string is ignored.
		if (clear)
			UnityPlayer.access$27200(player);
		else if (inputString != null)
			player.nativeSetInputString(inputString);
		// Runs after either branch.
		if (status == 1)
			player.nativeSoftInputClosed();
	}
}
