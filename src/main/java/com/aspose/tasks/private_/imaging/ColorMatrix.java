/*
 * Multiplies (r, g, b, a, 1) by the matrix, so row 4 adds constant offsets and column 4 is never
 * read. Each result is clamped to 0..1 and scaled back to 0..255. For example, set(3, 3, 0.5f)
 * turns alpha 255 into 0.5 * 255 = 127.5, which rounds to 128.
 */
package com.aspose.tasks.private_.imaging;

/**
 * A 5x5 matrix that maps the row vector (r, g, b, a, 1), components 0 to 1; identity at first.
 */
public final class ColorMatrix {
    private final float[][] matrix = new float[5][5];

    public ColorMatrix() {
        for (int i = 0; i < 5; i++) {
            matrix[i][i] = 1f;
        }
    }

    public void set(int row, int column, float value) {
        matrix[row][column] = value;
    }

    int transform(int argb) {
        float[] v = {(argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f, (argb >>> 24) / 255f, 1f};
        int[] c = new int[4];
        for (int j = 0; j < 4; j++) {
            float sum = 0;
            for (int i = 0; i < 5; i++) {
                sum += v[i] * matrix[i][j];
            }
            c[j] = Math.round(Math.max(0f, Math.min(1f, sum)) * 255);
        }
        return c[3] << 24 | c[0] << 16 | c[1] << 8 | c[2];
    }
}
