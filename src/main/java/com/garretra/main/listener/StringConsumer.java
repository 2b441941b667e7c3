/*
 * Single-method callback that receives a URL string when it changes.
 */
package com.garretra.main.listener;

public interface StringConsumer {
    void onUrlChanged(String url);
}
