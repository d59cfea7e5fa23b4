/*
 * Contract for rendering text contents as a BitMatrix in a given BarcodeFormat and size, with
 * optional hints; failures surface as WriterException.
 */
package com.altato;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

/**
 * 将条形码变成位矩阵的对象
 */
public interface BarcodeWriter {

    BitMatrix encode(
            String contents,
            BarcodeFormat format,
            int width,
            int height,
            Map<EncodeHintType, ?> hints
    ) throws WriterException;
}
