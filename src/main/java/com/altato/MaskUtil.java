/*
 * Scores a QR module matrix with penalty rules and gives the data-mask bit for eight mask
 * patterns. Modules are read as 1 for dark and 0 for light, and the array is indexed [y][x].
 * penaltyTotal sums only the run penalties in both directions. The 2x2, finder-like and balance
 * penalties are separate methods a caller must add.
 */
package com.altato;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class MaskUtil {
    /**
     * Sums horizontal and vertical run penalties only.
     */
    static int penaltyTotal(ByteMatrix matrix) {
        return penaltySameColorRuns(matrix, true) + penaltySameColorRuns(matrix, false);
    }

    /**
     * Scans each row or column and scores every run of five or more equal modules as 3 plus one
     * per module beyond five; for example, a run of 7 scores 5. outerCount and innerCount swap so
     * one loop serves both directions.
     */
    private static int penaltySameColorRuns(ByteMatrix modulesMatrix, boolean horizontal) {
        int outerCount = horizontal ? modulesMatrix.getHeight() : modulesMatrix.getWidth();
        int innerCount = horizontal ? modulesMatrix.getWidth() : modulesMatrix.getHeight();
        byte[][] modules = modulesMatrix.getArray();
        int penalty = 0;

        for (int outer = 0; outer < outerCount; outer++) {
            // previous starts at -1 so the first module of each line always begins a run of length
            // 1.
            byte previous = -1;
            int runLength = 0;

            for (int inner = 0; inner < innerCount; inner++) {
                byte value = horizontal ? modules[outer][inner] : modules[inner][outer];
                if (value == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += 3 + (runLength - 5);
                    }
                    previous = value;
                    runLength = 1;
                }
            }

            // A run reaching the end of the line is never closed inside the loop, so it is scored
            // here.
            if (runLength >= 5) {
                penalty += 3 + (runLength - 5);
            }
        }

        return penalty;
    }

    /**
     * Counts every 2x2 square of matching modules, overlapping squares included, at 3 points each.
     * A uniform 3x3 area holds four such squares and scores 12.
     */
    static int penaltyBlock2x2(ByteMatrix matrix) {
        byte[][] modulesMatrix = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int blockCount = 0;
        for (int y = 0; y < height - 1; y++) {
            byte[] modulesY = modulesMatrix[y];
            for (int x = 0; x < width - 1; x++) {
                byte value = modulesY[x];
                if (value == modulesY[x + 1] && value == modulesMatrix[y + 1][x] && value == modulesMatrix[y + 1][x + 1]) {
                    blockCount++;
                }
            }
        }
        return blockCount * 3;
    }

    /**
     * Counts each dark-light sequence 1,0,1,1,1,0,1 in a row or column that has up to four light
     * modules on at least one side, 40 points per match. The side ranges are clipped at the matrix
     * edge, so a sequence touching the border always passes.
     */
    static int penaltyFinderLike(ByteMatrix matrix) {
        byte[][] modulesMatrix = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] modulesY = modulesMatrix[y];
                if (x + 6 < width && modulesY[x] == 1 && modulesY[x + 1] == 0 && modulesY[x + 2] == 1 && modulesY[x + 3] == 1 && modulesY[x + 4] == 1 && modulesY[x + 5] == 0 && modulesY[x + 6] == 1 && ((isWhiteRange(modulesY, x - 4, x) || isWhiteRange(modulesY, x + 7, x + 11)))) {
                    count++;
                }
                if (y + 6 < height && modulesMatrix[y][x] == 1 && modulesMatrix[y + 1][x] == 0 && modulesMatrix[y + 2][x] == 1 && modulesMatrix[y + 3][x] == 1 && modulesMatrix[y + 4][x] == 1 && modulesMatrix[y + 5][x] == 0 && modulesMatrix[y + 6][x] == 1 && ((isWhiteColumnRange(modulesMatrix, x, y - 4, y) || isWhiteColumnRange(modulesMatrix, x, y + 7, y + 11)))) {
                    count++;
                }
            }
        }
        return count * 40;
    }

    /**
     * Scores the distance from half dark in whole 5 percent steps, 10 points per step, using
     * integer division. Example: 441 modules with 265 dark give |530 − 441| = 89, then 890 / 441 =
     * 2, so the score is 20.
     */
    static int penaltyBalance(ByteMatrix matrix) {
        int darkCount = 0;
        byte[][] modulesMatrix = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int y = 0; y < height; y++) {
            byte[] modulesY = modulesMatrix[y];
            for (int x = 0; x < width; x++) {
                if (modulesY[x] == 1) {
                    darkCount++;
                }
            }
        }
        int totalCount = matrix.getHeight() * matrix.getWidth();
        return (Math.abs((darkCount << 1) - totalCount) * 10) / totalCount * 10;
    }

    /**
     * Returns true where the pattern's formula gives 0 for column x, row y. Only patterns 0 to 7
     * exist; any other value throws IllegalArgumentException. Example: pattern 0 at x 1, y 2 gives
     * 3 & 1 = 1, so the result is false.
     */
    static boolean getDataMaskBit(int maskPattern, int x, int y) {
        int temp;
        switch (maskPattern) {
            case 0:
                temp = (y + x) & 1;
                break;
            case 1:
                temp = y & 1;
                break;
            case 2:
                temp = x % 3;
                break;
            case 3:
                temp = (y + x) % 3;
                break;
            case 4:
                temp = ((y / 2) + (x / 3)) & 1;
                break;
            case 5:
                // Zero only when the product is both a multiple of 3 and even.
                temp = (y * x) % 3 + ((y * x) & 1);
                break;
            case 6:
                temp = (((y * x) & 1) + ((y * x) % 3)) & 1;
                break;
            case 7:
                temp = (((y + x) & 1) + ((y * x) % 3)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return temp == 0;
    }

    /**
     * <p>Helper method that returns true iff the indicated subset of a row is uniform white; used only by penaltyFinderLike method.</p>
     *
     * @param modulesRow the row to check
     * @param startInclusive start of range, inclusive
     * @param endExclusive end of range, exclusive
     * @return true iff all values are 0
     */
    private static boolean isWhiteRange(byte[] modulesRow, int startInclusive, int endExclusive) {
        // After clamping, a range lying wholly outside the row is empty and counts as white.
        startInclusive = Math.max(startInclusive, 0);
        endExclusive = Math.min(endExclusive, modulesRow.length);
        for (int i = startInclusive; i < endExclusive; i++) {
            if (modulesRow[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>Helper method that returns true iff the indicated subset of a column is uniform white; used only by penaltyFinderLike method.</p>
     *
     * @param modulesMatrix the modules matrix to check
     * @param x the column to check
     * @param startInclusive start of range, inclusive
     * @param endExclusive end of range, exclusive
     * @return true iff all values for given column are 0
     */
    private static boolean isWhiteColumnRange(byte[][] modulesMatrix, int x, int startInclusive, int endExclusive) {
        startInclusive = Math.max(startInclusive, 0);
        // The bound is the row count, because x indexes the second dimension.
        endExclusive = Math.min(endExclusive, modulesMatrix.length);
        for (int i = startInclusive; i < endExclusive; i++) {
            if (modulesMatrix[i][x] == 1) {
                return false;
            }
        }
        return true;
    }

}
