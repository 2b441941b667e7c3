/*
 * Two shared integer state codes for the settings package, 1 and 2.
 */
package com.garretra.setting.config;

public interface SettingConstants {

	public final static int STATE_ONE = 1;

	public final static int STATE_TWO = 2;

}
