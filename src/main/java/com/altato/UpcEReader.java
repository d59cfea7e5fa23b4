/*
 * Decodes UPC-E by extending UpcEanReader. It reads six digits, each as an L or G pattern, and the
 * sequence of pattern sets picks the number system and check digit from PARITY_PATTERNS. Checksums
 * are checked on the UPC-A form built by expandUpcE. decodeCounters is reused state, so one
 * instance should not decode two rows at once.
 */
package com.altato;

public final class UpcEReader extends UpcEanReader {
    /**
     * Six unit-width runs, searched for by findStartGuardPattern.
     */
    private static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1, 1};
    // The six digits' odd/even parity bits, by number system (0 or 1) and then check digit.
    static final int[][] PARITY_PATTERNS = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };
    /**
     * Width buffer for one digit, cleared at the start of each decodeMiddle call.
     */
    private final int[] decodeCounters = new int[4];

    /**
     * Searches number system 0 before 1, and digits 0 to 9 within each, for an entry equal to the
     * collected parity bits. On a match it prepends the system digit and appends the check digit;
     * with no match it throws NotFoundException.
     */
    private static void appendNumberSystemAndCheck(StringBuilder sb, int lgPatternFound) throws NotFoundException {
        int numSys = 0;
        while (numSys <= 1) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == PARITY_PATTERNS[numSys][d]) {
                    // Adding 48, the code of '0', turns each value into its ASCII digit.
                    sb.insert(0, (char) (numSys + 48));
                    sb.append((char) (d + 48));
                    return;
                }
            }
            numSys++;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Expects a number system digit, six middle digits and an optional check digit; the last
     * middle digit decides where the zeros go. Example: "01234505" gives "0" + "12" + "0" + "0000"
     * + "345" + "5" = "012000003455".
     */
    public static String expandUpcE(String upce) {
        char[] upcEMiddle = new char[6];
        upce.getChars(1, 7, upcEMiddle, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(upce.charAt(0));
        char lastChar = upcEMiddle[5];
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                sb.append(upcEMiddle, 0, 2);
                sb.append(lastChar);
                sb.append("0000");
                sb.append(upcEMiddle, 2, 3);
                break;
            case '3':
                sb.append(upcEMiddle, 0, 3);
                sb.append("00000");
                sb.append(upcEMiddle, 3, 2);
                break;
            case '4':
                sb.append(upcEMiddle, 0, 4);
                sb.append("00000");
                sb.append(upcEMiddle[4]);
                break;
            default:
                sb.append(upcEMiddle, 0, 5);
                sb.append("0000");
                sb.append(lastChar);
                break;
        }
        // The check digit is copied only when present, so a seven-character input expands to
        // eleven digits.
        if (upce.length() >= 8) {
            sb.append(upce.charAt(7));
        }
        return sb.toString();
    }

    @Override
    protected boolean checkChecksum(String s) throws ChecksumException {
        return super.checkChecksum(expandUpcE(s));
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.decodeCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        int lgPatternFound = 0;
        // The loop stops early if the row runs out, which leaves fewer than six digits.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            // % 10 turns an index from either pattern set into its digit.
            result.append((char) ((bestMatch % 10) + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // digits matched from the second pattern set mark a parity bit
            if (bestMatch >= 10) {
                // The first digit sets bit 5 and the sixth sets bit 0. For example, G patterns on
                // the first three digits give 0b111000.
                lgPatternFound |= 1 << (5 - x);
            }
        }
        // Converts the collected bits into the leading number system and trailing check digit, or
        // throws NotFoundException.
        appendNumberSystemAndCheck(result, lgPatternFound);
        return rowOffset;
    }

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    protected int[] findStartGuardPattern(BitArray row, int endStart) throws NotFoundException {
        return UpcEanReader.findGuardPattern(row, endStart, true, MIDDLE_PATTERN);
    }
}
