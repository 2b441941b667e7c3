/*
 * Supplies the SparseArray of MessageAction objects that ActionRouter looks up by enum ordinal.
 */
package com.garretra.common.base;

import android.util.SparseArray;

public interface ActionProvider {

    SparseArray<MessageAction> getActions();
}
