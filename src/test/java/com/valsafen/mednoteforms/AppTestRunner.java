package com.valsafen.mednoteforms;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * android-all 35 carries 14 old org.apache.http classes (conn.ssl.SSLSocketFactory, params.HttpParams, ...),
 * and Robolectric's sandbox prefers android-all over the class path, so DefaultHttpClient from httpclient 4.5
 * would meet Android's SSLSocketFactory (IncompatibleClassChangeError ... SchemeSocketFactory).
 * Load all of org.apache.http.* from the ordinary class path (httpclient/httpcore/httpmime jars) instead,
 * and the backend stand-in (stubs.backend) too, so that one server serves every sandbox of the JVM.
 *
 * InstrumentationConfiguration.equals()/hashCode() ignore packagesToNotAcquire, so Robolectric would reuse a
 * sandbox made for a plain RobolectricTestRunner test; the doNotAcquireClass entries (which equals() does
 * compare) give this runner its own sandbox. Best: let every test in the project use this runner.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static final String[] ANDROID_ALL_APACHE_HTTP_STUBS = {
        "org.apache.http.conn.ConnectTimeoutException",
        "org.apache.http.conn.scheme.HostNameResolver",
        "org.apache.http.conn.scheme.LayeredSocketFactory",
        "org.apache.http.conn.scheme.SocketFactory",
        "org.apache.http.conn.ssl.AbstractVerifier",
        "org.apache.http.conn.ssl.AllowAllHostnameVerifier",
        "org.apache.http.conn.ssl.AndroidDistinguishedNameParser",
        "org.apache.http.conn.ssl.BrowserCompatHostnameVerifier",
        "org.apache.http.conn.ssl.SSLSocketFactory",
        "org.apache.http.conn.ssl.StrictHostnameVerifier",
        "org.apache.http.conn.ssl.X509HostnameVerifier",
        "org.apache.http.params.CoreConnectionPNames",
        "org.apache.http.params.HttpConnectionParams",
        "org.apache.http.params.HttpParams",
    };

    public AppTestRunner(Class<?> testClass) throws InitializationError { super(testClass); }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                        .doNotAcquirePackage("org.apache.http.")
                        .doNotAcquirePackage("stubs.backend.");
        for (String c : ANDROID_ALL_APACHE_HTTP_STUBS) b.doNotAcquireClass(c);
        return b.build();
    }
}
