/*
 * Builds a GTIN element string from bits held in the encoder's BitWriter. appendGtinHeader writes
 * the "(01)" prefix and a leading 9, then appendEncodedGroups adds twelve digits from four 10-bit
 * reads. A check digit computed over those 13 digits closes the string.
 */
package com.altato;

abstract class AbstractGs1Encoder extends AbstractEncoder {

    AbstractGs1Encoder(BitWriter information) {
        super(information);
    }

    /**
     * Weights the digit at each even index by 3 and each odd one by 1. For example, 9 followed by
     * twelve zeros sums to 27, and 10 - 7 gives a check digit of 3. A sum ending in 0 gives 0.
     */
    private static void appendCheckDigit(StringBuilder buf, int offset) {
        int checkDigit = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(i + offset) - '0';
            checkDigit += (i & 0x01) == 0 ? 3 * digit : digit;
        }
        checkDigit = 10 - (checkDigit % 10);
        if (checkDigit == 10) {
            checkDigit = 0;
        }
        buf.append(checkDigit);
    }

    final void appendGtinHeader(StringBuilder buf, int offset) {
        buf.append("(01)");
        int initialPosition = buf.length();
        buf.append('9');
        appendEncodedGroups(buf, offset, initialPosition);
    }

    final void appendEncodedGroups(StringBuilder buf, int offset, int initialPosition) {
        for (int i = 0; i < 4; ++i) {
            int currentPair = getInformation().readBits(10 * i + offset, 10);
            if (currentPair / 100 == 0) {
                buf.append('0');
            }
            if (currentPair / 10 == 0) {
                buf.append('0');
            }
            buf.append(currentPair);
        }
        appendCheckDigit(buf, initialPosition);
    }
}
