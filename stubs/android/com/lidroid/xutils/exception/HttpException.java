/*
 * Stand-in for xUtils' HttpException: a request that failed or got a non-2xx answer.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
