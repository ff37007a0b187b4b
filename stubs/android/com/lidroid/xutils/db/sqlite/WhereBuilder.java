/*
 * Stand-in for xUtils' WhereBuilder: a WHERE clause whose values go as ? parameters.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
	private final StringBuilder sql = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	public static WhereBuilder b(String columnName, String op, Object value) {
		WhereBuilder builder = new WhereBuilder();
		builder.sql.append('"').append(columnName).append("\" ").append(op).append(" ?");
		// A null value becomes the text "null" here; xUtils writes IS NULL for it.
		builder.args.add(String.valueOf(value));
		return builder;
	}

	WhereBuilder and(WhereBuilder other) {
		sql.append(" AND (").append(other.sql).append(')');
		args.addAll(other.args);
		return this;
	}

	public String[] getArgs() {
		return args.toArray(new String[0]);
	}

	@Override
	public String toString() {
		return sql.toString();
	}
}
