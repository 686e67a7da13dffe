/*
 * Computes a SHA-256 digest incrementally: update splits input into 64-byte blocks, sending
 * complete ones straight to processBlock and holding any tail in buffer until more bytes arrive.
 * doFinal passes the leftover bytes to padBlock, which pads them, appends the bit length through
 * appendLength and compresses the last one or two blocks. doFinal then writes the eight state
 * words big-endian into 32 bytes. All 32-bit words live in longs and are masked with 0xffffffffL
 * wherever their value matters, so sums may carry above bit 31 without harm. The constructor calls
 * reset, so an instance is ready to use as soon as it is built.
 */
package com.aspose.tasks.private_.digest;

import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.System.UInt64;

public class Sha256Digest extends GeneralDigest {
    /**
     * Chaining words; each may hold carries above bit 31, which every reader masks off.
     */
    private long[] state = new long[8];
    /**
     * Bytes already compressed, counted 64 per processBlock call; padBlock adds the buffered tail
     * to this to get the message length.
     */
    private UInt64 byteCount;
    private byte[] buffer = new byte[64];
    /**
     * Number of pending bytes in buffer, kept between 0 and 63 after each update.
     */
    private int bufferOffset;
    /**
     * Message schedule, rebuilt on every block.
     */
    private long[] schedule = new long[64];

    public Sha256Digest() {
        this.reset();
    }

    @Override
    protected void update(byte[] input, int offset, int length) {
        this.inProgress = 1;
        // Tops up a partly filled buffer first; e.g. with 10 bytes pending and 100 arriving, 54
        // complete the block and the remaining 46 go through the steps below.
        if (this.bufferOffset != 0) {
            // The test is strictly less, so input that exactly fills the buffer is compressed now
            // instead of leaving bufferOffset at 64.
            if (length < 64 - this.bufferOffset) {
                Array.copy(Array.boxing(input), offset, Array.boxing(this.buffer), this.bufferOffset, length);
                this.bufferOffset += length;
                return;
            }

            int fill = 64 - this.bufferOffset;
            Array.copy(Array.boxing(input), offset, Array.boxing(this.buffer), this.bufferOffset, fill);
            this.processBlock(this.buffer, 0);
            this.bufferOffset = 0;
            offset += fill;
            length -= fill;
        }

        int block;
        // length - length % 64 rounds down to whole blocks.
        for (block = 0; block < length - length % 64; block += 64) {
            this.processBlock(input, offset + block);
        }

        // The tail waits in buffer for the next update or for doFinal.
        if (length % 64 != 0) {
            Array.copy(Array.boxing(input), length - length % 64 + offset, Array.boxing(this.buffer), 0, length % 64);
            this.bufferOffset = length % 64;
        }

    }

    @Override
    protected byte[] doFinal() {
        byte[] digest = new byte[32];
        this.padBlock(this.buffer, 0, this.bufferOffset);

        for (int word = 0; word < 8; ++word) {
            for (int byteIdx = 0; byteIdx < 4; ++byteIdx) {
                // byteIdx 0 shifts by 24 to take the top byte first; the cast keeps only the low 8
                // bits.
                digest[word * 4 + byteIdx] = (byte) ((this.state[word] & 0xffffffffL) >> 24 - byteIdx * 8);
            }
        }

        this.inProgress = 0;
        return digest;
    }

    @Override
    public void reset() {
        this.byteCount = new UInt64("0");
        this.bufferOffset = 0;
        // Fixed starting words that every hash begins from.
        this.state[0] = 1779033703L;
        this.state[1] = 3144134277L;
        this.state[2] = 1013904242L;
        this.state[3] = 2773480762L;
        this.state[4] = 1359893119L;
        this.state[5] = 2600822924L;
        this.state[6] = 528734635L;
        this.state[7] = 1541459225L;
    }

