/*
 * Single-method callback reporting an ad outcome with an accompanying message.
 */
package com.gu.mobilead;

public interface GudaAdCallback {
    void result(GudaAdResult result, String msg);
}
