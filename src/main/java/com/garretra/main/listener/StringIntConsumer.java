package com.garretra.main.listener;

public interface StringIntConsumer {
    /**
     * Receives a URL together with the position it held before the change.
     */
    void onItemChanged(String url, int oldPosition);
}
