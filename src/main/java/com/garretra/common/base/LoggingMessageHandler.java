/*
 * Handler that routes each Message by its what code to a method of a bound object. bind keeps the
 * object weakly and records the names of its @MessageBinding methods. handleMessage then invokes
 * the matching method by reflection, printing and logging any failure.
 */
package com.garretra.common.base;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.garretra.common.annotation.MessageBinding;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public abstract class LoggingMessageHandler extends Handler {

    protected WeakReference<?> reference;
    private SparseArray<String> methodNames;

    /**
     * Must run before any message arrives, because handleMessage reads reference; the weak
     * reference lets the bound object be collected while messages are still queued.
     */
    public <T> LoggingMessageHandler bind(T object) {
        this.reference = new WeakReference<T>(object);
        scanMethods(object);
        return this;
    }

    private <T> void scanMethods(T object) {
        methodNames = new SparseArray<String>();
        // getDeclaredMethods covers only the runtime class itself, so annotated superclass methods
        // are missed; two methods with the same what keep whichever comes later in the array.
        Method[] methods = object.getClass().getDeclaredMethods();
        if (methods == null || methods.length < 1)
            return;
        for (Method method : methods) {
            MessageBinding annotation = method.getAnnotation(MessageBinding.class);
            if (annotation != null)
                methodNames.put(annotation.what(), method.getName());
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Null once the target has been collected, and the message is then dropped.
        Object object = reference.get();
        if (object != null)
            dispatchMessage(object, msg);
    }

    private void dispatchMessage(Object object, Message msg) {
        String methodName = methodNames.get(msg.what);
        if (methodName != null) {
            try {
                // The lookup is by name plus a single Message parameter; another signature raises
                // NoSuchMethodException, caught below.
                Method m = object.getClass().getDeclaredMethod(methodName, Message.class);
                m.setAccessible(true);
                m.invoke(object, msg);
            } catch (Exception e) {
                e.printStackTrace();
                if(e!=null){
                	// An exception thrown inside the target arrives wrapped and may carry a null
                	// message, in which case only the stack trace is printed.
                	String msgStr = e.getMessage();
                	if(msgStr!=null){
                		Log.e("ddd", msgStr);
                		System.out.println(msgStr);
                	}
                }
            }
        }
    }
}
