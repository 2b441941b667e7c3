/*
 * Maps message what codes, taken from enum ordinals, to MessageAction handlers that subclasses
 * register.
 */
package com.garretra.common.base;

import android.os.Message;
import android.util.SparseArray;

abstract public class MessageDispatcher {

    private SparseArray<MessageAction> handlers = null;

    public SparseArray<MessageAction> getHandlers() {
        return handlers;
    }

    abstract protected void registerHandlers();

    /**
     * handlers is null until getHandler first runs, so register works only when called through
     * registerHandlers from there.
     */
    protected void register(Enum<?> e, MessageAction action) {
        handlers.put(e.ordinal(), action);
    }

    public MessageAction getHandler(Message msg) {
        if (handlers == null)
            handlers = new SparseArray<MessageAction>();
        // Runs on every lookup; put replaces an existing key, so repeated registration still keeps
        // one entry per ordinal.
        registerHandlers();
        return handlers.get(msg.what);
    }
}
