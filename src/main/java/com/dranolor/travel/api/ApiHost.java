package com.dranolor.travel.api;

/**
 * The one setting that points the app's API at another server: the system property
 * "travel.api.base" (e.g. http://127.0.0.1:8080/). Set, every API URL keeps its path and takes that
 * server's scheme, host and port; unset, the URLs stay as written.
 */
public class ApiHost {

    /**
     * Read once, when the class loads; setting the property later changes nothing.
     */
    private static final String LOCAL_BASE = System.getProperty("travel.api.base");

    public static String toLocal(String url) {
        if (LOCAL_BASE == null || LOCAL_BASE.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        String base = LOCAL_BASE.endsWith("/") ? LOCAL_BASE : LOCAL_BASE + "/";
        // A URL with no path maps to the base itself.
        return path < 0 ? base : base + url.substring(path + 1);
    }
}
