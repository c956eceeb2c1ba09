package com.dd.midp.slicklotto;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import unnamed.ap;

/**
 * Opens the pages of the HTML view: file:///name from the MIDlet's jar, http:// addresses through Connector.
 */
public final class UrlChecker implements ap {
    /**
     * Returns the jar path of a file:/// address, an http:// address as it is, and null for any other address.
     */
    static String resolve(String url) {
        if (url == null) {
            return null;
        } else if (url.startsWith("file:///")) {
            return url.substring("file://".length());
        } else if (url.startsWith("http://")) {
            return url;
        }
        return null;
    }

    public InputStream a(String url) throws IOException {
        String resolved = resolve(url);
        if (resolved == null) {
            throw new IOException("Cannot open " + url);
        } else if (resolved.startsWith("/")) {
            InputStream in = getClass().getResourceAsStream(resolved);
            if (in == null) {
                throw new IOException("No file " + resolved);
            }
            return in;
        }
        HttpConnection connection = (HttpConnection) Connector.open(resolved);
        int status = connection.getResponseCode();
        if (status != HttpConnection.HTTP_OK) {
            connection.close();
            throw new IOException("HTTP " + status + " from " + resolved);
        }
        // The stream is read after this returns; closing the connection here would close it too.
        return connection.openInputStream();
    }
}
