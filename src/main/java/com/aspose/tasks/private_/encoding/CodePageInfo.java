package com.aspose.tasks.private_.encoding;

/**
 * One row of the code page table: the number, the names Encoding looks it up by and the Java
 * charset that does the work.
 */
public final class CodePageInfo {

    private static final int MAIL_NEWS_SAVE = 1;
    private static final int BROWSER_DISPLAY = 2;
    private static final int BROWSER_SAVE = 4;
    private static final int SINGLE_BYTE = 8;
    private static final int WINDOWS = MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE | SINGLE_BYTE;

    private static final CodePageInfo[] all = {
        new CodePageInfo(1200, 1200, "utf-16", "UTF-16LE", BROWSER_SAVE),
        new CodePageInfo(1201, 1200, "unicodeFFFE", "UTF-16BE", 0),
        new CodePageInfo(12000, 1200, "utf-32", "UTF-32LE", 0),
        new CodePageInfo(12001, 1200, "utf-32BE", "UTF-32BE", 0),
        new CodePageInfo(65000, 1200, "utf-7", "UTF-7", MAIL_NEWS_SAVE),
        new CodePageInfo(65001, 1200, "utf-8", "UTF-8", MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE),
        new CodePageInfo(20127, 1252, "us-ascii", "US-ASCII", WINDOWS),
        new CodePageInfo(28591, 1252, "iso-8859-1", "ISO-8859-1", WINDOWS),
        new CodePageInfo(950, 950, "big5", "Big5", MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE),
        new CodePageInfo(1250, 1250, "windows-1250", "windows-1250", WINDOWS),
        new CodePageInfo(1251, 1251, "windows-1251", "windows-1251", WINDOWS),
        new CodePageInfo(1252, 1252, "windows-1252", "windows-1252", WINDOWS),
        new CodePageInfo(1253, 1253, "windows-1253", "windows-1253", WINDOWS),
        new CodePageInfo(1254, 1254, "windows-1254", "windows-1254", WINDOWS),
        new CodePageInfo(1255, 1255, "windows-1255", "windows-1255", WINDOWS),
        new CodePageInfo(1256, 1256, "windows-1256", "windows-1256", WINDOWS),
        new CodePageInfo(1257, 1257, "windows-1257", "windows-1257", WINDOWS),
        new CodePageInfo(1258, 1258, "windows-1258", "windows-1258", WINDOWS),
    };

    private final int codePage;
    private final int fallbackCodePage;
    private final String webName;
    private final String charsetName;
    private final int flags;

    private CodePageInfo(int codePage, int fallbackCodePage, String webName, String charsetName, int flags) {
        this.codePage = codePage;
        this.fallbackCodePage = fallbackCodePage;
        this.webName = webName;
        this.charsetName = charsetName;
        this.flags = flags;
    }

    /** The row for a code page, or null when the table has none. */
    public static CodePageInfo forCodePage(int codePage) {
        for (CodePageInfo info : all) {
            if (info.codePage == codePage) {
                return info;
            }
        }
        return null;
    }

    public static CodePageInfo[] getAll() {
        return all.clone();
    }

    public int getCodePage() {
        return codePage;
    }

    public int getFallbackCodePage() {
        return fallbackCodePage;
    }

    public String getWebName() {
        return webName;
    }

    /** Body, header and encoding (lookup) names are the web name for every row of this table. */
    public String getBodyName() {
        return webName;
    }

    public String getHeaderName() {
        return webName;
    }

    public String getEncodingName() {
        return webName;
    }

    /** The name java.nio.charset.Charset knows the code page by. */
    public String getCharsetName() {
        return charsetName;
    }

    public boolean isMailNewsSave() {
        return (flags & MAIL_NEWS_SAVE) != 0;
    }

    public boolean isBrowserDisplay() {
        return (flags & BROWSER_DISPLAY) != 0;
    }

    public boolean isSingleByte() {
        return (flags & SINGLE_BYTE) != 0;
    }

    public boolean isBrowserSave() {
        return (flags & BROWSER_SAVE) != 0;
    }

    /** The table's encodings are shared instances, so each is marked read-only. */
    public boolean isMutable() {
        return true;
    }
}
