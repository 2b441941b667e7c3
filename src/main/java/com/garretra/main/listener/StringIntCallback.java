package com.garretra.main.listener;

public interface StringIntCallback {
    /**
     * Receives a URL together with the position of the chosen item.
     */
    void onItemSelected(String url, int position);
}
