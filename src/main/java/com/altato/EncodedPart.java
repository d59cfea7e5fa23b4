/*
 * Pairs a label with an optional integer code on top of BasePart's counts. The two-argument
 * constructor sets code to 0 with explicitCode false, so only isExplicitCode distinguishes a real
 * code 0 from no code.
 */
package com.altato;

final class EncodedPart extends BasePart {
    private final boolean explicitCode;
    private final int code;
    private final String label;

    EncodedPart(int counts, String label) {
        super(counts);
        this.label = label;
        this.explicitCode = false;
        this.code = 0;
    }

    String getLabel() {
        return label;
    }

    int getCode() {
        return code;
    }

    boolean isExplicitCode() {
        return explicitCode;
    }

    EncodedPart(int counts, String label, int code) {
        super(counts);
        this.explicitCode = true;
        this.code = code;
        this.label = label;
    }
}
