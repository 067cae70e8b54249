/*
 * Two-outcome callback: checkParams calls onSuccess when parameters exist, else onFailure.
 */
package com.gu.mia;

public interface AdSuccessListener {
    void onSuccess();

    void onFailure();
}
