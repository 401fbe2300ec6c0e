// Stand-in for xUtils' ViewUtils (com.lidroid.xutils): fills the @ViewInject(id) fields of an
// Activity, or of any object from a given view, by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

	public static void inject(Activity activity) {
		injectFields(activity, activity.getWindow().getDecorView());
	}

	public static void inject(Object handler, View view) {
		injectFields(handler, view);
	}

	/**
	 * Event annotation methods are not bound here, unlike xUtils.
	 */
	private static void injectFields(Object handler, View root) {
		for (Field field : handler.getClass().getDeclaredFields()) {
			ViewInject viewInject = field.getAnnotation(ViewInject.class);
			if (viewInject == null)
				continue;
			try {
				field.setAccessible(true);
				field.set(handler, root.findViewById(viewInject.value()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException("cannot inject " + field.getName(), e);
			}
		}
	}
}
