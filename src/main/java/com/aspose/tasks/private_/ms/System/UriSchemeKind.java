/*
 * Names the known URI schemes as lower-case string constants and wraps one scheme string as a
 * value object.
 */
package com.aspose.tasks.private_.ms.System;

/**
 * A URI scheme: the names of the schemes UriParser knows, and a scheme as a value.
 */
public class UriSchemeKind {
    public static final String uriSchemeFile = "file";
    public static final String uriSchemeFtp = "ftp";
    public static final String uriSchemeGopher = "gopher";
    public static final String uriSchemeHttp = "http";
    public static final String uriSchemeHttps = "https";
    public static final String uriSchemeMailto = "mailto";
    public static final String uriSchemeNetPipe = "net.pipe";
    public static final String uriSchemeNetTcp = "net.tcp";
    public static final String uriSchemeNews = "news";
    public static final String uriSchemeNntp = "nntp";

    private final String scheme;

    public UriSchemeKind(String scheme) {
        // The scheme is kept exactly as given; it is not checked against the constants, so any
        // string, even null, is accepted.
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
