// Stand-in for httpclient's SchemeRegistryFactory (org.apache.http.impl.conn), built as the device's Apache
// client (org.apache.http.legacy) builds its schemes: https through the platform's SSLSocketFactory, given as a
// (layered) SocketFactory. Under Robolectric that class comes from the framework jar, an older one that
// httpclient 4.5's own factory can't register as a SchemeSocketFactory.
package org.apache.http.impl.conn;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;

@SuppressWarnings("deprecation")
public final class SchemeRegistryFactory {

	public static SchemeRegistry createDefault() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		return registry;
	}
}
