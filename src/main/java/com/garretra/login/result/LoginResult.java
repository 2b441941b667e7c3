/*
 * Four login outcomes: success, not registered, wrong password, general failure.
 */
package com.garretra.login.result;

public enum LoginResult {

	LOGIN_SUCCESS, LOGIN_NO_REG, LOGIN_WRONG_PW, LOGIN_FAIL;

}
