/*
 * Fixed groups of ZXing barcode formats, filled once when the class initializes. ALL_ONE_D_FORMATS
 * starts with the four UPC/EAN formats of ONE_D_FORMATS and adds CODE_39, CODE_93, CODE_128 and
 * ITF. The QR and Data Matrix groups each hold one format.
 */
package com.altato;

import com.google.zxing.BarcodeFormat;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Groups of barcode formats.
 */
final class BarcodeFormats {

  private static final Pattern COMMA_PATTERN = Pattern.compile(",");

  static final Vector<BarcodeFormat> ONE_D_FORMATS;
  static final Vector<BarcodeFormat> QR_CODE_FORMATS;
  static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS;
  static final Vector<BarcodeFormat> ALL_ONE_D_FORMATS;

  static {
    ONE_D_FORMATS = new Vector<>(5);

    ONE_D_FORMATS.add(BarcodeFormat.UPC_A);
    ONE_D_FORMATS.add(BarcodeFormat.UPC_E);
    ONE_D_FORMATS.add(BarcodeFormat.EAN_13);
    ONE_D_FORMATS.add(BarcodeFormat.EAN_8);
    // Capacity is the UPC/EAN count plus the four added linear formats, so this vector is built as
    // a superset of ONE_D_FORMATS.
    ALL_ONE_D_FORMATS = new Vector<>(ONE_D_FORMATS.size() + 4);
    ALL_ONE_D_FORMATS.addAll(ONE_D_FORMATS);
    ALL_ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
    ALL_ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
    ALL_ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
    ALL_ONE_D_FORMATS.add(BarcodeFormat.ITF);

    QR_CODE_FORMATS = new Vector<>(1);
    QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);

    DATA_MATRIX_FORMATS = new Vector<>(1);
    DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
  }

}
