package com.garretra.active.listener;

/**
 * Each callback receives a result string and an integer result code.
 */
public interface Listener {
	/**
	 * When success
	 */
	public void onSuccess(String ret, int code);
	/**
	 * when failure
	 */
	public void onFailure(String ret, int code);
}
