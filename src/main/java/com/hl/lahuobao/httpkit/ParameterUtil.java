/*
 * Flattens an object into xUtils request fields by reflection. For each field declared directly on
 * the object's class it calls the matching public getter, turns the result into a string with
 * String.valueOf, and adds it unless it is empty, "null" or "[]". Values whose class directly
 * extends BaseEntity are walked recursively, with dotted names such as cargo.address. The
 * method-aware overloads put fields in the body for POST and in the query string for any other
 * method; the two-argument overload always uses the body.
 */
package com.hl.lahuobao.httpkit;

import com.hl.lahuobao.entity.BaseEntity;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 另一个包含自定义的序列化工具类
 */
public class ParameterUtil {

	/**
	 * @method_description 自动序列化object对象中含有的参数
	 * @param object
	 */
	public static void getObjectValue(RequestParams params, Object object)
			throws Exception {

		if (object != null) {

			@SuppressWarnings("rawtypes")
			Class clz = object.getClass();

			// Every declared field, static ones included, needs a public getter named get plus the
			// capitalised field name. Otherwise getMethod throws NoSuchMethodException to the
			// caller, so a boolean field needs getX rather than isX.
			Field[] fields = clz.getDeclaredFields();
			for (Field f : fields) {
				Method m = object.getClass().getMethod(
						"get" + getMethodName(f.getName()));
				// A null getter result becomes the string "null", which the checks reject, so null
				// values never produce a parameter.
				if (m.invoke(object) == null || m.invoke(object).getClass() == null) {
					String val = String.valueOf(m.invoke(object));
					if (!val.equalsIgnoreCase("") && !val.equalsIgnoreCase("null") && !val.equalsIgnoreCase("[]")) {
						params.addBodyParameter(f.getName(), val);
					}
					continue;
				}
				// Recursion happens only when the value's immediate superclass is BaseEntity; a
				// deeper subclass is sent as a plain value through its toString.
				if (m.invoke(object).getClass().getSuperclass()
						.equals(BaseEntity.class)) {
					getObjectValue(HttpRequest.HttpMethod.POST, params, m.invoke(object), f.getName());
				} else {
					String val = String.valueOf(m.invoke(object));
					// At the top level, values that print as 0 are dropped as well, so a numeric
					// zero is never sent.
					if (!val.equalsIgnoreCase("0") && !val.equalsIgnoreCase("") && !val.equalsIgnoreCase("null") && !val.equalsIgnoreCase("[]")) {
						params.addBodyParameter(f.getName(), val);
					}
				}
			}
		}
	}

	/**
	 * Capitalises by shifting the first byte from a–z to A–Z. For "name", 'n' (110) - 'a' (97) +
	 * 'A' (65) = 78 = 'N', giving "Name". The shift is unconditional, so the name must start with
	 * a lowercase ASCII letter; an empty name throws ArrayIndexOutOfBoundsException.
	 */
	private static String getMethodName(String fildeName) throws Exception {
		byte[] items = fildeName.getBytes();
		items[0] = (byte) ((char) items[0] - 'a' + 'A');
		return new String(items);
	}

	// POST 的参数放在请求体里，其余放在查询字符串里
	private static void addParameter(HttpRequest.HttpMethod method, RequestParams params, String name, String val) {
		if (method.equals(HttpRequest.HttpMethod.POST))
			params.addBodyParameter(name, val);
		else
			params.addQueryStringParameter(name, val);
	}

	/**
	 * Recursive step. Each name is fieldName + "." + field name when fieldName is non-empty, and
	 * the prefix grows at each level: a city inside address inside cargo becomes
	 * cargo.address.city. Unlike the top-level overloads, it keeps values that print as 0.
	 */
	public static void getObjectValue(HttpRequest.HttpMethod method, RequestParams params, Object object,
			String fieldName) throws Exception {
		if (object != null) {

			@SuppressWarnings("rawtypes")
			Class clz = object.getClass();

			Field[] fields = clz.getDeclaredFields();
			for (Field f : fields) {
				Method m = object.getClass().getMethod(
						"get" + getMethodName(f.getName()));
				if (m.invoke(object) == null || m.invoke(object).getClass() == null) {

					String val = String.valueOf(m.invoke(object));
					if (!val.equalsIgnoreCase("") && !val.equalsIgnoreCase("null") && !val.equalsIgnoreCase("[]")) {

						if (fieldName != null && !fieldName.equalsIgnoreCase("")) {
							addParameter(method, params, fieldName + "." + f.getName(), val);
						} else {
							addParameter(method, params, f.getName(), val);
						}
					}
					continue;
				}
				if (m.invoke(object).getClass().getSuperclass()
						.equals(BaseEntity.class)) {
					getObjectValue(method, params, m.invoke(object), fieldName != null && !fieldName.equalsIgnoreCase("") ? fieldName + "." + f.getName() : f.getName());
				} else {
					String val = String.valueOf(m.invoke(object));
					if (!val.equalsIgnoreCase("") && !val.equalsIgnoreCase("null") && !val.equalsIgnoreCase("[]")) {

						if (fieldName != null && !fieldName.equalsIgnoreCase("")) {
							addParameter(method, params, fieldName + "." + f.getName(), val);
						} else {
							addParameter(method, params, f.getName(), val);
						}
					}
				}
			}
		}
	}

	/**
	 * @method_description 基于发送方式对参数进行序列化操作
	 * @param method
	 * @param params
	 * @param object
	 * @throws NoSuchMethodException
	 * @throws Exception
	 */

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void getObjectValue(HttpRequest.HttpMethod method, RequestParams params,
			Object object) throws NoSuchMethodException, Exception {

		// A null object adds nothing; HttpTool.send reaches this overload only with a non-null
		// object.
		if (object != null) {

			Class clz = object.getClass();

			Field[] fields = clz.getDeclaredFields();
			for (Field f : fields) {
				Method m = object.getClass().getMethod(
						"get" + getMethodName(f.getName()));
				if (m.invoke(object) == null || m.invoke(object).getClass() == null) {
					String val = String.valueOf(m.invoke(object));
					if (!val.equalsIgnoreCase("") && !val.equalsIgnoreCase("null") && !val.equalsIgnoreCase("[]")) {
						if (method.equals(HttpRequest.HttpMethod.POST)) {
							params.addBodyParameter(f.getName(), val);
							continue;
						}
						params.addQueryStringParameter(f.getName(), val);
					}
					continue;
				}

				if (m.invoke(object).getClass().getSuperclass()
						.equals(BaseEntity.class)) {
					getObjectValue(method, params, m.invoke(object), f.getName());
				} else {
					String val = String.valueOf(m.invoke(object));
					
					
					
					if (!val.equalsIgnoreCase("0") && !val.equalsIgnoreCase("") && !val.equalsIgnoreCase("null") && !val.equalsIgnoreCase("[]")) {
						if (method.equals(HttpRequest.HttpMethod.POST)) {
							params.addBodyParameter(f.getName(), val);
							continue;
						}
						params.addQueryStringParameter(f.getName(), val);
					}
				}
			}
		}
	}
}
