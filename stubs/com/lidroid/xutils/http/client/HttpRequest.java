// Stand-in for xUtils' HttpRequest (com.lidroid.xutils): only its HttpMethod enum is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only GET and POST here, unlike xUtils, which also has PUT, DELETE and more.
		 */
		GET, POST
	}
}
