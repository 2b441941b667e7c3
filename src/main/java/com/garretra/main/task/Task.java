/*
 * Declares one run operation that takes no arguments and returns nothing.
 */
package com.garretra.main.task;

public interface Task {
    public void run();
}
