/*
 * Row-indicator column on the left or right edge of a symbol, whose codewords are indexed by image
 * row. buildFinder refreshes each codeword's row number and builds barcode metadata from codeword
 * values, taking a value whose meaning depends on the row number modulo 3. It then drops codewords
 * that disagree with that metadata. getCounts calls buildFinder, then pruneCandidates, and counts
 * the codewords left on each row. refineCandidates checks existing codewords against given
 * metadata and also removes ones whose row numbers jump in ways the neighbouring codewords do not
 * support.
 */
package com.altato;

final class RssPatternRow extends CodewordColumn {

    /**
     * Chooses the top-left and bottom-left corners of the bounding box when true, and the right
     * corners otherwise. It also shifts the row-modulo mapping by 2 for the right side.
     */
    private final boolean left;

    RssPatternRow(BoundingBox pair, boolean left) {
        super(pair);
        this.left = left;
    }

    /**
     * Removes the codewords that jump to a row at or past the row count.
     */
    private void pruneCandidates(BarcodeMetadata leftFinderPattern) {
        // Walks the slots between the chosen top and bottom Y positions, tracking the last
        // accepted row number. A codeword in the same row or the next row is kept. A codeword
        // whose row number reaches or passes the metadata row count is nulled, and any other jump
        // is accepted as the new reference row.
        int leftChar;
        BoundingBox pair = getBoundingBox();
        ResultPoint leftCoord = left?pair.getTopLeft():pair.getTopRight();
        ResultPoint rightCoord = left?pair.getBottomLeft():pair.getBottomRight();
        leftChar = getCodewordIndex((int) leftCoord.getY());
        int rightChar = getCodewordIndex((int) rightCoord.getY());
        int startRange = leftChar;
        int endRange = rightChar;
        int countRows = 0;
        int previousRow = -1, maxCountRows = 1;
        Codeword[] candidates = getCodewords();
        for (int currentRow = startRange; currentRow < endRange; currentRow++) {
            if (candidates[currentRow] != null) {
                Codeword currentCandidate = candidates[currentRow];
                currentCandidate.updateRowNumber();
                int diffRow = currentCandidate.getRowNumber() - previousRow;
                if (diffRow == 0) {
                    countRows++;
                } else if (diffRow == 1) {
                    maxCountRows = Math.max(maxCountRows, countRows);
                    countRows = 1;
                    previousRow = currentCandidate.getRowNumber();
                } else if (currentCandidate.getRowNumber() >= leftFinderPattern.getRowCount()) {
                    candidates[currentRow] = null;
                } else {
                    previousRow = currentCandidate.getRowNumber();
                    countRows = 1;
                }
            }
        }
    }

