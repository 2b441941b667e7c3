/*
 * Single-method callback that receives a URL together with an int position.
 */
package com.garretra.main.listener;

public interface AppDetailListener {
    void onDetail(String url, int position);
}
