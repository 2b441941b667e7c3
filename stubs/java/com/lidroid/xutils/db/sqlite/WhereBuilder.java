/*
 * Stand-in for xUtils 2's WhereBuilder: builds a WHERE clause of "column op ?" terms joined by AND, with the
 * values kept apart as bound arguments (booleans as 1/0, dates as millis). "= null" becomes IS NULL.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	private WhereBuilder() {
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().append("AND", columnName, op, value);
	}

	WhereBuilder append(String joiner, String columnName, String op, Object value) {
		if (sql.length() > 0) {
			sql.append(' ').append(joiner).append(' ');
		}
		sql.append(columnName);
		if (value == null && "=".equals(op)) {
			sql.append(" IS NULL");
		} else if (value == null && ("!=".equals(op) || "<>".equals(op))) {
			sql.append(" IS NOT NULL");
		} else {
			sql.append(' ').append(op).append(" ?");
			if (value instanceof Boolean) {
				args.add(((Boolean) value) ? "1" : "0");
			} else if (value instanceof Date) {
				args.add(String.valueOf(((Date) value).getTime()));
			} else {
				args.add(String.valueOf(value));
			}
		}
		return this;
	}

	/** The clause with "?" placeholders (read by DbUtils). */
	public String getSql() {
		return sql.toString();
	}

	/** The bound arguments, in placeholder order (read by DbUtils). */
	public String[] getArgs() {
		return args.toArray(new String[args.size()]);
	}
}