    private void processBlock(byte[] input, int offset) {
        long[] k = Sha256Constants.K256;
        this.byteCount = UInt64.add(this.byteCount, new UInt64(String.valueOf(64)));

        int round;
        for (round = 0; round < 16; ++round) {
            // Packs four bytes big-endian; the int result may sign-extend into the long, which the
            // later masking removes.
            schedule[round] = (input[offset + 4 * round] & 255) << 24 | (input[offset + 4 * round + 1] & 255) << 16 | (input[offset + 4 * round + 2] & 255) << 8 | input[offset + 4 * round + 3] & 255;
        }

        // Each rotate right by n is built as an unsigned shift right by n ORed with a left shift
        // by 32-n, masked to 32 bits.
        for (round = 16; round < 64; ++round) {
            long x = schedule[round - 15];
            long sigma0 = ((x & 0xffffffffL) >> 7 | x << 25 & 0xffffffffL) ^ ((x & 0xffffffffL) >> 18 | x << 14 & 0xffffffffL) ^ (x & 0xffffffffL) >> 3;
            long y = schedule[round - 2];
            schedule[round] = (((y & 0xffffffffL) >> 17 | y << 15 & 0xffffffffL) ^ ((y & 0xffffffffL) >> 19 | y << 13 & 0xffffffffL) ^ (y & 0xffffffffL) >> 10 & 0xffffffffL) + (schedule[round - 7] & 0xffffffffL) + (sigma0 & 0xffffffffL) + (schedule[round - 16] & 0xffffffffL);
        }

        long A = this.state[0];
        long B = this.state[1];
        long C = this.state[2];
        long D = this.state[3];
        long E = this.state[4];
        long F = this.state[5];
        long G = this.state[6];
        long H = this.state[7];

        for (round = 0; round < 64; ++round) {
            // Adds H, three rotations of E, a choice taking F's bits where E is 1 and G's where E
            // is 0, the round constant and the schedule word.
            long t1 = (H & 0xffffffffL) + (((E & 0xffffffffL) >> 6 | E << 26 & 0xffffffffL) ^ ((E & 0xffffffffL) >> 11 | E << 21 & 0xffffffffL) ^ ((E & 0xffffffffL) >> 25 | E << 7 & 0xffffffffL)) + (E & 0xffffffffL & (F & 0xffffffffL) ^ ~(E & 0xffffffffL) & (G & 0xffffffffL)) + (k[round] & 0xffffffffL) + (schedule[round] & 0xffffffffL);
            // Adds three rotations of A to the bitwise majority of A, B and C.
            long t2 = ((((A & 0xffffffffL) >> 2 | A << 30 & 0xffffffffL) ^ ((A & 0xffffffffL) >> 13 | A << 19 & 0xffffffffL) ^ ((A & 0xffffffffL) >> 22 | A << 10 & 0xffffffffL)) & 0xffffffffL) + (A & 0xffffffffL & (B & 0xffffffffL) ^ A & 0xffffffffL & (C & 0xffffffffL) ^ B & 0xffffffffL & (C & 0xffffffffL));
            H = G;
            G = F;
            F = E;
            E = (D & 0xffffffffL) + (t1 & 0xffffffffL);
            D = C;
            C = B;
            B = A;
            A = (t1 & 0xffffffffL) + (t2 & 0xffffffffL);
        }

        // Adds the block result into the chaining words.
        this.state[0] = (this.state[0] & 0xffffffffL) + (A & 0xffffffffL);
        this.state[1] = (this.state[1] & 0xffffffffL) + (B & 0xffffffffL);
        this.state[2] = (this.state[2] & 0xffffffffL) + (C & 0xffffffffL);
        this.state[3] = (this.state[3] & 0xffffffffL) + (D & 0xffffffffL);
        this.state[4] = (this.state[4] & 0xffffffffL) + (E & 0xffffffffL);
        this.state[5] = (this.state[5] & 0xffffffffL) + (F & 0xffffffffL);
        this.state[6] = (this.state[6] & 0xffffffffL) + (G & 0xffffffffL);
        this.state[7] = (this.state[7] & 0xffffffffL) + (H & 0xffffffffL);
    }

    // Pads the remaining bytes and appends the message length in bits, then processes one or two blocks.
    private void padBlock(byte[] input, int offset, int length) {
        // byteCount is a multiple of 64, so the remainder equals length; e.g. 10 pending bytes
        // give padLength 46 and one 64-byte block, while 60 give -4, which becomes 60 and makes
        // two blocks.
        UInt64 total = UInt64.add(this.byteCount, new UInt64(String.valueOf(length)));
        UInt64 blockSize = new UInt64(String.valueOf(64));
        int padLength = 56 - UInt64.remainder(total, blockSize).intValue();
        // Below 1 means this block has no room for the marker byte plus the 8-byte length.
        if (padLength < 1) {
            padLength += 64;
        }

        byte[] padded = new byte[length + padLength + 8];
        int index;
        for (index = 0; index < length; ++index) {
            padded[index] = input[index + offset];
        }

        // -128 is the 0x80 marker byte placed directly after the data.
        padded[length] = -128;

        for (index = length + 1; index < length + padLength; ++index) {
            padded[index] = 0;
        }

        // Shifting left by 3 turns bytes into bits.
        this.appendLength(UInt64.shiftLeft(total, 3), padded, length + padLength);
        this.processBlock(padded, 0);
        // A 128-byte padded array holds a second block.
        if (length + padLength + 8 == 128) {
            this.processBlock(padded, 64);
        }

    }

    /**
     * Writes the 64-bit value most significant byte first; e.g. a 24-bit length leaves 0x18 in the
     * last byte.
     */
    void appendLength(UInt64 total, byte[] output, int index) {
        output[index++] = UInt64.shiftRight(total, 56).byteValue();
        output[index++] = UInt64.shiftRight(total, 48).byteValue();
        output[index++] = UInt64.shiftRight(total, 40).byteValue();
        output[index++] = UInt64.shiftRight(total, 32).byteValue();
        output[index++] = UInt64.shiftRight(total, 24).byteValue();
        output[index++] = UInt64.shiftRight(total, 16).byteValue();
        output[index++] = UInt64.shiftRight(total, 8).byteValue();
        output[index++] = total.byteValue();
    }
}
