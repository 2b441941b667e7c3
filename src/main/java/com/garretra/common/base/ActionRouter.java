/*
 * Process-wide holder of MessageAction objects looked up by enum ordinal.
 */
package com.garretra.common.base;

import android.util.SparseArray;

public class ActionRouter {

    private static ActionRouter instance = null;
    private SparseArray<MessageAction> actions;

    private ActionRouter() {
    }

    /**
     * The first call builds the router from that provider's actions; later calls return the same
     * router and never consult their provider.
     */
    public static ActionRouter getInstance(ActionProvider provider) {
        if (instance == null) {
            instance = new ActionRouter();
            instance.actions = provider.getActions();
        }
        return instance;
    }

    /**
     * An enum constant at ordinal 2 fetches the action stored at key 2, or null if there is none.
     */
    public MessageAction getAction(Enum<?> sign) {
        return actions.get(sign.ordinal());
    }
}
