/*
 * Global static ad parameters; checkParams fails while mParam is null.
 */
package com.gu.xiaomisdk;

public class MiSDK {
    public static AdParam mParam;
    public static boolean isPauseGameActivity;
}
