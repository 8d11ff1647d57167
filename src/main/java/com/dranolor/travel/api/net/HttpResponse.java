/*
 * Reads headers and body straight from the connected HttpURLConnection that HttpRequest hands
 * over; because the constructor is package-private, only this package creates one.
 */
package com.dranolor.travel.api.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The answer to an HttpRequest: its headers and body.
 */
public class HttpResponse {

    private final HttpURLConnection mConnection;

    HttpResponse(HttpURLConnection connection) {
        mConnection = connection;
    }

    public String getHeader(String name) {
        return mConnection.getHeaderField(name);
    }

    public InputStream getInputStream() throws IOException {
        return mConnection.getInputStream();
    }
}
