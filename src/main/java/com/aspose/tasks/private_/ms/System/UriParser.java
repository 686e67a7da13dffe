/*
 * Keeps per-scheme URI parser settings, a scheme name and default port, in a shared table keyed by
 * scheme name. lookupParser lowercases the requested name with the invariant culture and reads the
 * table, which initSchemes builds lazily on first use from a fixed list of schemes and default
 * ports (-1 where none is given). registerScheme decides which instance is stored, then calls the
 * onRegister hook, which does nothing here. The two regular expressions split a URI and its
 * authority part into capture groups.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.UriFormatException;
import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.regex.Regex;

public class UriParser {
    static Object schemeLock = new Object();
    /**
     * Volatile, so a table published under schemeLock is seen by threads that read it without the
     * lock.
     */
    static volatile Hashtable schemeTable;
    String scheme;
    private int port;
    /**
     * Groups are 2 scheme, 4 authority, 5 path, 7 query without '?', and 9 fragment without '#'.
     * Every part may be empty, so the match always succeeds from the start of the input.
     */
    static Regex uriPattern = new Regex(
            "^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?", 0);
    /**
     * Groups are 2 user info before '@', 3 host and 5 port digits. The lazy host group leaves a
     * trailing colon and digits to the port group, so "user@host:8080" gives user, host and 8080.
     */
    static Regex authorityPattern = new Regex(
            "^(([^@]+)@)?(.*?)(:([0-9]+))?$");

    protected UriParser() {
    }

    /**
     * Reports through exc[0] instead of throwing. It stores null when the scheme matches
     * schemeKind's scheme or this parser's scheme is "*", and a new UriFormatException otherwise.
     */
    void validateScheme(UriSchemeKind schemeKind, UriFormatException[] exc) {
        if (StringHelper.areEqual(schemeKind.getScheme(), scheme) || "*".equals(scheme)) {
            exc[0] = null;
        } else {
            exc[0] = new UriFormatException("The argument Uri's scheme does not match");
        }
    }

    protected void onRegister(String schemeName, int defaultPort) {
    }

    void setScheme(String value) {
        scheme = value;
    }

    int getPort() {
        return port;
    }

    void setPort(int value) {
        port = value;
    }

    /**
     * The table is filled outside the lock and published only if no other thread has done so
     * first. Concurrent first calls may each build a table, but only one is kept.
     */
    private static void initSchemes() {
        if (null != schemeTable) {
            return;
        }
        Hashtable table = new Hashtable();
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeFile, -1);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeFtp, 21);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeGopher, 70);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeHttp, 80);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeHttps, 443);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeMailto, 25);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeNetPipe, -1);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeNetTcp, -1);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeNews, -1);
        registerScheme(table, new GenericUriParser(), UriSchemeKind.uriSchemeNntp, 119);
        registerScheme(table, new GenericUriParser(), "ldap", 389);

        synchronized (schemeLock) {
            if (null == schemeTable) {
                schemeTable = table;
            }
        }
    }

    private static void registerScheme(Hashtable table, UriParser p, String schemeName, int defaultPort) {
        p.setScheme(schemeName);
        p.setPort(defaultPort);

        // A SpecialUriParser is stored as passed. Any other parser is replaced in the table by a
        // fresh GenericUriParser with the same scheme and port, while onRegister is still called
        // on the original.
        if (p instanceof SpecialUriParser) {
            table.add(schemeName, p);
        } else {
            GenericUriParser sp = new GenericUriParser();
            sp.setScheme(schemeName);
            sp.setPort(defaultPort);
            table.add(schemeName, sp);
        }
        p.onRegister(schemeName, defaultPort);
    }

    static UriParser lookupParser(String schemeName) {
        // A null scheme returns null before the table is ever built.
        if (null == schemeName)
            return null;

        initSchemes();

        schemeName = StringHelper.toLower(schemeName, CultureInfo.getInvariantCulture());
        return (UriParser) schemeTable.get(schemeName);
    }

}
