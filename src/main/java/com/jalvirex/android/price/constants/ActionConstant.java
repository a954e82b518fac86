/*
 * Integer result codes in which the second group aliases the first: SUCCESS equals OK, ERROR
 * equals SERVER_ERROR, CONNECTION_ERROR equals NETWORK_ERROR, and TIMEOUT_ERROR equals
 * INTERNAL_ERROR.
 */
package com.jalvirex.android.price.constants;

public interface ActionConstant {
	int OK = 0;
	int SERVER_ERROR = 1;
	int NETWORK_ERROR = 2;
	int USER_NOT_LOGIN = 3;
	int LOGIN_OTHER_PLACE = 4;
	int INTERNAL_ERROR = 5;
	int SUCCESS = 0;
	int ERROR = 1;
	int CONNECTION_ERROR = 2;
	int TIMEOUT_ERROR = 5;
}
