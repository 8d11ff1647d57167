/*
 * Opens a new HttpURLConnection to the held URL on every head() or get() call, sets the method,
 * connects and wraps the connection in an HttpResponse.
 */
package com.dranolor.travel.api.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A plain HTTP request to one URL (HEAD or GET).
 */
public class HttpRequest {

    private final URL mUrl;

    public HttpRequest(URL url) {
        mUrl = url;
    }

    public HttpResponse head() throws IOException {
        return open("HEAD");
    }

    public HttpResponse get() throws IOException {
        return open("GET");
    }

    private HttpResponse open(String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
        connection.setRequestMethod(method);
        // If connecting fails, the IOException is thrown here and no HttpResponse is created.
        connection.connect();
        return new HttpResponse(connection);
    }
}
