/*
 * Computes a 48-byte digest with 64-bit arithmetic done through UInt64 values. Input flows from
 * update into updateByte, which gathers eight bytes into one big-endian word, and then into
 * loadWords, which appends that word to the schedule; every 16 words (128 bytes) compress mixes
 * the block into the eight chaining words hash0 to hash7. doFinal pads the input to a word
 * boundary, places the bit length in schedule slots 14 and 15, runs a last compress and writes out
 * six of the eight chaining words. It then resets all state, so the same object can hash another
 * message.
 */
package com.aspose.tasks.private_.digest;

import com.aspose.tasks.private_.ms.System.UInt64;

/**
 * SHA-384 digest that keeps its 64-bit words in UInt64 values and produces a 48-byte hash.
 */
public class Sha512Digest extends Sha384DigestBase {

    /**
     * Standard constructor
     */
    public Sha512Digest() {
        super();

        // Holds only one 8-byte word, not a whole block; bytes wait here until loadWords turns
        // them into a schedule entry.
        this.buffer = new byte[8];
        // The first 16 slots take message words, and compress expands slots 16 to 79 from them.
        this.schedule = new UInt64[80];

        for (int index = 0; index < 80; index++) {
            this.schedule[index] = new UInt64("0");
        }

        // False is enough here because the counters, offsets and schedule are already zero at this
        // point.
        this.resetState(false);
    }

