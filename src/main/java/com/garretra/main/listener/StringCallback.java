/*
 * Single-method callback that receives a selected URL string.
 */
package com.garretra.main.listener;

public interface StringCallback {
    void onUrlSelected(String url);
}
