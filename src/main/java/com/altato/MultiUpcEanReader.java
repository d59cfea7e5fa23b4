package com.altato;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * A reader that can read all available UPC/EAN formats.
 */
public final class MultiUpcEanReader extends OneDimensionalReader {

  /**
   * Tried in this order by decodeRow; the first reader that decodes a row wins.
   */
  private final UpcEanReader[] readers;

  public MultiUpcEanReader(Map<DecodeHintType,?> hints) {
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> possibleFormats = hints == null ? null :
        (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<UpcEanReader> readers = new ArrayList<>();
    if (possibleFormats != null) {
      // The EAN-13 reader also reads UPC-A symbols, so a separate UPC-A reader is added only when
      // EAN-13 was not requested.
      if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new Ean13Reader());
      } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UpcAReader());
      }
      if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new Ean8Reader());
      }
      if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UpcEReader());
      }
    }
    // Null hints, no format list, or a list naming none of these formats all fall back to these
    // three readers; UPC-A then comes only from EAN-13 conversion.
    if (readers.isEmpty()) {
      readers.add(new Ean13Reader());
      readers.add(new Ean8Reader());
      readers.add(new UpcEReader());
    }
    this.readers = readers.toArray(new UpcEanReader[readers.size()]);
  }

  @Override
  public ScanResult decodeRow(int rowNumber, BitWriter row, Map<DecodeHintType,?> hints) throws NotFoundException {

    // Compute this location once and reuse it on multiple implementations
    int[] startGuardPattern = UpcEanReader.findStartGuardPattern(row);
    // A ReaderException from one reader only moves on to the next; the start guard found above is
    // shared, not recomputed.
    for (UpcEanReader reader : readers) {
      try {
        ScanResult result = reader.decodeRowFromGuard(rowNumber, row, startGuardPattern, hints);
        // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
        // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
        // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
        // Individually these are correct and their readers will both read such a code
        // and correctly call it EAN-13, or UPC-A, respectively.
        //
        // In this case, if we've been looking for both types, we'd like to call it
        // a UPC-A code. But for efficiency we only run the EAN-13 decoder to also read
        // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
        // result if appropriate.
        //
        // But, don't return UPC-A if UPC-A was not a requested format!
        boolean ean13MayBeUPCA =
            result.getFormat() == BarcodeFormat.EAN_13 &&
            result.getText().charAt(0) == '0';
        Collection<BarcodeFormat> possibleFormats =
            hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

        if (ean13MayBeUPCA && canReturnUPCA) {
          // Drops the leading zero, so "0123456789012" becomes UPC-A "123456789012".
          ScanResult resultUPCA = new ScanResult(result.getText().substring(1),
              result.getRawBytes(),
              result.getResultPoints(),
              BarcodeFormat.UPC_A);
          resultUPCA.putAllMetadata(result.getMetadata());
          return resultUPCA;
        }

        return result;
      } catch (ReaderException re) {
        // continue
      }
    }

    // Reached only when every reader failed.
    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public void reset() {
    for (UpcEanReader reader : readers) {
      reader.reset();
    }
  }

}
