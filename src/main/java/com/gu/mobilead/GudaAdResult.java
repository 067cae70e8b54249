/*
 * Ad outcomes reported through GudaAdCallback: opened, clicked or failed.
 */
package com.gu.mobilead;

public enum GudaAdResult {
    OPEN, CLICK, ERROR
}
