package com.valsafen.mednoteforms.connect;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * Builds the HttpClient for the upload screens. HTTPS goes through the JVM's default SSL socket
 * factory, so it trusts what the system trust store holds.
 */
public class SugarHttpsClient {

    public DefaultHttpClient getNewHttpClient() {
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
        registry.register(new Scheme("https", 443, SSLSocketFactory.getSystemSocketFactory()));
        return new DefaultHttpClient(new PoolingClientConnectionManager(registry));
    }
}
