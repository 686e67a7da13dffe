/*
 * Compares Sha256Digest and Sha512Digest output with the JDK's MessageDigest for whole inputs, for
 * inputs fed in pieces, and for padding once the byte count is large. The Sha512Digest instances
 * are checked against SHA-384 throughout. data gives a deterministic byte pattern, so every length
 * can be reproduced.
 */
package com.aspose.tasks.private_.digest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.tasks.private_.ms.System.UInt64;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import org.junit.jupiter.api.Test;

class DigestTest {
    private static byte[] data(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // The cast wraps the pattern modulo 256, so any length works.
            data[i] = (byte) (i * 31 + 7);
        }
        return data;
    }

    private static byte[] expected(String algorithm, byte[] input) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(input);
    }

    /** Whole inputs through computeHash, reusing one instance: empty, short, padding edges, several blocks. */
    @Test
    void computeHashEqualsJdk() throws Exception {
        GeneralDigest sha256 = new Sha256Digest();
        GeneralDigest sha384 = new Sha512Digest();
        // SHA-256 padding takes at least 9 bytes of a 64-byte block, so 55 bytes fit in one block
        // and 56 need two. For the 128-byte blocks checked as SHA-384 the length field is 16
        // bytes, so the edge lies between 111 and 112. Reusing one instance per algorithm also
        // checks that computeHash starts each hash afresh.
        for (int length : new int[] {0, 3, 55, 56, 63, 64, 111, 112, 127, 128, 1000}) {
            byte[] input = data(length);
            assertArrayEquals(expected("SHA-256", input), sha256.computeHash(input), "SHA-256 of " + length);
            assertArrayEquals(expected("SHA-384", input), sha384.computeHash(input), "SHA-384 of " + length);
        }
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                hex(sha256.computeHash("abc".getBytes("US-ASCII"))));
    }

    /** The same input fed in pieces of various sizes gives the hash of the whole. */
    @Test
    void piecesGiveTheWholeHash() throws Exception {
        byte[] input = data(777);
        // Piece sizes fall below, at and above the 64-byte block, so the buffered partial block
        // has to carry across update calls.
        for (int piece : new int[] {1, 7, 8, 63, 64, 65, 200}) {
            Sha256Digest sha256 = new Sha256Digest();
            Sha512Digest sha384 = new Sha512Digest();
            for (int offset = 0; offset < input.length; offset += piece) {
                int n = Math.min(piece, input.length - offset);
                sha256.update(input, offset, n);
                sha384.update(input, offset, n);
            }
            assertArrayEquals(expected("SHA-256", input), sha256.doFinal(), "SHA-256 in pieces of " + piece);
            assertArrayEquals(expected("SHA-384", input), sha384.doFinal(), "SHA-384 in pieces of " + piece);
        }
    }

    /**
     * Past 2^24 blocks (1 GiB) the padding must still be placed right. The count is set there
     * instead of hashing 1 GiB; the expected value is the compression of the two padded blocks
     * (60 bytes, 0x80, zeros, the bit length), worked out apart.
     */
    @Test
    void sha256PaddingPast16MebiBlocks() throws Exception {
        Sha256Digest sha256 = new Sha256Digest();
        Field byteCount = Sha256Digest.class.getDeclaredField("byteCount");
        byteCount.setAccessible(true);
        // The count is a multiple of 64, so the 60 bytes start a new block, and with 9 padding
        // bytes they spill into a second. The bit count, (2^30 + 252) * 8, is above 2^32, so the
        // high half of the length field is not zero.
        byteCount.set(sha256, new UInt64((1L << 30) + 64 * 3));
        sha256.update(data(60), 0, 60);
        assertEquals("245facad991e097f364682dd60a23efb6da521b646e90f4aea661566c3643daf", hex(sha256.doFinal()));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
