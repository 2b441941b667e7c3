/*
 * Tests a name against a regular expression compiled on each call: isNotChineseName returns the
 * negation of whether the pattern is found anywhere in the name, and checkModifyMemberName returns
 * the plain result.
 */
package com.garretra.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 姓名格式检验
 */

public class NameUtils {

	// 对名字是中文姓名进行验证
	public static boolean isNotChineseName(String name) {
		Matcher m = Pattern.compile("").matcher(name);
		return !m.find();
	}
	
	public static boolean checkModifyMemberName(String name){
		Matcher m = Pattern.compile("").matcher(name);
		return m.find();
	}

}
