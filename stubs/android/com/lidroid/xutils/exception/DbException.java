/*
 * Stand-in for xUtils' DbException: wraps the SQLite error of a DbUtils call.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {
	public DbException(Throwable cause) {
		super(cause);
	}
}