    /**
     * Always reloads the eight starting chaining words; with clearAll it also zeroes the byte
     * counts, the partial word and every schedule slot, which reset and the end of doFinal need.
     */
    private void resetState(boolean clearAll) {
        hash0 = new UInt64("0xcbbb9d5dc1059ed8L");
        hash1 = new UInt64("0x629a292a367cd507L");
        hash2 = new UInt64("0x9159015a3070dd17L");
        hash3 = new UInt64("0x152fecd8f70e5939L");
        hash4 = new UInt64("0x67332667ffc00b31L");
        hash5 = new UInt64("0x8eb44a8768581511L");
        hash6 = new UInt64("0xdb0c2e0d64f98fa7L");
        hash7 = new UInt64("0x47b5481dbefa4fa4L");

        if (clearAll) {
            bitCountLow = new UInt64("0");
            bitCountHigh = new UInt64("0");

            bufferOffset = 0;

            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = 0;
            }

            scheduleOffset = 0;

            for (int i = 0; i != schedule.length; i++) {
                schedule[i] = new UInt64("0");
            }
        }
    }

    /**
     * Appends one byte to the partial word and hands the word to loadWords once eight bytes have
     * been gathered.
     */
    private void updateByte(byte input) {
        buffer[bufferOffset++] = input;

        if (bufferOffset == this.buffer.length) {
            loadWords(buffer, 0);

            bufferOffset = 0;
        }

        // This counts bytes, not bits. doFinal multiplies by 8.
        bitCountLow = UInt64.increment(bitCountLow);
    }

    /**
     * Reads eight bytes starting at offset as one big-endian word; for example bytes 01 02 03 04
     * 05 06 07 08 become 0x0102030405060708. Each byte is masked with 0xFF first so that a
     * negative Java byte such as (byte) 0x80 counts as 128, not -128.
     */
    private void loadWords(byte[] input, int offset) {
        schedule[scheduleOffset++] =
                UInt64.or(UInt64.or(
                                UInt64.or(UInt64.and(
                                                UInt64.shiftLeft(
                                                        new UInt64(String.valueOf(input[offset] & 0b11111111)),
                                                        56), mask),
                                        UInt64.and(
                                                UInt64.shiftLeft(
                                                        new UInt64(String.valueOf(input[offset + 1] & 0b11111111)),
                                                        48), mask)),
                                UInt64.or(UInt64.and(
                                                UInt64.shiftLeft(
                                                        new UInt64(String.valueOf(input[offset + 2] & 0b11111111)),
                                                        40), mask),
                                        UInt64.and(
                                                UInt64.shiftLeft(
                                                        new UInt64(String.valueOf(input[offset + 3] & 0b11111111)),
                                                        32), mask))),
                        UInt64.or(UInt64.or(UInt64.and(
                                                UInt64.shiftLeft(
                                                        new UInt64(String.valueOf(input[offset + 4] & 0b11111111)),
                                                        24), mask),
                                        UInt64.and(
                                                UInt64.shiftLeft(
                                                        new UInt64(String.valueOf(input[offset + 5] & 0b11111111)),
                                                        16), mask)),
                                UInt64.or(UInt64.and(
                                                UInt64.shiftLeft(
                                                        new UInt64(String.valueOf(input[offset + 6] & 0b11111111)), 8),
                                                mask),
                                        UInt64.and(
                                                new UInt64(
                                                        String.valueOf(input[offset + 7] & 0b11111111)), mask))));

        // Sixteen words make one 128-byte block; compress also sets scheduleOffset back to 0.
        if (scheduleOffset == 16) {
            compress();
        }
    }

    /**
     * Writes the value big-endian: 0x0102030405060708 gives result[offset..offset+7] = 01 02 03 04
     * 05 06 07 08, with each shift bringing the wanted byte into the low 8 bits for byteValue.
     */
    private void encodeLong(UInt64 value, byte[] result, int offset) {
        result[offset] = UInt64.shiftRight(value, 56).byteValue();
        result[offset + 1] = UInt64.shiftRight(value, 48).byteValue();
        result[offset + 2] = UInt64.shiftRight(value, 40).byteValue();
        result[offset + 3] = UInt64.shiftRight(value, 32).byteValue();
        result[offset + 4] = UInt64.shiftRight(value, 24).byteValue();
        result[offset + 5] = UInt64.shiftRight(value, 16).byteValue();
        result[offset + 6] = UInt64.shiftRight(value, 8).byteValue();
        result[offset + 7] = value.byteValue();
    }

    // once the byte count passes 61 bits, carry the upper bits into
    // the high count and keep only the low 61 bits
    private void adjustBitCount() {
        // This keeps bitCountLow at or below 2^61 - 1 so that shifting it left by 3 in doFinal
        // still fits in 64 bits. The carried bits count units of 2^61 bytes, which is 2^64 bits,
        // so they belong in the high bit-count word. Example: 2^61 + 5 bytes gives high += 1 and
        // low = 5, meaning 2^64 + 40 bits.
        if (UInt64.greaterThan(bitCountLow, new UInt64("0x1fffffffffffffffL"))) {
            bitCountHigh = UInt64.add(bitCountHigh, UInt64.shiftRight(bitCountLow, 61));
            bitCountLow = UInt64.and(bitCountLow, new UInt64("0x1fffffffffffffffL"));
        }
    }

    /**
     * The two length words have to sit in slots 14 and 15 of the last block. When 15 or 16 words
     * are already loaded, the current block is compressed first, and the lengths then go into a
     * fresh, zeroed schedule.
     */
    private void processLength(UInt64 lowW, UInt64 hiW) {
        if (scheduleOffset > 14) {
            compress();
        }

        schedule[14] = hiW;
        schedule[15] = lowW;
    }

    /**
     * Expands the 16 message words to 80, runs 80 rounds on copies of the chaining words, then
     * adds the results back into hash0 to hash7.
     */
    private void compress() {
        UInt64[] w = schedule;
        UInt64[] k = Sha256Constants.K512;

        adjustBitCount();

        // Each new word depends on words 2, 7, 15 and 16 places back, so the loop has to run in
        // increasing t.
        for (int t = 16; t <= 79; t++) {
            // Each rotate right by n is written as (x >> n) | (x << (64 - n)); here it is rotate 1
            // XOR rotate 8 XOR a plain shift by 7.
            UInt64 v0 = UInt64.and(UInt64.xor(
                    UInt64.xor(
                            UInt64.or(UInt64.shiftRight(w[t - 15], 1),
                                    UInt64.and(UInt64.shiftLeft(w[t - 15], 63), mask)),
                            UInt64.or(
                                    UInt64.shiftRight(w[t - 15], 8),
                                    UInt64.and(UInt64.shiftLeft(w[t - 15], 56), mask))),
                    UInt64.shiftRight(w[t - 15], 7)
            ), mask);

            // The sum below uses rotates by 19 and 61 and a plain shift by 6 of this word.
            UInt64 v1 = w[t - 2];

            // w[t] = Sigma1(w[t - 2]) + w[t - 7] + Sigma0(w[t - 15]) + w[t - 16];
            w[t] = UInt64.and(
                    UInt64.add(
                            UInt64.add(
                                    UInt64.and(UInt64.xor(
                                            UInt64.xor(
                                                    UInt64.or(UInt64.shiftRight(v1, 19),
                                                            UInt64.and(UInt64.shiftLeft(v1, 45), mask)),
                                                    UInt64.or(
                                                            UInt64.shiftRight(v1, 61),
                                                            UInt64.and(UInt64.shiftLeft(v1, 3), mask))),
                                            UInt64.shiftRight(v1, 6)
                                    ), mask),
                                    w[t - 7]),
                            UInt64.add(v0, w[t - 16])), mask);
        }

        // Working copies: the chaining words stay unchanged until every round of this block has
        // finished.
        UInt64 a = hash0;
        UInt64 b = hash1;
        UInt64 c = hash2;
        UInt64 d = hash3;
        UInt64 e = hash4;
        UInt64 f = hash5;
        UInt64 g = hash6;
        UInt64 h = hash7;

        // In T1, XOR with the all-ones mask gives NOT e, so the second term is (NOT e) AND g; in
        // T2 the majority is written as (a AND b) XOR (a AND c) XOR (b AND c).
        for (int t = 0; t <= 79; t++) {
            // T1 = h + Sigma1(e) + Ch(e, f, g) + K[t] + w[t];
            UInt64 t1 = UInt64.and(
                    UInt64.add(
                            UInt64.and(UInt64.xor(
                                            UInt64.xor(
                                                    UInt64.or(UInt64.shiftRight(e, 14),
                                                            UInt64.and(UInt64.shiftLeft(e, 50), mask)),
                                                    UInt64.or(
                                                            UInt64.shiftRight(e, 18),
                                                            UInt64.and(UInt64.shiftLeft(e, 46), mask))),
                                            UInt64.or(
                                                    UInt64.shiftRight(e, 41),
                                                    UInt64.and(UInt64.shiftLeft(e, 23), mask))), mask),
                            UInt64.add(
                                    UInt64.add(h, UInt64.xor(
                                            UInt64.and(
                                                    UInt64.and(e, mask),
                                                    UInt64.and(f, mask)),
                                            UInt64.and(
                                                    UInt64.xor(e, mask),
                                                    g))),
                                    UInt64.add(UInt64.and(k[t], mask),
                                            UInt64.and(w[t], mask)))),
                    mask);

            // T2 = Sigma0(a) + Maj(a, b, c);
            UInt64 t2 = UInt64.and(
                    UInt64.add(
                            UInt64.and(
                                    UInt64.xor(
                                            UInt64.xor(
                                                    UInt64.or(
                                                            UInt64.shiftRight(a, 28),
                                                            UInt64.and(UInt64.shiftLeft(a, 36), mask)),
                                                    UInt64.or(
                                                            UInt64.shiftRight(a, 34),
                                                            UInt64.and(UInt64.shiftLeft(a, 30), mask))),
                                            UInt64.or(
                                                    UInt64.shiftRight(a, 39),
                                                    UInt64.and(UInt64.shiftLeft(a, 25), mask))),
                                    mask),
                            UInt64.xor(
                                    UInt64.xor(
                                            UInt64.and(
                                                    UInt64.and(a, mask),
                                                    UInt64.and(b, mask)), UInt64.and(
                                                    UInt64.and(a, mask),
                                                    UInt64.and(c, mask))),
                                    UInt64.and(UInt64.and(b, mask),
                                            UInt64.and(c, mask)))),
                    mask);

            // Shifts the eight working words down by one place, with the new values entering only
            // at e and a.
            h = g;
            g = f;
            f = e;

            // e takes d before d is overwritten below, which is why this comes ahead of d = c.
            e = UInt64.and(UInt64.add(
                            UInt64.and(d, mask),
                            UInt64.and(t1, mask)),
                    mask);

            d = c;
            c = b;
            b = a;

            // Uses t1 and t2, both computed from this round's old values before any shift.
            a = UInt64.and(UInt64.add(
                            UInt64.and(t1, mask),
                            UInt64.and(t2, mask)),
                    mask);
        }

        // Adds each working word to its chaining word modulo 2^64; this feed-forward carries the
        // state from one block to the next.
        hash0 = UInt64.and(UInt64.add(
                        UInt64.and(a, mask),
                        UInt64.and(hash0, mask)),
                mask);
        hash1 = UInt64.and(UInt64.add(
                        UInt64.and(b, mask),
                        UInt64.and(hash1, mask)),
                mask);
        hash2 = UInt64.and(UInt64.add(
                        UInt64.and(c, mask),
                        UInt64.and(hash2, mask)),
                mask);
        hash3 = UInt64.and(UInt64.add(
                        UInt64.and(d, mask),
                        UInt64.and(hash3, mask)),
                mask);
        hash4 = UInt64.and(UInt64.add(
                        UInt64.and(e, mask),
                        UInt64.and(hash4, mask)),
                mask);
        hash5 = UInt64.and(UInt64.add(
                        UInt64.and(f, mask),
                        UInt64.and(hash5, mask)),
                mask);
        hash6 = UInt64.and(UInt64.add(
                        UInt64.and(g, mask),
                        UInt64.and(hash6, mask)),
                mask);
        hash7 = UInt64.and(UInt64.add(
                        UInt64.and(h, mask),
                        UInt64.and(hash7, mask)),
                mask);

        // reset the schedule offset
        scheduleOffset = 0;

        // clear the schedule
        for (int index = 0; index != w.length; index++) {
            // Zeroing matters for the final block: slots that are neither filled by data nor set
            // by processLength are then read as zero.
            w[index] = new UInt64("0");
        }
    }

    /**
     * Clears counts, the partial word and the schedule as well as the chaining words.
     */
    @Override
    public void reset() {
        this.resetState(true);
    }

    /**
     * Bytes are counted as they come in, so this method may be called any number of times, with
     * any lengths, before doFinal.
     */
    @Override
    protected void update(
            byte[] input, int offset, int len) {
        //
        // fill the current word
        //
        while ((bufferOffset != 0) && (len > 0)) {
            // Completes a word that an earlier call left partly filled, so the fast loop below
            // starts on a word boundary.
            updateByte(input[offset]);

            offset++;
            len--;
        }

        //
        // process whole words.
        //
        while (len > this.buffer.length) {
            // The test is strictly greater than 8, so a tail of exactly 8 bytes goes through
            // updateByte, which also completes and loads the word.
            loadWords(input, offset);

            offset += this.buffer.length;
            len -= this.buffer.length;
            // loadWords bypasses updateByte, so the eight bytes of the word are added to the count
            // here.
            bitCountLow = UInt64.add(bitCountLow, new UInt64(String.valueOf(buffer.length)));
        }

        //
        // load in the remainder.
        //
        while (len > 0) {
            // Leaves fewer than eight bytes in the buffer for a later call or for doFinal.
            updateByte(input[offset]);

            offset++;
            len--;
        }
    }

    /**
     * The length is captured before padding because updateByte also counts the pad bytes.
     */
    @Override
    protected byte[] doFinal() {
        adjustBitCount();

        // Turns the byte count into bits; for a 3-byte message bitCountLow is 3 and lowBitLength
        // is 24.
        UInt64 lowBitLength = UInt64.shiftLeft(bitCountLow, 3);
        UInt64 hiBitLength = bitCountHigh;

        //
        // add the pad bytes.
        //
        updateByte((byte) 128);

        // Zeros fill up to the next word boundary; for a 3-byte message the 0x80 byte and 4 zeros
        // complete the first word.
        while (bufferOffset != 0) {
            updateByte((byte) 0);
        }

        // For a 3-byte message only one word is loaded, so slots 14 and 15 get 0 and 24 directly.
        // For 112 bytes the data fill 14 words, padding fills a fifteenth, and processLength
        // compresses that block first.
        processLength(lowBitLength, hiBitLength);

        compress();

        // Only hash0 to hash5 are written, 6 words times 8 bytes; hash6 and hash7 are used for
        // chaining but are not output.
        byte[] out = new byte[48];

        encodeLong(hash0, out, 0);
        encodeLong(hash1, out, 8);
        encodeLong(hash2, out, 16);
        encodeLong(hash3, out, 24);
        encodeLong(hash4, out, 32);
        encodeLong(hash5, out, 40);

        // Leaves the object ready for a new message, so a second doFinal without new input hashes
        // the empty message.
        reset();

        return out;
    }

    /**
     * Chaining words; they carry state from block to block and are reloaded by resetState.
     */
    private UInt64 hash0;
    private UInt64 hash1;
    private UInt64 hash2;
    private UInt64 hash3;
    private UInt64 hash4;
    private UInt64 hash5;
    private UInt64 hash6;
    private UInt64 hash7;

    /**
     * bufferOffset runs from 0 to 7 between calls; it is 0 only on a word boundary.
     */
    private byte[] buffer;
    private int bufferOffset;

    /**
     * All 64 bits set; ANDing with it keeps only the low 64 bits of a result.
     */
    private UInt64 mask = UInt64.MaxValue;

    private UInt64 bitCountLow = new UInt64("0");

    /**
     * Counts whole units of 2^64 bits that adjustBitCount carries over from bitCountLow.
     */
    private UInt64 bitCountHigh = new UInt64("0");

    private UInt64[] schedule;

    /**
     * Number of message words in the current block, 0 to 16; compress sets it back to 0.
     */
    private int scheduleOffset;
}
