/*
 * Decodes a Codabar symbol from one pixel row for ZXing. decodeRow turns the row into run widths
 * with toCounters and uses findStartPattern to find a start character after enough quiet space. It
 * then reads seven-run characters eight runs apart with toNarrowWidePattern until a closing
 * start/end character. It checks the trailing quiet zone and uses validatePattern to test every
 * width against narrow and wide limits. Finally it maps indices to ALPHABET and strips or keeps
 * the guard characters. The counters, counterLength and decodeRowResult are instance state reused
 * on every call, so one instance should not decode two rows at once.
 */
package com.altato;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;
import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends OneDReader {
    /**
     * Number of valid run widths in counters; entries past it are stale or zero.
     */
    private int counterLength;
    private static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    /**
     * ALPHABET and CHARACTER_ENCODINGS share indices, so a decoded index maps straight to its
     * character.
     */
    static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    /**
     * Each entry is compared with the seven-bit value built in toNarrowWidePattern. In that value
     * the first run of a character supplies the highest bit, and a set bit means the run is wide.
     */
    static final int[] CHARACTER_ENCODINGS = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, // 0-9
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01a, 0x029, 0x00b, 0x00e, // -$:/.+ABCD
    };
    /**
     * Holds character indices while a row is decoded; decodeRow later replaces them in place with
     * ALPHABET characters.
     */
    private final StringBuilder decodeRowResult = new StringBuilder(20);
    /**
     * Run widths alternating white and black. Index 0 is a zero-width white placeholder, so bars
     * always sit at odd indices.
     */
    private int[] counters = new int[80];

    /**
     * Linear search; a null array yields false instead of throwing.
     */
    static boolean arrayContains(char[] array, char key) {
        if (array != null) {
            for (char element : array) {
                if (element == key) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Appends one width and doubles the array as soon as it is full, so the next append always has
     * room. For example, the 80th width grows the array to 160.
     */
    private void counterAppend(int width) {
        int[] array = this.counters;
        int index = this.counterLength;
        array[index] = width;
        int newLength = index + 1;
        this.counterLength = newLength;
        if (newLength >= array.length) {
            int[] grown = new int[newLength << 1];
            System.arraycopy(array, 0, grown, 0, newLength);
            this.counters = grown;
        }
    }

    /**
     * Tries each bar index in turn and returns the first whose seven runs decode to A, B, C or D.
     * Example: runs summing to 28 need the white run before them to be at least 14 wide. At index
     * 1 that run is the zero placeholder, so the row's left edge counts as quiet zone. Throws
     * NotFoundException when no index qualifies.
     */
    private int findStartPattern() throws NotFoundException {
        for (int i = 1; i < this.counterLength; i += 2) {
            int charOffset = toNarrowWidePattern(i);
            if (charOffset != -1 && arrayContains(START_END_CHARS, ALPHABET[charOffset])) {
                int patternSize = 0;
                for (int j = i; j < i + 7; j++) {
                    patternSize += this.counters[j];
                }
                // the start character must follow a quiet zone at least half its width
                if (i == 1 || this.counters[i - 1] >= patternSize / 2) {
                    return i;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Builds run widths starting at the first black pixel. Because isWhite starts true and that
     * pixel is black, the first append stores a zero-width white run, which keeps bars on odd
     * indices. An all-white row throws NotFoundException.
     */
    private void toCounters(BitArray row) throws NotFoundException {
        this.counterLength = 0;
        int position = row.getNextSet(0);
        int end = row.getSize();
        if (position >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = true;
        int count = 0;
        while (position < end) {
            if (row.get(position) != isWhite) {
                count++;
            } else {
                counterAppend(count);
                isWhite = !isWhite;
                count = 1;
            }
            position++;
        }
        // No colour change closes the last run, so it is stored after the loop.
        counterAppend(count);
    }

    /**
     * Classifies the seven runs starting at position as narrow or wide and returns the matching
     * table index, or -1. The run after them must also exist, or the result is -1.
     */
    private int toNarrowWidePattern(int position) {
        int end = position + 7;
        if (end >= this.counterLength) {
            return -1;
        }
        int[] theCounters = this.counters;
        int minBar = Integer.MAX_VALUE;
        int maxBar = 0;
        for (int j = position; j < end; j += 2) {
            int currentCounter = theCounters[j];
            if (currentCounter < minBar) {
                minBar = currentCounter;
            }
            if (currentCounter > maxBar) {
                maxBar = currentCounter;
            }
        }
        // Bars and spaces get separate thresholds halfway between their narrowest and widest run.
        // For example, bars 2, 2, 6, 2 give 4, so only the 6 is wide. A run equal to the threshold
        // stays narrow, so if all bars share one width, none is wide.
        int thresholdBar = (minBar + maxBar) / 2;
        int minSpace = Integer.MAX_VALUE;
        int maxSpace = 0;
        for (int j = position + 1; j < end; j += 2) {
            int currentCounter = theCounters[j];
            if (currentCounter < minSpace) {
                minSpace = currentCounter;
            }
            if (currentCounter > maxSpace) {
                maxSpace = currentCounter;
            }
        }
        int thresholdSpace = (minSpace + maxSpace) / 2;
        // The mask shifts before each use, so run 0 sets 64 and run 6 sets 1.
        int bitmask = 128;
        int pattern = 0;
        for (int j = 0; j < 7; j++) {
            int threshold = (j & 1) == 0 ? thresholdBar : thresholdSpace;
            bitmask >>= 1;
            if (theCounters[position + j] > threshold) {
                pattern |= bitmask;
            }
        }
        // Linear search of the encodings; no match returns -1.
        int index = 0;
        while (true) {
            int[] encodings = CHARACTER_ENCODINGS;
            if (index >= encodings.length) {
                return -1;
            }
            if (encodings[index] == pattern) {
                return index;
            }
            index++;
        }
    }

    /**
     * Checks every run of the decoded characters against width limits drawn from the whole symbol.
     * The first pass sums widths and counts per category. A pattern's lowest bit belongs to its
     * last run, so j counts down from 6 while the pattern shifts right.
     */
    private void validatePattern(int start) throws NotFoundException {
        int[] sizes = {0, 0, 0, 0};
        int[] counts = {0, 0, 0, 0};
        int end = this.decodeRowResult.length() - 1;
        int pos = start;
        int i = 0;
        while (true) {
            int pattern = CHARACTER_ENCODINGS[this.decodeRowResult.charAt(i)];
            for (int j = 6; j >= 0; j--) {
                // category: bit 0 = space or bar, bit 1 = narrow or wide
                int category = (j & 1) + ((pattern & 1) << 1);
                sizes[category] = sizes[category] + this.counters[pos + j];
                counts[category] = counts[category] + 1;
                pattern >>= 1;
            }
            if (i >= end) {
                break;
            }
            // Each character covers seven runs plus one gap, so the next one starts eight indices
            // later.
            pos += 8;
            i++;
        }
        float[] maxes = new float[4];
        float[] mins = new float[4];
        // Narrow runs may range from zero to the midpoint of the narrow and wide averages. Wide
        // runs may range from that midpoint to twice the wide average plus 1.5 divided by the wide
        // count. Example: narrow bars averaging 2 and two wide bars totalling 12 allow narrow 0 to
        // 4 and wide 4 to 12.75.
        for (int k = 0; k < 2; k++) {
            mins[k] = 0.0f;
            int wide = k + 2;
            mins[wide] = (((float) sizes[k] / counts[k]) + ((float) sizes[wide] / counts[wide])) / 2.0f;
            maxes[k] = mins[wide];
            maxes[wide] = ((sizes[wide] * 2.0f) + 1.5f) / counts[wide];
        }
        // The second pass walks the same runs from start and throws NotFoundException at the first
        // run outside its category's limits.
        int index = 0;
        while (true) {
            int pattern = CHARACTER_ENCODINGS[this.decodeRowResult.charAt(index)];
            for (int j = 6; j >= 0; j--) {
                int category = (j & 1) + ((pattern & 1) << 1);
                float size = this.counters[start + j];
                if (size < mins[category] || size > maxes[category]) {
                    throw NotFoundException.getNotFoundInstance();
                }
                pattern >>= 1;
            }
            if (index >= end) {
                return;
            } else {
                start += 8;
                index++;
            }
        }
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Zeroes widths left from an earlier row before toCounters refills the array.
        Arrays.fill(this.counters, 0);
        toCounters(row);
        int startOffset = findStartPattern();
        this.decodeRowResult.setLength(0);
        int nextStart = startOffset;
        int charOffset;
        // read characters until a start/end character follows at least one other character
        do {
            // A group of runs that matches no character aborts the whole row; the loop also stops
            // at the end of the counters.
            charOffset = toNarrowWidePattern(nextStart);
            if (charOffset == -1) {
                throw NotFoundException.getNotFoundInstance();
            }
            this.decodeRowResult.append((char) charOffset);
            nextStart += 8;
        } while ((this.decodeRowResult.length() <= 1 || !arrayContains(START_END_CHARS, ALPHABET[charOffset])) && nextStart < this.counterLength);
        int[] theCounters = this.counters;
        // The white run right after the last character read.
        int trailingIndex = nextStart - 1;
        int lastPatternSize = 0;
        // Sums the seven runs of the last character, which sit eight to two positions before
        // nextStart.
        for (int j = -8; j < -1; j++) {
            lastPatternSize += this.counters[nextStart + j];
        }
        // Unless the symbol reaches the end of the row, the trailing white run must be at least
        // half the last character's width, like the leading check in findStartPattern.
        if (nextStart < this.counterLength && theCounters[trailingIndex] < lastPatternSize / 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Runs before the index-to-character conversion below, because it looks up encodings by
        // index.
        validatePattern(startOffset);
        for (int i = 0; i < this.decodeRowResult.length(); i++) {
            StringBuilder sb = this.decodeRowResult;
            sb.setCharAt(i, ALPHABET[sb.charAt(i)]);
        }
        // The text must begin and end with A to D and hold more than three characters, that is, at
        // least two data characters; otherwise NotFoundException is thrown.
        if (arrayContains(START_END_CHARS, this.decodeRowResult.charAt(0))) {
            StringBuilder sb2 = this.decodeRowResult;
            if (arrayContains(START_END_CHARS, sb2.charAt(sb2.length() - 1))) {
                if (this.decodeRowResult.length() > 3) {
                    if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                        StringBuilder sb3 = this.decodeRowResult;
                        sb3.deleteCharAt(sb3.length() - 1);
                        this.decodeRowResult.deleteCharAt(0);
                    }
                    // Positions are measured from the row's first black pixel, since toCounters
                    // skips the white before it. left sums the runs before the start character,
                    // and right adds runs up to, but not including, the trailing white run.
                    // Example: startOffset 5 with widths 0, 2, 1, 2, 10 gives left 15.
                    float left = 0.0f;
                    for (int i = 0; i < startOffset; i++) {
                        left += this.counters[i];
                    }
                    float right = left;
                    while (startOffset < trailingIndex) {
                        right += this.counters[startOffset];
                        startOffset++;
                    }
                    return new Result(this.decodeRowResult.toString(), null, new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)}, BarcodeFormat.CODABAR);
                }
                throw NotFoundException.getNotFoundInstance();
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
