/*
 * Holds the SHA-256 and SHA-384/512 round constant tables, read by round index: entry i is added
 * in round i of the compression. K256 keeps its 32-bit constants in longs so every value stays
 * positive, since 0xb5c0fbcf as an int would be negative. Both tables are shared, writable arrays,
 * so readers must not change them.
 */
package com.aspose.tasks.private_.digest;

import com.aspose.tasks.private_.ms.System.UInt64;

/**
 * SHA-2 round constants: the first 32 (K256) and 64 (K512) bits of the fractional parts of
 * the cube roots of the first 64 and 80 primes.
 */
final class Sha256Constants {
    /**
     * Private: the class carries only static tables.
     */
    private Sha256Constants() {
    }

    /** SHA-256 round constants. */
    static final long[] K256 = {
            0x428a2f98L, 0x71374491L, 0xb5c0fbcfL, 0xe9b5dba5L,
            0x3956c25bL, 0x59f111f1L, 0x923f82a4L, 0xab1c5ed5L,
            0xd807aa98L, 0x12835b01L, 0x243185beL, 0x550c7dc3L,
            0x72be5d74L, 0x80deb1feL, 0x9bdc06a7L, 0xc19bf174L,
            0xe49b69c1L, 0xefbe4786L, 0x0fc19dc6L, 0x240ca1ccL,
            0x2de92c6fL, 0x4a7484aaL, 0x5cb0a9dcL, 0x76f988daL,
            0x983e5152L, 0xa831c66dL, 0xb00327c8L, 0xbf597fc7L,
            0xc6e00bf3L, 0xd5a79147L, 0x06ca6351L, 0x14292967L,
            0x27b70a85L, 0x2e1b2138L, 0x4d2c6dfcL, 0x53380d13L,
            0x650a7354L, 0x766a0abbL, 0x81c2c92eL, 0x92722c85L,
            0xa2bfe8a1L, 0xa81a664bL, 0xc24b8b70L, 0xc76c51a3L,
            0xd192e819L, 0xd6990624L, 0xf40e3585L, 0x106aa070L,
            0x19a4c116L, 0x1e376c08L, 0x2748774cL, 0x34b0bcb5L,
            0x391c0cb3L, 0x4ed8aa4aL, 0x5b9cca4fL, 0x682e6ff3L,
            0x748f82eeL, 0x78a5636fL, 0x84c87814L, 0x8cc70208L,
            0x90befffaL, 0xa4506cebL, 0xbef9a3f7L, 0xc67178f2L,
    };

    /** SHA-384/512 round constants. */
    static final UInt64[] K512 = new UInt64[80];

    static {
        // Hex long literals with the top bit set, such as 0xb5c0fbcfec4d3b2fL, are negative as
        // Java longs but keep all 64 bits. Both tables come from the same cube roots, so each of
        // the first 64 entries begins with the 32 bits of the matching K256 entry.
        long[] values = {
                0x428a2f98d728ae22L, 0x7137449123ef65cdL, 0xb5c0fbcfec4d3b2fL,
                0xe9b5dba58189dbbcL, 0x3956c25bf348b538L, 0x59f111f1b605d019L,
                0x923f82a4af194f9bL, 0xab1c5ed5da6d8118L, 0xd807aa98a3030242L,
                0x12835b0145706fbeL, 0x243185be4ee4b28cL, 0x550c7dc3d5ffb4e2L,
                0x72be5d74f27b896fL, 0x80deb1fe3b1696b1L, 0x9bdc06a725c71235L,
                0xc19bf174cf692694L, 0xe49b69c19ef14ad2L, 0xefbe4786384f25e3L,
                0x0fc19dc68b8cd5b5L, 0x240ca1cc77ac9c65L, 0x2de92c6f592b0275L,
                0x4a7484aa6ea6e483L, 0x5cb0a9dcbd41fbd4L, 0x76f988da831153b5L,
                0x983e5152ee66dfabL, 0xa831c66d2db43210L, 0xb00327c898fb213fL,
                0xbf597fc7beef0ee4L, 0xc6e00bf33da88fc2L, 0xd5a79147930aa725L,
                0x06ca6351e003826fL, 0x142929670a0e6e70L, 0x27b70a8546d22ffcL,
                0x2e1b21385c26c926L, 0x4d2c6dfc5ac42aedL, 0x53380d139d95b3dfL,
                0x650a73548baf63deL, 0x766a0abb3c77b2a8L, 0x81c2c92e47edaee6L,
                0x92722c851482353bL, 0xa2bfe8a14cf10364L, 0xa81a664bbc423001L,
                0xc24b8b70d0f89791L, 0xc76c51a30654be30L, 0xd192e819d6ef5218L,
                0xd69906245565a910L, 0xf40e35855771202aL, 0x106aa07032bbd1b8L,
                0x19a4c116b8d2d0c8L, 0x1e376c085141ab53L, 0x2748774cdf8eeb99L,
                0x34b0bcb5e19b48a8L, 0x391c0cb3c5c95a63L, 0x4ed8aa4ae3418acbL,
                0x5b9cca4f7763e373L, 0x682e6ff3d6b2b8a3L, 0x748f82ee5defb2fcL,
                0x78a5636f43172f60L, 0x84c87814a1f0ab72L, 0x8cc702081a6439ecL,
                0x90befffa23631e28L, 0xa4506cebde82bde9L, 0xbef9a3f7b2c67915L,
                0xc67178f2e372532bL, 0xca273eceea26619cL, 0xd186b8c721c0c207L,
                0xeada7dd6cde0eb1eL, 0xf57d4f7fee6ed178L, 0x06f067aa72176fbaL,
                0x0a637dc5a2c898a6L, 0x113f9804bef90daeL, 0x1b710b35131c471bL,
                0x28db77f523047d84L, 0x32caab7b40c72493L, 0x3c9ebe0a15c9bebcL,
                0x431d67c49c100d4cL, 0x4cc5d4becb3e42b6L, 0x597f299cfc657e2aL,
                0x5fcb6fab3ad6faecL, 0x6c44198c4a475817L,
        };
        // Bounded by values.length, not K512.length, so the list must hold exactly 80 entries.
        // More would fail class initialization with an index error, and fewer would leave null
        // slots at the end.
        for (int i = 0; i < values.length; i++) {
            // Each UInt64 is built once, when the class initializes, and the same objects are read
            // by every later caller.
            K512[i] = new UInt64(values[i]);
        }
    }
}
