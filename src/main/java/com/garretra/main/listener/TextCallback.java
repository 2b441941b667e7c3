/*
 * Callback with two forms: text alone, or text together with an int index.
 */
package com.garretra.main.listener;

public interface TextCallback {
    void onText(String text);

    void onTextIndexed(String text, int index);
}
