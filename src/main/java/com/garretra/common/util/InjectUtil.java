/*
 * Fills fields marked with @FieldBinding with the view whose id is the annotation value, looked up
 * on the target Activity or support Fragment.
 */
package com.garretra.common.util;

import java.lang.reflect.Field;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.garretra.common.annotation.FieldBinding;

/**
 * 根据 @FieldBinding 注解为 Activity / Fragment 的字段注入 View
 */
public class InjectUtil {

	public static void injectView(Object target) {
		// getDeclaredFields covers only the target's own class, so annotated fields inherited from
		// a superclass are not filled.
		for (Field field : target.getClass().getDeclaredFields()) {
			FieldBinding binding = field.getAnnotation(FieldBinding.class);
			if (binding == null) {
				continue;
			}
			// For a Fragment, call this after its view exists; otherwise findView returns null and
			// the field is set to null.
			View view = findView(target, binding.value());
			try {
				field.setAccessible(true);
				field.set(target, view);
			} catch (Exception e) {
				// A failed set is only logged, and the loop goes on with the next field.
				Log.e("InjectUtil", "inject " + field.getName() + " failed", e);
			}
		}
	}

	private static View findView(Object target, int id) {
		if (target instanceof Activity) {
			return ((Activity) target).findViewById(id);
		}
		// getView is null before the fragment's view is created, hence the check.
		if (target instanceof Fragment && ((Fragment) target).getView() != null) {
			return ((Fragment) target).getView().findViewById(id);
		}
		return null;
	}
}
