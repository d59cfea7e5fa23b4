/*
 * Decodes UPC-A by running an EanReader and rewriting its results. Each decode entry point
 * forwards to the delegate and passes the returned ScanResult through toUpcA. decodeMiddleDigits
 * forwards without conversion, since it only appends digits and returns a position.
 */
package com.altato;

import java.util.Map;

/**
 * 通过 EAN-13 阅读器解码,并把以 0 开头的结果转换为 UPC-A 结果。
 */
public final class UpcAReader extends OneDimensionalReader {

    private final OneDimensionalReader delegate = new EanReader();

    private static ScanResult toUpcA(ScanResult result) throws FormatException {
        String contents = result.getText();
        // Only text starting with '0' converts: for example, 0123456789012 becomes 123456789012,
        // and any other first digit throws FormatException.
        if (contents.charAt(0) != '0') {
            throw FormatException.getFormatInstance();
        }

        // The raw bytes are passed as null, while the result points are reused and the format is
        // relabeled UPC_A.
        ScanResult upcaResult = new ScanResult(contents.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);
        // Metadata is copied only when the delegate set some.
        if (result.getResultMetadata() != null) {
            upcaResult.putAllMetadata(result.getResultMetadata());
        }
        
        return upcaResult;
    }

    @Override
    public ScanResult decode(BinaryImage image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {
        return toUpcA(delegate.decode(image, hints));
    }

    @Override
    public ScanResult decodeLine(int rowNumber, BitWriter row, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {
        return toUpcA(delegate.decodeLine(rowNumber, row, hints));
    }

    @Override
    protected int decodeMiddleDigits(BitWriter row, int[] guardRange, StringBuilder digits)
            throws NotFoundException {
        return delegate.decodeMiddleDigits(row, guardRange, digits);
    }

    @Override
    public ScanResult decodeLineWithGuards(
            int rowNumber,
            BitWriter row,
            int[] startRange,
            Map<DecodeHintType, ?> hints
    ) throws NotFoundException, FormatException, ChecksumException {
        return toUpcA(delegate.decodeLineWithGuards(rowNumber, row, startRange, hints));
    }

    @Override
    BarcodeFormat getFormat() {
        return BarcodeFormat.UPC_A;
    }
}