    /**
     * Each codeword's value % 30 must match the metadata field that its row (+2 on the right side)
     * selects modulo 3. For example, on the left side, row 3 and value 517 give 7, so 7 × 3 + 1 =
     * 22 must equal getRowCountUpperPart. Row 4 and value 52 give 22, so the error-correction
     * level must be 7 and the lower part must be 1.
     */
    private void filterByParity(Codeword[] target, BarcodeMetadata leftFinderPattern) {
        for (int i = 0; i < target.length; i++) {
            Codeword item = target[i];
            if (target[i] != null) {
                int checkSum = item.getValue() % 30;
                int modulo = item.getRowNumber();
                // Uses > rather than >=, so a row number equal to the row count still goes on to
                // the modulo check here.
                if (modulo > leftFinderPattern
                        .getRowCount()) {
                    target[i] = null;
                } else {
                    if (!this.left) {
                        modulo += 2;
                    }
                    switch (modulo % 3) {
                        case 0:
                            if (!(checkSum * 3 + 1 == leftFinderPattern.getRowCountUpperPart())) {
                                target[i] = null;
                            }
                            break;
                        case 1:
                            if (!(checkSum / 3 == leftFinderPattern.getErrorCorrectionLevel() && checkSum % 3 == leftFinderPattern.getRowCountLowerPart())) {
                                target[i] = null;
                            }
                            break;
                        case 2:
                            // The value stored for case 2 is the column count minus one, so value
                            // 5 % 30 = 5 matches a column count of 6.
                            checkSum++;
                            if (!(checkSum == leftFinderPattern.getColumnCount())) {
                                target[i] = null;
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Refreshes row numbers first, because filterByParity and the loop in refineCandidates read
     * getRowNumber without updating it.
     */
    private void resetPatterns() {
        for (Codeword codeword : getCodewords()) {
            if (codeword != null) {
                codeword.updateRowNumber();
            }
        }

    }

    void refineCandidates(BarcodeMetadata leftFinderPattern) {
        Codeword[] candidates = getCodewords();
        resetPatterns();
        filterByParity(candidates, leftFinderPattern);
        BoundingBox pair = getBoundingBox();
        ResultPoint leftCoord = left ?pair.getTopLeft():pair.getTopRight();
        ResultPoint rightCoord = left ?pair.getBottomLeft():pair.getBottomRight();
        int leftChar = getCodewordIndex((int) leftCoord.getY());
        int rightChar = getCodewordIndex((int) rightCoord.getY());
        int startRange = leftChar;
        int endRange = rightChar;
        int maxCountRows = 1;
        int previousRow = -1;
        int countRows = 0;
        for (int currentRow = startRange; currentRow < endRange; currentRow++) {
            if (candidates[currentRow] != null) {
                Codeword currentCandidate = candidates[currentRow];
                int diffRow = currentCandidate.getRowNumber() - previousRow;
                if (diffRow == 0) {
                    countRows += 1;
                } else if (diffRow == 1) {
                    maxCountRows = Math.max(maxCountRows, countRows);
                    countRows = 1;
                    previousRow = currentCandidate.getRowNumber();
                } else if (diffRow < 0 || currentCandidate.getRowNumber() >= leftFinderPattern.getRowCount() || diffRow > currentRow) {
                    candidates[currentRow] = null;
                } else {
                    // The window of slots to look back over grows with the largest run of
                    // codewords seen on one row. For example, maxCountRows 4 and diffRow 2 give (4
                    // - 2) × 2 = 4 slots, while a run of 2 or less gives just diffRow slots.
                    int totalFound = maxCountRows > 2 ? (maxCountRows - 2) * diffRow : diffRow;
                    // a codeword in the preceding rows means the jump is not trusted
                    boolean hasPreviousNeighbor = totalFound >= currentRow;
                    for (int j = 1; j <= totalFound && !hasPreviousNeighbor; j++) {
                        hasPreviousNeighbor = candidates[currentRow - j] != null;
                    }

                    if (hasPreviousNeighbor) {
                        candidates[currentRow] = null;
                    } else {
                        previousRow = currentCandidate.getRowNumber();
                        countRows = 1;
                    }
                }
            }
        }

    }

    /**
     * The four counters gather column count, upper row part, lower row part and error-correction
     * level, in the order the BarcodeMetadata constructor takes them. Each uses the first value
     * its counter reports.
     */
    BarcodeMetadata buildFinder() {
        Codeword[] target = getCodewords();
        ValueCounter checkSumPortion = new ValueCounter();
        ValueCounter oddChecksumPortion = new ValueCounter();
        ValueCounter evenChecksumPortion = new ValueCounter();
        ValueCounter oddTotal = new ValueCounter();
        for (Codeword poss : target) {
            if (poss != null) {
                poss.updateRowNumber();
                int checkSum = poss.getValue() % 30;
                int modulo = poss.getRowNumber();
                if (!this.left) {
                    modulo += 2;
                }

                switch (modulo % 3) {
                    case 0:
                        oddChecksumPortion.addValue(checkSum * 3 + 1);
                        break;
                    case 1:
                        oddTotal.addValue(checkSum / 3);
                        evenChecksumPortion.addValue(checkSum % 3);
                        break;
                    case 2:
                        checkSum += 1;
                        checkSumPortion.addValue(checkSum);
                }
            }
        }
        // Returns null when any field has no value, when the column count is not positive, or when
        // upper plus lower is outside 3 to 90.
        if (checkSumPortion.getValues().length == 0 || oddChecksumPortion.getValues().length == 0 || evenChecksumPortion.getValues().length == 0 || oddTotal.getValues().length == 0 || checkSumPortion.getValues()[0] <= 0 || oddChecksumPortion.getValues()[0] + evenChecksumPortion.getValues()[0] < 3 || oddChecksumPortion.getValues()[0] + evenChecksumPortion.getValues()[0] > 90) {
            return null;
        } else {
            BarcodeMetadata pattern = new BarcodeMetadata(checkSumPortion.getValues()[0], oddChecksumPortion.getValues()[0], evenChecksumPortion.getValues()[0], oddTotal.getValues()[0]);
            // The new metadata is used at once to null the codewords that disagree with it, so the
            // column is already filtered when this returns.
            this.filterByParity(target, pattern);
            return pattern;
        }
    }

    /**
     * Returns one count per row, or null if no metadata could be built. For example, row count 5
     * and remaining codewords on rows 0, 0, 1 and 7 give [2, 1, 0, 0, 0], because row numbers
     * outside the array are skipped.
     */
    int[] getCounts() {
        BarcodeMetadata finder = buildFinder();
        if (finder == null) {
            return null;
        } else {
            pruneCandidates(finder);
            int[] result = new int[finder.getRowCount()];

            for (Codeword codeword : getCodewords()) {
                if (codeword != null) {
                    int count = codeword.getRowNumber();
                    if (count < result.length) {
                        result[count]++;
                    }
                }
            }

            return result;
        }
    }

    boolean isLeft() {
        return this.left;
    }

    @Override
    public String toString() {
        // Puts the side flag on its own line before the base column's text.
        return "IsLeft: " + this.left + "\n" + super.toString();
    }
}
