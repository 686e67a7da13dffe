/*
 * Holds a fixed table of code page rows. Each row ties a numeric code page to a fallback code
 * page, a web name, a Java charset name and capability flags. Lookup by number scans the table and
 * returns the first match. getAll hands out a copy of the array, and every row is immutable. The
 * body, header and encoding name getters all return the web name.
 */
package com.aspose.tasks.private_.encoding;

/**
 * One row of the code page table: the number, the names Encoding looks it up by and the Java
 * charset that does the work.
 */
public final class CodePageInfo {

    /**
     * Capability bits that are combined into each row's flags. Each bit is tested by one of the is
     * getters.
     */
    private static final int MAIL_NEWS_SAVE = 1;
    private static final int BROWSER_DISPLAY = 2;
    private static final int BROWSER_SAVE = 4;
    private static final int SINGLE_BYTE = 8;
    /**
     * All four bits. The Windows, ISO-8859, KOI8 and US-ASCII rows use it.
     */
    private static final int WINDOWS = MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE | SINGLE_BYTE;

    /**
     * Arguments in order: code page, fallback code page, web name, Java charset name, flags. Each
     * code page number appears once, so row order only sets the order that getAll reports.
     */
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
        // The other code pages Encoding's name table maps to that have a JDK charset
        new CodePageInfo(37, 1252, "IBM037", "IBM037", SINGLE_BYTE),
        new CodePageInfo(437, 1252, "IBM437", "IBM437", SINGLE_BYTE),
        new CodePageInfo(500, 1252, "IBM500", "IBM500", SINGLE_BYTE),
        new CodePageInfo(850, 1252, "ibm850", "IBM850", SINGLE_BYTE),
        new CodePageInfo(852, 1250, "ibm852", "IBM852", SINGLE_BYTE),
        new CodePageInfo(855, 1251, "IBM855", "IBM855", SINGLE_BYTE),
        new CodePageInfo(857, 1254, "ibm857", "IBM857", SINGLE_BYTE),
        new CodePageInfo(858, 1252, "IBM00858", "IBM00858", SINGLE_BYTE),
        new CodePageInfo(860, 1252, "IBM860", "IBM860", SINGLE_BYTE),
        new CodePageInfo(861, 1252, "ibm861", "IBM861", SINGLE_BYTE),
        new CodePageInfo(862, 1255, "DOS-862", "IBM862", SINGLE_BYTE),
        new CodePageInfo(863, 1252, "IBM863", "IBM863", SINGLE_BYTE),
        new CodePageInfo(864, 1256, "IBM864", "IBM864", SINGLE_BYTE),
        new CodePageInfo(865, 1252, "IBM865", "IBM865", SINGLE_BYTE),
        new CodePageInfo(866, 1251, "cp866", "IBM866", SINGLE_BYTE),
        new CodePageInfo(869, 1253, "ibm869", "IBM869", SINGLE_BYTE),
        new CodePageInfo(870, 1250, "IBM870", "IBM870", SINGLE_BYTE),
        new CodePageInfo(874, 874, "windows-874", "x-windows-874", WINDOWS),
        new CodePageInfo(932, 932, "shift_jis", "windows-31j", MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE),
        new CodePageInfo(936, 936, "gb2312", "GBK", MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE),
        new CodePageInfo(949, 949, "ks_c_5601-1987", "x-windows-949", MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE),
        new CodePageInfo(1026, 1254, "IBM1026", "IBM1026", SINGLE_BYTE),
        new CodePageInfo(1140, 1252, "IBM01140", "IBM01140", SINGLE_BYTE),
        new CodePageInfo(1141, 1252, "IBM01141", "IBM01141", SINGLE_BYTE),
        new CodePageInfo(1142, 1252, "IBM01142", "IBM01142", SINGLE_BYTE),
        new CodePageInfo(1143, 1252, "IBM01143", "IBM01143", SINGLE_BYTE),
        new CodePageInfo(1144, 1252, "IBM01144", "IBM01144", SINGLE_BYTE),
        new CodePageInfo(1145, 1252, "IBM01145", "IBM01145", SINGLE_BYTE),
        new CodePageInfo(1146, 1252, "IBM01146", "IBM01146", SINGLE_BYTE),
        new CodePageInfo(1147, 1252, "IBM01147", "IBM01147", SINGLE_BYTE),
        new CodePageInfo(1148, 1252, "IBM01148", "IBM01148", SINGLE_BYTE),
        new CodePageInfo(1149, 1252, "IBM01149", "IBM01149", SINGLE_BYTE),
        new CodePageInfo(20273, 1252, "IBM273", "IBM273", SINGLE_BYTE),
        new CodePageInfo(20277, 1252, "IBM277", "IBM277", SINGLE_BYTE),
        new CodePageInfo(20278, 1252, "IBM278", "IBM278", SINGLE_BYTE),
        new CodePageInfo(20280, 1252, "IBM280", "IBM280", SINGLE_BYTE),
        new CodePageInfo(20284, 1252, "IBM284", "IBM284", SINGLE_BYTE),
        new CodePageInfo(20285, 1252, "IBM285", "IBM285", SINGLE_BYTE),
        new CodePageInfo(20290, 932, "IBM290", "IBM290", SINGLE_BYTE),
        new CodePageInfo(20297, 1252, "IBM297", "IBM297", SINGLE_BYTE),
        new CodePageInfo(20420, 1256, "IBM420", "IBM420", SINGLE_BYTE),
        new CodePageInfo(20424, 1255, "IBM424", "IBM424", SINGLE_BYTE),
        new CodePageInfo(20838, 874, "IBM-Thai", "IBM-Thai", SINGLE_BYTE),
        new CodePageInfo(20866, 1251, "koi8-r", "KOI8-R", WINDOWS),
        new CodePageInfo(20871, 1252, "IBM871", "IBM871", SINGLE_BYTE),
        new CodePageInfo(21866, 1251, "koi8-u", "KOI8-U", WINDOWS),
        new CodePageInfo(28592, 1250, "iso-8859-2", "ISO-8859-2", WINDOWS),
        new CodePageInfo(28593, 1254, "iso-8859-3", "ISO-8859-3", WINDOWS),
        new CodePageInfo(28594, 1257, "iso-8859-4", "ISO-8859-4", WINDOWS),
        new CodePageInfo(28595, 1251, "iso-8859-5", "ISO-8859-5", WINDOWS),
        new CodePageInfo(28596, 1256, "iso-8859-6", "ISO-8859-6", WINDOWS),
        new CodePageInfo(28597, 1253, "iso-8859-7", "ISO-8859-7", WINDOWS),
        new CodePageInfo(28598, 1255, "iso-8859-8", "ISO-8859-8", WINDOWS),
        new CodePageInfo(28599, 1254, "iso-8859-9", "ISO-8859-9", WINDOWS),
        new CodePageInfo(28605, 1252, "iso-8859-15", "ISO-8859-15", WINDOWS),
        new CodePageInfo(50225, 949, "iso-2022-kr", "ISO-2022-KR", MAIL_NEWS_SAVE),
        new CodePageInfo(51932, 932, "euc-jp", "EUC-JP", MAIL_NEWS_SAVE | BROWSER_DISPLAY | BROWSER_SAVE),
        new CodePageInfo(51936, 936, "EUC-CN", "GB2312", 0),
        new CodePageInfo(51949, 949, "euc-kr", "EUC-KR", MAIL_NEWS_SAVE),
    };

    private final int codePage;
    /**
     * The code page to use in place of this one. The Unicode rows use 1200, most others use a
     * Windows page, and some name themselves.
     */
    private final int fallbackCodePage;
    /**
     * The lookup name. It is also returned as the body, header and encoding name.
     */
    private final String webName;
    /**
     * Differs from the web name in some rows, for example shift_jis maps to windows-31j and gb2312
     * to GBK.
     */
    private final String charsetName;
    /**
     * Bitwise OR of the capability constants. It is 0 for rows with no capability, such as utf-32.
     */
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
        // A linear scan on every call. No index is kept.
        for (CodePageInfo info : all) {
            if (info.codePage == codePage) {
                return info;
            }
        }
        // Unknown numbers, including zero and negatives, give null rather than an exception, so
        // callers must check for null.
        return null;
    }

    public static CodePageInfo[] getAll() {
        // A shallow copy, so callers may reorder the returned array without affecting the table.
        // The rows themselves are shared, and their fields are final.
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
        // For example, utf-8's flags are 1 | 2 | 4 = 7, so this getter and the two browser getters
        // return true, and isSingleByte returns false.
        return (flags & MAIL_NEWS_SAVE) != 0;
    }

    public boolean isBrowserDisplay() {
        return (flags & BROWSER_DISPLAY) != 0;
    }

    public boolean isSingleByte() {
        // True for the rows with WINDOWS or SINGLE_BYTE flags. The UTF, Big5 and multibyte East
        // Asian rows leave this bit clear.
        return (flags & SINGLE_BYTE) != 0;
    }

    public boolean isBrowserSave() {
        return (flags & BROWSER_SAVE) != 0;
    }

    /** The table's encodings are shared instances, so each is marked read-only. */
    public boolean isReadOnly() {
        return true;
    }
}
