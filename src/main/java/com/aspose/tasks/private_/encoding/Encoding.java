/*
 * Maps code-page numbers and encoding names to shared encoding objects and converts between chars
 * and bytes through the java.nio Charset named by each object's CodePageInfo. Static tables built
 * once from CodePageInfo.getAll(), an alias list and a fixed name map turn a name into a code
 * page; getEncoding(int) then hands out one cached instance per code page, created lazily under a
 * single lock, with dedicated singletons for the Unicode, ASCII and Latin-1 pages. Byte and char
 * counts are found by really encoding or decoding the input, so each array-returning method runs
 * the conversion twice, once to size the result and once to fill it. getDecoder returns a stateful
 * decoder that carries incomplete byte sequences from one call to the next.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.ms.System.ArrayHelper;
import com.aspose.tasks.private_.ms.System.IDeepCloneable;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.TreeMap;

public class Encoding implements IDeepCloneable, Cloneable {

    /**
     * The next four flags are copied from CodePageInfo by the constructor and are not read again
     * in this class.
     */
    boolean isMailNewsSave = false;
    boolean isBrowserDisplay = false;
    boolean isSingleByte;
    boolean isBrowserSave;
    /**
     * Starts true; only the CodePageInfo constructor and deepClone change it.
     */
    private boolean readOnly = true;
    int codePage;
    int fallbackCodePage;
    String webName;
    String name;
    String bodyName;
    String headerName;
    /**
     * Resolved lazily by getCharset and reused for every later conversion on this instance.
     */
    private Charset charset = null;
    private EncoderFallback encoderFallback;
    private DecoderFallback decoderFallback;
    private CodePageInfo data;

    /**
     * Keyed by boxed code page; every read and write happens inside synchronized(lock), which the
     * singleton getters share with getEncoding(int).
     */
    private static HashMap codePageCache = new HashMap();
    private static Object lock = new Object();

    /**
     * Each singleton is volatile so the double-checked null tests in its getter see a fully built
     * object.
     */
    static volatile Encoding asciiInstance;
    static volatile Encoding utf16BeInstance;
    static volatile Encoding defaultInstance;
    static volatile Encoding utf7Instance;
    static volatile Encoding utf8Instance;
    static volatile Encoding utf8NoBomInstance;
    static volatile Encoding utf16LeInstance;
    static volatile Encoding latin1Instance;
    static volatile Encoding utf32LeInstance;
    static volatile Encoding utf32BeInstance;

    /**
     * Filled only by the static block, keyed by each CodePageInfo's code page; the fallback source
     * for code pages without a dedicated singleton.
     */
    private static final HashMap dataByCodePage = new HashMap();

    /**
     * All three name maps use a case-insensitive comparator, so "UTF-8" and "utf-8" find the same
     * entry.
     */
    private static final TreeMap codePageByName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static final TreeMap dataByWebName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static final TreeMap dataByCharsetName = new TreeMap(String.CASE_INSENSITIVE_ORDER);


    private static final char[] emptyChars = new char[0];

    // Each code page number is followed by the lower-case names (with '_' for '-') that map to it.
    private static final Object[] aliases = new Object[] {
        20127, "ascii", "us_ascii", "us", "ansi_x3.4_1968", "ansi_x3.4_1986", "cp367", "csascii", "ibm367", "iso_ir_6", "iso646_us", "iso_646.irv:1991",
        65000, "utf_7", "csunicode11utf7", "unicode_1_1_utf_7", "unicode_2_0_utf_7", "x_unicode_1_1_utf_7", "x_unicode_2_0_utf_7",
        65001, "utf_8", "unicode_1_1_utf_8", "unicode_2_0_utf_8", "x_unicode_1_1_utf_8", "x_unicode_2_0_utf_8",
        1200, "utf_16", "utf_16le", "ucs_2", "unicode", "iso_10646_ucs2",
        1201, "unicodefffe", "utf_16be",
        12000, "utf_32", "utf_32le", "ucs_4",
        12001, "utf_32be",
        28591, "iso_8859_1", "latin1",
    };

    protected Encoding()
    {
    }

    /**
     * Copies names, numbers and flags from the given CodePageInfo; fallbacks are not set here, so
     * they stay null unless a subclass or setFallbacks assigns them.
     */
    protected Encoding(CodePageInfo data)
    {
        if (data == null)
        {
            throw new ArgumentNullException("data");
        }
        this.data = data;
        this.headerName = data.getHeaderName();
        this.codePage = data.getCodePage();
        this.fallbackCodePage = data.getFallbackCodePage();
        this.webName = data.getWebName();
        this.bodyName = data.getBodyName();
        isMailNewsSave = this.data.isMailNewsSave();
        isBrowserDisplay = this.data.isBrowserDisplay();
        isSingleByte = this.data.isSingleByte();
        isBrowserSave = this.data.isBrowserSave();
        readOnly = this.data.isReadOnly();
    }

    /**
     * Looks up the CodePageInfo for the number, then picks fallbacks: the six Unicode pages get
     * the Unicode defaults, while every other page, ASCII included, gets the plain defaults.
     */
    protected Encoding(int codePage) {
        this(CodePageInfo.forCodePage(codePage));
        switch (codePage)
        {
            case 1200: 
            case 1201: 
            case 12000: 
            case 12001: 
            case 65000: 
            case 65001: 
                encoderFallback = EncoderFallback.getUnicodeDefault();
                decoderFallback = DecoderFallback.getUnicodeDefault();
                break;
            case 20127: 
            case 54936: 
                encoderFallback = EncoderFallback.getDefault();
                decoderFallback = DecoderFallback.getDefault();
                break;
            default: 
                encoderFallback = EncoderFallback.getDefault();
                decoderFallback = DecoderFallback.getDefault();
                break;
        }
    }

    /**
     * Returns the key unchanged, so exception messages carry the key text such as
     * "ArgRange_Array".
     */
    static String resourceText(String name)
    {
        return name;
    }

    
    public EncoderFallback getEncoderFallback()
    {
        return encoderFallback;
    }

    
    public DecoderFallback getDecoderFallback()
    {
        return decoderFallback;
    }

    
    /**
     * A null argument leaves that fallback as it was, so either one can be replaced alone.
     */
    void setFallbacks(DecoderFallback decoderFallback, EncoderFallback encoderFallback)
    {
        if (decoderFallback != null)
        {
            this.decoderFallback = decoderFallback;
        }
        if (encoderFallback != null)
        {
            this.encoderFallback = encoderFallback;
        }
    }

    
    /**
     * Decodes the whole array with the source encoding, then encodes the chars with the
     * destination; characters the destination cannot represent come out as the charset's
     * replacement bytes rather than raising an error.
     */
    public static byte[] convert(Encoding srcEncoding, Encoding dstEncoding, byte[] bytes)
    {
        if (srcEncoding == null)
        {
            throw new ArgumentNullException("srcEncoding");
        }
        if (dstEncoding == null)
        {
            throw new ArgumentNullException("dstEncoding");
        }
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        return dstEncoding.getBytes(srcEncoding.decodeToChars(bytes, 0, bytes.length));
    }
    
    /**
     * Two encodings are equal when their code pages match and both fallbacks compare equal through
     * ObjectHelper.areEqual; class and names are not compared.
     */
    @Override
    public boolean equals(Object value)
    {
        Encoding other = value instanceof Encoding ? (Encoding)value : null;
        return other != null && codePage == other.codePage && ObjectHelper.areEqual(getEncoderFallback(), other.getEncoderFallback()) && ObjectHelper.areEqual(getDecoderFallback(), other.getDecoderFallback());
    }

    
    /**
     * Counts by encoding the range with Charset.encode and measuring the output, so the cost
     * equals a full encode.
     */
    public int getByteCount(char[] chars, int index, int count)
    {
        CharBuffer buffer = CharBuffer.wrap(chars, index, count);
        return trimToRemaining(getCharset(this).encode(buffer)).length;
    }

    /**
     * Charset.encode returns a flipped buffer whose backing array may be larger than the encoded
     * bytes; when it is, the first remaining bytes are copied into an exactly sized array.
     */
    private byte[] trimToRemaining(ByteBuffer buffer) {
        byte[] array = buffer.array();
        int remaining = buffer.remaining();
        if (remaining == array.length) {
            return array;
        } else {
            byte[] trimmed = new byte[remaining];
            System.arraycopy(array, 0, trimmed, 0, remaining);
            return trimmed;
        }
    }

    
    /**
     * An empty string returns 0 without touching the charset.
     */
    public int getByteCount(String s)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        if (s.length() == 0)
        {
            return 0;
        }
        else {
            char[] chars = StringHelper.toCharArray(s);
            return getByteCount(chars, 0, chars.length);
        }
    }

    
    /**
     * Writes the encoded bytes starting at byteIndex; bytes must have room for all of them, since
     * ByteBuffer.get throws when the destination range is too short. The returned limit equals the
     * encoded length because the buffer starts at position 0.
     */
    public int getBytes(char[] chars, int index, int count, byte[] bytes, int byteIndex) {
        CharBuffer buffer = CharBuffer.wrap(chars, index, count);
        ByteBuffer byteBuffer = getCharset(this).encode(buffer);
        return byteBuffer.get(bytes, byteIndex, byteBuffer.remaining()).limit();
        
    }

    
    /**
     * Validates both ranges before encoding; the charCount test is written as charIndex > length -
     * charCount so the sum cannot overflow. Example: a 5-char string with charIndex 3 and
     * charCount 3 gives 3 > 2 and throws.
     */
    public int getBytes(String s, int charIndex, int charCount,  byte[] bytes, int byteIndex)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        if (charIndex < 0 || charIndex > s.length())
        {
            throw new ArgumentOutOfRangeException("charIndex", resourceText("ArgRange_Array"));
        }
        if (charCount < 0 || charIndex > s.length() - charCount)
        {
            throw new ArgumentOutOfRangeException("charCount", resourceText("ArgRange_Array"));
        }
        if (byteIndex < 0 || byteIndex > bytes.length)
        {
            throw new ArgumentOutOfRangeException("byteIndex", resourceText("ArgRange_Array"));
        }
        // Nothing to encode or no room left returns 0; otherwise the six-argument overload is
        // capped at the space remaining after byteIndex and throws if the output is longer.
        if (charCount == 0 || bytes.length == byteIndex)
        {
            return 0;
        }
        return getBytes(StringHelper.toCharArray(s), charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex);
    }

    
    public byte[] getBytes(String s)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        if (s.length() == 0)
        {
            return new byte[0];
        }
        // Sizes the array with a full encode first, so the bytes are produced twice.
        int byteCount = getByteCount(s);
        if (byteCount == 0)
        {
            return new byte[0];
        }
        char[] chars = StringHelper.toCharArray(s);
        byte[] bytes = new byte[byteCount];
        getBytes(chars, 0, chars.length, bytes, 0, byteCount);
        return bytes;
    }

    
    /**
     * Encodes twice: once in getByteCount to size the array, then again to fill it.
     */
    public byte[] encodeChars(char[] chars, int index, int count)
    {
        byte[] bytes = new byte[getByteCount(chars, index, count)];

        getBytes(chars, index, count, bytes, 0);
        return bytes;
    }

    
    public byte[] getBytes(char[] chars)
    {
        byte[] bytes = new byte[getByteCount(chars, 0, chars.length)];

        getBytes(chars, 0, chars.length, bytes, 0);
        return bytes;
    }

    
    /**
     * Decodes into a scratch buffer of count chars and returns how many chars came out; a count of
     * 0 returns early without creating a decoder.
     */
    public int getCharCount(byte[] bytes, int index, int count)
    {
        ArrayHelper.checkBounds(bytes, index, count);
        if (count == 0) {
            return 0;
        }
        CharBuffer charBuffer = CharBuffer.allocate(count);
        decodeInto(bytes, index, count, charBuffer);
        char[] block = new char[charBuffer.limit()];
        charBuffer.get(block);
        return block.length;
    }

    /**
     * Uses a fresh decoder from createDecoder, so malformed bytes become '?' and no state survives
     * between calls.
     */
    private int decodeInto(byte[] bytes, int index, int count, CharBuffer charBuffer) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, index, count);
        CharsetDecoder decoder = createDecoder();
        decoder.reset();
        int start = charBuffer.position();
        decoder.decode(byteBuffer, charBuffer, true);
        charBuffer.flip();
        // Returns the number of chars written: CharBuffer.wrap sets the position to the char
        // index, so it is subtracted from the limit after the flip.
        return charBuffer.limit() - start;
    }

    
    /**
     * The target buffer spans from charIndex to the end of chars, so the decoder may fill every
     * slot after charIndex.
     */
    public int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex)
    {
        CharBuffer charBuffer = CharBuffer.wrap(chars, charIndex, chars.length - charIndex);
        return decodeInto(bytes, index, count, charBuffer);
    }

    
    /**
     * Like encodeChars, decodes twice: once to count the chars and once into the sized array.
     */
    public char[] decodeToChars(byte[] bytes, int index, int count)
    {
        char[] chars = new char[getCharCount(bytes, index, count)];

        getChars(bytes, index, count, chars, 0);
        return chars;
    }

    
    /**
     * Each call builds a new decoder with its own CharsetDecoder, so separate byte streams never
     * share partial-sequence state.
     */
    public Decoder getDecoder() {
        return new EncodingDecoder(this);
    }

    
    /**
     * Wraps one CharsetDecoder for the life of the object, keeping its state across getChars calls
     * for streamed input.
     */
    private static final class EncodingDecoder extends Decoder
    {
        public EncodingDecoder(Encoding encoding)
        {
            this.encoding = encoding;
            this.decoder = encoding.createDecoder();
            // The decoder takes the encoding's decoder fallback when one is set.
            DecoderFallback fallback = this.encoding.getDecoderFallback();
            if (fallback != null) {
                setFallback(fallback);
            }
        }

        private Encoding encoding;
        private CharsetDecoder decoder;
        /**
         * Bytes left unread by the previous call; empty until a call ends in the middle of a
         * multi-byte sequence.
         */
        private byte[] leftover = new byte[0];

        
        @Override
        public int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex) {
            int charLength = chars.length;
            CharBuffer charBuffer = CharBuffer.wrap(chars, charIndex, charLength - charIndex);
            // Prepends the leftover bytes to the new input. Example: a two-byte sequence split
            // across calls leaves one byte here, and the next call decodes it with the following
            // byte.
            ByteBuffer byteBuffer = ByteBuffer.allocate(leftover.length + count).put(leftover).put(bytes, index, count).flip();
            // endOfInput is false, so a trailing incomplete byte sequence is left unread rather
            // than replaced. Those bytes and the decoder's state are carried into the next call.
            decoder.decode(byteBuffer, charBuffer, false);
            leftover = new byte[byteBuffer.remaining()];
            byteBuffer.get(leftover);
            // Chars written is the space available at the start minus the space still free.
            int result = charLength - charIndex - charBuffer.remaining();
            charBuffer.flip();
            return result;
        }
       
    }

    /**
     * Valid numbers are 0 to 65535. A hit in codePageCache returns at once; otherwise the cache is
     * checked again under the lock, and 0 maps to the JVM default encoding while 1, 2, 3 and 42
     * are refused. Unicode, ASCII and Latin-1 come from their singleton getters, which cache
     * themselves, and any other page is built from its CodePageInfo and cached. Example: 70000
     * throws ArgumentOutOfRangeException, and a page absent from dataByCodePage throws
     * NotSupportedException.
     */
    public static Encoding getEncoding(int codePage) {
        if (codePage >= 0 && codePage <= 65535) {
            Encoding encoding;
            synchronized(lock) {
                encoding = (Encoding)codePageCache.get(codePage);
            }

            if (encoding == null) {
                synchronized(lock) {
                    //noinspection DoubleCheckedLocking
                    encoding = (Encoding)codePageCache.get(codePage);
                    if (encoding == null) {
                        // The singleton getters lock on the same monitor again; Java monitors are
                        // reentrant, so calling them while holding lock cannot deadlock.
                        switch (codePage) {
                            case 0:
                                return getDefaultEncoding();
                            case 1:
                            case 2:
                            case 3:
                            case 42:
                                throw new ArgumentException(codePage + " is not a supported code page.");
                            case 1200:
                                return getUtf16LeEncoding();
                            case 1201:
                                return getUtf16BeEncoding();
                            case 12000:
                                return getUtf32LeEncoding();
                            case 12001:
                                return getUtf32BeEncoding();
                            case 20127:
                                return getAsciiEncoding();
                            case 28591:
                                return getLatin1Encoding();
                            case 65000:
                                return getUtf7Encoding();
                            case 65001:
                                return getUtf8Encoding();
                            default:
                                CodePageInfo data = (CodePageInfo)dataByCodePage.get(codePage);
                                if (data != null) {
                                    // This path uses the CodePageInfo constructor, so the
                                    // instance's fallbacks stay null.
                                    encoding = new Encoding(data);
                                    codePageCache.put(codePage, encoding);
                                    break;
                                } else {
                                    throw new NotSupportedException(StringHelper.format("No data is available for encoding {0}.", new Object[]{codePage}));
                                }
                        }
                    }

                    return encoding;
                }
            } else {
                return encoding;
            }
        } else {
            throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");
        }
    }

    
    /**
     * Returns a shallow copy made by clone, so the copy shares its CodePageInfo, cached Charset
     * and fallback objects with the source.
     */
    @Override
    public Object deepClone() {
        Encoding encoding = (Encoding)cloneInternal();
        // Clones made here are always writable, whatever the source was.
        encoding.readOnly = false;
        return encoding;
    }

    /**
     * Resolution order is: the alias list (input lower-cased with '-' turned into '_'), then
     * CodePageInfo entries by encoding name, then by charset name, then codePageByName. Example:
     * "UTF-8" becomes "utf_8", matches the entry after 65001 and returns getEncoding(65001).
     */
    public static Encoding getEncoding(String charsetName) {
        if (charsetName != null && charsetName.length() > 0) {
            int previousCodePage = 0;
            // The aliases array is scanned in order; each Integer sets the code page that the
            // strings after it map to.
            for(Object alias : aliases) {
                if (alias instanceof Integer) {
                    previousCodePage = (Integer)alias;
                } else if (((String)alias).equals(charsetName.toLowerCase().replace('-', '_'))) {
                    return getEncoding(previousCodePage);
                }
            }

            CodePageInfo codePageInfo = (CodePageInfo)dataByWebName.get(charsetName);
            if (codePageInfo == null) {
                codePageInfo = (CodePageInfo)dataByCharsetName.get(charsetName);
            }
            if (codePageInfo !=  null) {
                return getEncoding(codePageInfo.getCodePage());
            } else {
                if (codePageByName.containsKey(charsetName)) {
                    return getEncoding((Integer)codePageByName.get(charsetName));
                }

                // Reached only when none of the four lookups knows the name.
                throw new ArgumentException(StringHelper.format("'{0}' is not a supported encoding", new Object[]{charsetName}));
            }
        } else {
            throw new ArgumentException("The argument cannot be null or empty string.\r\nParameter name: charsetName");
        }
    }

    
    @Override
    public int hashCode()
    {
        // Taken from the CodePageInfo, while equals compares code page and fallbacks.
        return data.hashCode();
    }

    
    /**
     * Multiplies by the encoder's maxBytesPerChar as a float and casts to int, which drops the
     * fraction and caps a too-large product at Integer.MAX_VALUE. Example: 10 chars with a maximum
     * of 3.0 bytes per char give 30.
     */
    public int getMaxByteCount(int charCount) {
        return (int) (charCount * createEncoder().maxBytesPerChar());
    }

    
    public int getMaxCharCount(int byteCount) {
        // Same truncation and saturation as getMaxByteCount, using the decoder's chars-per-byte
        // figure, with one byte more for what a decoder holds from its previous call.
        return (int) ((byteCount + 1L) * createDecoder().maxCharsPerByte());
    }

    
    /**
     * Returns a new empty array on every call, so this class writes no byte-order mark.
     */
    public byte[] getPreamble()
    {
        return new byte[0];
    }
    
    public String getString(byte[] bytes, int index, int count)
    {
        return StringHelper.fromCharArray(decodeToChars(bytes, index, count));
    }

    
    public String getString(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        return getString(bytes, 0, bytes.length);
    }

    
    /**
     * Falls back to the CodePageInfo web name when the field is null.
     */
    public String getWebName()
    {
        String webName = this.webName;
        if (webName == null)
        {
            webName = data.getWebName();
        }
        return webName;
    }

    public int getCodePage() {
        return codePage;
    }

    public String getBodyName()
    {
        return bodyName;
    }

    public String getHeaderName() {
        return headerName;
    }

    /**
     * Each singleton getter follows the same double-checked pattern and also stores its instance
     * in codePageCache, so a later getEncoding(int) for that page gets the same object.
     */
    public static Encoding getAsciiEncoding()
    {
        if (asciiInstance == null)
        {
            synchronized (lock)
            {
                if (asciiInstance == null)
                {
                    asciiInstance = new AsciiEncodingImpl();
                    codePageCache.put(20127, asciiInstance);
                }
            }
        }
        return asciiInstance;
    }

    public static Encoding getUtf16BeEncoding()
    {
        if (utf16BeInstance == null)
        {
            synchronized (lock)
            {
                if (utf16BeInstance == null)
                {
                    utf16BeInstance = new UnicodeEncoding(true, true);
                    // Stored under the instance's own reported code page rather than a fixed
                    // number.
                    codePageCache.put(utf16BeInstance.getCodePage(), utf16BeInstance);
                }
            }
        }
        return utf16BeInstance;
    }

    /**
     * Resolves the JVM's default charset name through getEncoding(String), then caches the result
     * under its code page; called from getEncoding(0) while lock is held, which the reentrant
     * monitor allows.
     */
    public static Encoding getDefaultEncoding() {
        if (defaultInstance == null)
        {
            synchronized (lock)
            {
                if (defaultInstance == null)
                {
                    defaultInstance = getEncoding(Charset.defaultCharset().name());
                    codePageCache.put(defaultInstance.getCodePage(), defaultInstance);
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Private: callers reach Latin-1 through getEncoding(28591) or a name that resolves to it.
     */
    private static Encoding getLatin1Encoding()
    {
        if (latin1Instance == null)
        {
            synchronized (lock)
            {
                if (latin1Instance == null)
                {
                    latin1Instance = new Latin1EncodingImpl();
                    codePageCache.put(28591, latin1Instance);
                }
            }
        }
        return latin1Instance;
    }

    public static Encoding getUtf7Encoding()
    {
        if (utf7Instance == null)
        {
            synchronized (lock)
            {
                if (utf7Instance == null)
                {
                    utf7Instance = new Utf7EncodingImpl();
                    codePageCache.put(65000, utf7Instance);
                }
            }
        }
        return utf7Instance;
    }

    public static Encoding getUtf8Encoding()
    {
        if (utf8Instance == null)
        {
            synchronized (lock)
            {
                if (utf8Instance == null)
                {
                    utf8Instance = new Utf8EncodingImpl(true);
                    // Forces the shared UTF-8 instance to be read-only regardless of what its
                    // constructor set.
                    utf8Instance.readOnly = true;
                    codePageCache.put(65001, utf8Instance);
                }
            }
        }
        return utf8Instance;
    }

    /**
     * Not stored in codePageCache, so getEncoding(65001) never returns this instance; only this
     * getter does.
     */
    public static Encoding getUtf8EncodingNoBom()
    {
        if (utf8NoBomInstance == null)
        {
            synchronized (lock)
            {
                if (utf8NoBomInstance == null)
                {
                    utf8NoBomInstance = new Utf8EncodingImpl(false, false);
                }
            }
        }
        return utf8NoBomInstance;
    }

    public static Encoding getUtf16LeEncoding()
    {
        if (utf16LeInstance == null)
        {
            synchronized (lock)
            {
                if (utf16LeInstance == null)
                {
                    utf16LeInstance = new UnicodeEncoding(false, true);
                    codePageCache.put(1200, utf16LeInstance);
                }
            }
        }
        return utf16LeInstance;
    }

    public static Encoding getUtf32LeEncoding()
    {
        if (utf32LeInstance == null)
        {
            synchronized (lock)
            {
                if (utf32LeInstance == null)
                {
                    utf32LeInstance = new Utf32EncodingImpl(false, true);
                    codePageCache.put(12000, utf32LeInstance);
                }
            }
        }
        return utf32LeInstance;
    }

    public static Encoding getUtf32BeEncoding()
    {
        if (utf32BeInstance == null)
        {
            synchronized (lock)
            {
                if (utf32BeInstance == null)
                {
                    utf32BeInstance = new Utf32EncodingImpl(true, true);
                    codePageCache.put(12001, utf32BeInstance);
                }
            }
        }
        return utf32BeInstance;
    }

    /**
     * Copies the char range into a new array (an out-of-range index fails with
     * ArrayIndexOutOfBoundsException), encodes it, and refuses with ArgumentException when the
     * output exceeds byteCount. That check comes before any byte is written, so bytes is left
     * unchanged on failure.
     */
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }
        if (charCount < 0)
        {
            throw new ArgumentOutOfRangeException("charCount");
        }
        if (byteCount < 0)
        {
            throw new ArgumentOutOfRangeException("byteCount");
        }
        char[] copy = new char[charCount];
        for(int i = 0; i < charCount; i++) {
            copy[i] = chars[charIndex + i];
        }

        byte[] encoded = encodeChars(copy, 0, charCount);
        int length = encoded.length;
        if (length > byteCount)
        {
            throw new ArgumentException("byteCount is less that the number of bytes produced", "byteCount");
        }
        for(int i = 0; i < length; i++) {
            bytes[byteIndex + i] = encoded[i];
        }

        return encoded.length;
    }

    /**
     * Because the class implements Cloneable, Object.clone does not throw here; the
     * IllegalStateException wrap only satisfies the checked exception.
     */
    protected Object cloneInternal()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A field-by-field copy of the same class, names and fallbacks included.
        return super.clone();
    }

    /**
     * Malformed or unmappable input is replaced with '?' rather than throwing, so decoding never
     * fails on bad bytes.
     */
    protected CharsetDecoder createDecoder() {
        CharsetDecoder decoder = getCharset(this).newDecoder();
        decoder.onMalformedInput(CodingErrorAction.REPLACE);
        decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        decoder.replaceWith("?");
        return decoder;
    }

    /**
     * Same REPLACE policy as the decoder, but it keeps the encoder's own default replacement
     * bytes; only getMaxByteCount uses it.
     */
    protected CharsetEncoder createEncoder() {
        CharsetEncoder encoder = getCharset(this).newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPLACE);
        encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        return encoder;
    }

    /**
     * Goes through getEncoding(String) with the charset's displayName, so a name unknown to all
     * the tables throws ArgumentException; a null charset returns null.
     */
    public static Encoding getEncoding(Charset charset) {
        return charset == null ? null : getEncoding(charset.displayName());
    }

    /**
     * Charset.forName signals an illegal or unsupported name with subclasses of
     * IllegalArgumentException; both surface here as IllegalStateException. The first successful
     * lookup is stored on the instance for reuse.
     */
    public static Charset getCharset(Encoding encoding) {
        if (encoding == null) {
            return null;
        }
        if (encoding.charset != null) {
            return encoding.charset;
        }

        try {
            encoding.charset = Charset.forName(encoding.data.getCharsetName());
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }

        return encoding.charset;
    }

    static {
        // When two CodePageInfo entries share a key, put keeps the later one, so the order of
        // getAll decides the winner.
        CodePageInfo[] tables = CodePageInfo.getAll();
        for(CodePageInfo info : tables) {
            dataByCodePage.put(info.getCodePage(), info);
            dataByWebName.put(info.getEncodingName(), info);
            dataByCharsetName.put(info.getCharsetName(), info);
        }

        // These names are consulted only after the alias list and both CodePageInfo maps miss;
        // they are matched case-insensitively but with hyphens kept, and any name whose
        // '_'-normalised form is in aliases is caught by that earlier scan. Each number still has
        // to be handled by getEncoding(int), or it ends in NotSupportedException.
        codePageByName.put("cp037", 37);
        codePageByName.put("csibm037", 37);
        codePageByName.put("ebcdic-cp-ca", 37);
        codePageByName.put("ebcdic-cp-nl", 37);
        codePageByName.put("ebcdic-cp-us", 37);
        codePageByName.put("ebcdic-cp-wt", 37);
        codePageByName.put("437", 437);
        codePageByName.put("cp437", 437);
        codePageByName.put("cspc8codepage437", 437);
        codePageByName.put("cp500", 500);
        codePageByName.put("csibm500", 500);
        codePageByName.put("ebcdic-cp-be", 500);
        codePageByName.put("ebcdic-cp-ch", 500);
        codePageByName.put("cp850", 850);
        codePageByName.put("cp852", 852);
        codePageByName.put("cp855", 855);
        codePageByName.put("cp857", 857);
        codePageByName.put("ccsid00858", 858);
        codePageByName.put("cp00858", 858);
        codePageByName.put("cp858", 858);
        codePageByName.put("pc-multilingual-850+euro", 858);
        codePageByName.put("cp860", 860);
        codePageByName.put("cp861", 861);
        codePageByName.put("cp862", 862);
        codePageByName.put("ibm862", 862);
        codePageByName.put("cp863", 863);
        codePageByName.put("cp864", 864);
        codePageByName.put("cp865", 865);
        codePageByName.put("ibm866", 866);
        codePageByName.put("cp869", 869);
        codePageByName.put("cp870", 870);
        codePageByName.put("csibm870", 870);
        codePageByName.put("ebcdic-cp-roece", 870);
        codePageByName.put("ebcdic-cp-yu", 870);
        codePageByName.put("dos-874", 874);
        codePageByName.put("iso-8859-11", 874);
        codePageByName.put("tis-620", 874);
        codePageByName.put("csshiftjis", 932);
        codePageByName.put("cswindows31j", 932);
        codePageByName.put("ms_kanji", 932);
        codePageByName.put("shift-jis", 932);
        codePageByName.put("x-ms-cp932", 932);
        codePageByName.put("x-sjis", 932);
        codePageByName.put("sjis", 932);
        codePageByName.put("chinese", 936);
        codePageByName.put("cn-gb", 936);
        codePageByName.put("csgb2312", 936);
        codePageByName.put("csiso58gb231280", 936);
        codePageByName.put("gbk", 936);
        codePageByName.put("gb_2312-80", 936);
        codePageByName.put("iso-ir-58", 936);
        codePageByName.put("csgb231280", 936);
        codePageByName.put("gb2312-80", 936);
        codePageByName.put("gb231280", 936);
        codePageByName.put("csksc56011987", 949);
        codePageByName.put("iso-ir-149", 949);
        codePageByName.put("korean", 949);
        codePageByName.put("ksc5601", 949);
        codePageByName.put("ksc_5601", 949);
        codePageByName.put("ks_c_5601", 949);
        codePageByName.put("ks_c_5601-1989", 949);
        codePageByName.put("ks-c-5601", 949);
        codePageByName.put("ks-c5601", 949);
        codePageByName.put("ks_c_5601_1987", 949);
        codePageByName.put("csbig5", 950);
        codePageByName.put("x-x-big5", 950);
        codePageByName.put("big5-hkscs", 950);
        codePageByName.put("cn-big5", 950);
        codePageByName.put("cp1026", 1026);
        codePageByName.put("csibm1026", 1026);
        codePageByName.put("ccsid01140", 1140);
        codePageByName.put("cp01140", 1140);
        codePageByName.put("ebcdic-us-37+euro", 1140);
        codePageByName.put("ccsid01141", 1141);
        codePageByName.put("cp01141", 1141);
        codePageByName.put("ebcdic-de-273+euro", 1141);
        codePageByName.put("ccsid01142", 1142);
        codePageByName.put("cp01142", 1142);
        codePageByName.put("ebcdic-dk-277+euro", 1142);
        codePageByName.put("ebcdic-no-277+euro", 1142);
        codePageByName.put("ccsid01143", 1143);
        codePageByName.put("cp01143", 1143);
        codePageByName.put("ebcdic-fi-278+euro", 1143);
        codePageByName.put("ebcdic-se-278+euro", 1143);
        codePageByName.put("ccsid01144", 1144);
        codePageByName.put("cp01144", 1144);
        codePageByName.put("ebcdic-it-280+euro", 1144);
        codePageByName.put("ccsid01145", 1145);
        codePageByName.put("cp01145", 1145);
        codePageByName.put("ebcdic-es-284+euro", 1145);
        codePageByName.put("ccsid01146", 1146);
        codePageByName.put("cp01146", 1146);
        codePageByName.put("ebcdic-gb-285+euro", 1146);
        codePageByName.put("ccsid01147", 1147);
        codePageByName.put("cp01147", 1147);
        codePageByName.put("ebcdic-fr-297+euro", 1147);
        codePageByName.put("ccsid01148", 1148);
        codePageByName.put("cp01148", 1148);
        codePageByName.put("ebcdic-international-500+euro", 1148);
        codePageByName.put("ccsid01149", 1149);
        codePageByName.put("cp01149", 1149);
        codePageByName.put("ebcdic-is-871+euro", 1149);
        // "iso-10646-ucs-2" normalises to "iso_10646_ucs_2", which differs from the alias
        // "iso_10646_ucs2", so it can reach this map.
        codePageByName.put("unicode", 1200);
        codePageByName.put("iso-10646-ucs-2", 1200);
        codePageByName.put("ucs-2", 1200);
        codePageByName.put("utf-16le", 1200);
        codePageByName.put("utf-16be", 1201);
        codePageByName.put("x-cp1250", 1250);
        codePageByName.put("x-cp1251", 1251);
        codePageByName.put("x-ansi", 1252);
        codePageByName.put("cp1256", 1256);
        codePageByName.put("utf-32le", 12000);
        codePageByName.put("irv", 20105);
        codePageByName.put("din_66003", 20106);
        codePageByName.put("german", 20106);
        codePageByName.put("sen_850200_b", 20107);
        codePageByName.put("swedish", 20107);
        codePageByName.put("norwegian", 20108);
        codePageByName.put("ns_4551-1", 20108);
        codePageByName.put("ansi_x3.4-1968", 20127);
        codePageByName.put("ansi_x3.4-1986", 20127);
        codePageByName.put("ascii", 20127);
        codePageByName.put("cp367", 20127);
        codePageByName.put("csascii", 20127);
        codePageByName.put("ibm367", 20127);
        codePageByName.put("iso-ir-6", 20127);
        codePageByName.put("iso646-us", 20127);
        codePageByName.put("iso_646.irv:1991", 20127);
        codePageByName.put("us", 20127);
        codePageByName.put("cp273", 20273);
        codePageByName.put("csibm273", 20273);
        codePageByName.put("csibm277", 20277);
        codePageByName.put("ebcdic-cp-dk", 20277);
        codePageByName.put("ebcdic-cp-no", 20277);
        codePageByName.put("cp278", 20278);
        codePageByName.put("csibm278", 20278);
        codePageByName.put("ebcdic-cp-fi", 20278);
        codePageByName.put("ebcdic-cp-se", 20278);
        codePageByName.put("cp280", 20280);
        codePageByName.put("csibm280", 20280);
        codePageByName.put("ebcdic-cp-it", 20280);
        codePageByName.put("cp284", 20284);
        codePageByName.put("csibm284", 20284);
        codePageByName.put("ebcdic-cp-es", 20284);
        codePageByName.put("cp285", 20285);
        codePageByName.put("csibm285", 20285);
        codePageByName.put("ebcdic-cp-gb", 20285);
        codePageByName.put("cp290", 20290);
        codePageByName.put("csibm290", 20290);
        codePageByName.put("ebcdic-jp-kana", 20290);
        codePageByName.put("cp297", 20297);
        codePageByName.put("csibm297", 20297);
        codePageByName.put("ebcdic-cp-fr", 20297);
        codePageByName.put("cp420", 20420);
        codePageByName.put("csibm420", 20420);
        codePageByName.put("ebcdic-cp-ar1", 20420);
        codePageByName.put("cp423", 20423);
        codePageByName.put("csibm423", 20423);
        codePageByName.put("ebcdic-cp-gr", 20423);
        codePageByName.put("cp424", 20424);
        codePageByName.put("csibm424", 20424);
        codePageByName.put("ebcdic-cp-he", 20424);
        codePageByName.put("csibmthai", 20838);
        codePageByName.put("cskoi8r", 20866);
        codePageByName.put("koi", 20866);
        codePageByName.put("koi8", 20866);
        codePageByName.put("koi8r", 20866);
        codePageByName.put("cp871", 20871);
        codePageByName.put("csibm871", 20871);
        codePageByName.put("ebcdic-cp-is", 20871);
        codePageByName.put("cp880", 20880);
        codePageByName.put("csibm880", 20880);
        codePageByName.put("ebcdic-cyrillic", 20880);
        codePageByName.put("cp905", 20905);
        codePageByName.put("csibm905", 20905);
        codePageByName.put("ebcdic-cp-tr", 20905);
        codePageByName.put("ccsid00924", 20924);
        codePageByName.put("cp00924", 20924);
        codePageByName.put("ebcdic-latin9--euro", 20924);
        codePageByName.put("koi8-ru", 21866);
        codePageByName.put("cp819", 28591);
        codePageByName.put("csisolatin1", 28591);
        codePageByName.put("ibm819", 28591);
        codePageByName.put("iso-ir-100", 28591);
        codePageByName.put("iso8859-1", 28591);
        codePageByName.put("iso_8859-1", 28591);
        codePageByName.put("iso_8859-1:1987", 28591);
        codePageByName.put("l1", 28591);
        codePageByName.put("latin1", 28591);
        codePageByName.put("csisolatin2", 28592);
        codePageByName.put("iso-ir-101", 28592);
        codePageByName.put("iso8859-2", 28592);
        codePageByName.put("iso_8859-2", 28592);
        codePageByName.put("iso_8859-2:1987", 28592);
        codePageByName.put("l2", 28592);
        codePageByName.put("latin2", 28592);
        codePageByName.put("csisolatin3", 28593);
        codePageByName.put("iso-ir-109", 28593);
        codePageByName.put("iso_8859-3", 28593);
        codePageByName.put("iso_8859-3:1988", 28593);
        codePageByName.put("l3", 28593);
        codePageByName.put("latin3", 28593);
        codePageByName.put("csisolatin4", 28594);
        codePageByName.put("iso-ir-110", 28594);
        codePageByName.put("iso_8859-4", 28594);
        codePageByName.put("iso_8859-4:1988", 28594);
        codePageByName.put("l4", 28594);
        codePageByName.put("latin4", 28594);
        codePageByName.put("csisolatincyrillic", 28595);
        codePageByName.put("cyrillic", 28595);
        codePageByName.put("iso-ir-144", 28595);
        codePageByName.put("iso_8859-5", 28595);
        codePageByName.put("iso_8859-5:1988", 28595);
        codePageByName.put("arabic", 28596);
        codePageByName.put("csisolatinarabic", 28596);
        codePageByName.put("ecma-114", 28596);
        codePageByName.put("iso-ir-127", 28596);
        codePageByName.put("iso_8859-6", 28596);
        codePageByName.put("iso_8859-6:1987", 28596);
        codePageByName.put("csisolatingreek", 28597);
        codePageByName.put("ecma-118", 28597);
        codePageByName.put("elot_928", 28597);
        codePageByName.put("greek", 28597);
        codePageByName.put("greek8", 28597);
        codePageByName.put("iso-ir-126", 28597);
        codePageByName.put("iso_8859-7", 28597);
        codePageByName.put("iso_8859-7:1987", 28597);
        codePageByName.put("csisolatinhebrew", 28598);
        codePageByName.put("hebrew", 28598);
        // Keys may contain spaces; the whole string must match, as in "iso-8859-8 visual".
        codePageByName.put("iso-8859-8 visual", 28598);
        codePageByName.put("iso-ir-138", 28598);
        codePageByName.put("iso_8859-8", 28598);
        codePageByName.put("iso_8859-8:1988", 28598);
        codePageByName.put("logical", 28598);
        codePageByName.put("visual", 28598);
        codePageByName.put("csisolatin5", 28599);
        codePageByName.put("iso-ir-148", 28599);
        codePageByName.put("iso_8859-9", 28599);
        codePageByName.put("iso_8859-9:1989", 28599);
        codePageByName.put("l5", 28599);
        codePageByName.put("latin5", 28599);
        codePageByName.put("csisolatin9", 28605);
        codePageByName.put("iso_8859-15", 28605);
        codePageByName.put("l9", 28605);
        codePageByName.put("latin9", 28605);
        codePageByName.put("csiso2022kr", 50225);
        codePageByName.put("iso-2022-kr-7", 50225);
        codePageByName.put("iso-2022-kr-7bit", 50225);
        codePageByName.put("cp50227", 50227);
        codePageByName.put("cseucpkdfmtjapanese", 51932);
        codePageByName.put("extended_unix_code_packed_format_for_japanese", 51932);
        codePageByName.put("x-euc", 51932);
        codePageByName.put("x-euc-jp", 51932);
        codePageByName.put("iso-2022-jpeuc", 51932);
        codePageByName.put("x-euc-cn", 51936);
        codePageByName.put("cseuckr", 51949);
        codePageByName.put("iso-2022-kr-8", 51949);
        codePageByName.put("iso-2022-kr-8bit", 51949);
        // The UTF-7 and UTF-8 names here also appear in aliases in '_' form, so the alias scan
        // resolves them before this map is read.
        codePageByName.put("csunicode11utf7", 65000);
        codePageByName.put("unicode-1-1-utf-7", 65000);
        codePageByName.put("x-unicode-2-0-utf-7", 65000);
        codePageByName.put("unicode-2-0-utf-7", 65000);
        codePageByName.put("x-unicode-1-1-utf-7", 65000);
        codePageByName.put("unicode-1-1-utf-8", 65001);
        codePageByName.put("unicode-2-0-utf-8", 65001);
        codePageByName.put("x-unicode-2-0-utf-8", 65001);
        codePageByName.put("x-unicode-1-1-utf-8", 65001);
    }
}
