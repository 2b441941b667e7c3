package com.garretra.active.listener;

/**
 * Each callback receives the message id and its position in the list.
 */
public interface MessageListener {
	/**
	 * When a message is tapped
	 */
	public void onMessageClick(String messageId, int position);
	/**
	 * When a message is long-pressed
	 */
	public void onMessageLongClick(String messageId, int position);
}
