/*
 * Computes image sizes for loading: the size an ImageView can show, a subsampling factor for
 * decoding, and a float scale to reach a target size. getImageViewSize walks a chain of fallbacks
 * until it has positive dimensions, and the two compute methods compare a source size with a
 * target size under FIT_INSIDE or CROP rules.
 */
package com.altato;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;

public final class ImageSizeUtils {

    /**
     * 根据传入的目标尺寸和如何变换这个尺寸（变换的方式）计算采样率
     *
     * @param srcSize        原始图片大小
     * @param targetSize     目标图片大小
     * @param imageTransformer 变换的方式
     * @param powerOf2Scale           是否按2的幂计算
     * @return 采样率
     */
    public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType imageTransformer, boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        // Target width and height must be non-zero, or these integer divisions throw
        // ArithmeticException.
        int widthScale = srcWidth / targetWidth;
        int heightScale = srcHeight / targetHeight;

        int scale = 1;
        switch (imageTransformer) {
            case FIT_INSIDE:
                // Doubles scale while either halved side still reaches the target. Example:
                // 1000x800 to 200x200 gives halves 500x400; at scale 2 they are 250x200, still
                // reaching the target, so scale becomes 4 and the decode is about 250x200. Without
                // power-of-two the larger ratio, 5, is used.
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) >= targetWidth || (halfHeight / scale) >= targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.max(widthScale, heightScale);
                }
                break;
            case CROP:
                // CROP stops doubling as soon as either side would fall short, so both sides keep
                // covering the target; without power-of-two the smaller ratio does the same.
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) >= targetWidth && (halfHeight / scale) >= targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(widthScale, heightScale);
                }
                break;
        }
        // A source smaller than the target gives ratio 0; this keeps the factor at 1, meaning
        // decode at full size.
        if (scale < 1) {
            scale = 1;
        }

        return scale;
    }

    /**
     * 计算缩放比例（原始大小->目标大小）
     *
     * @param srcSize        原始图片大小
     * @param targetSize     目标图片大小
     * @param imageTransformer 变换方式（居中处理/裁剪/）
     * @param stretch         是否允许在目标范围内放大图像
     * @return 缩放比例
     */
    public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType imageTransformer, boolean stretch) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();
        // 求原始图片宽/高与目标图片相差多少倍
        float widthRatio = (float) srcWidth / (float) targetWidth;
        float heightRatio = (float) srcHeight / (float) targetHeight;

        int destWidth;
        int destHeight;
        // FIT_INSIDE fits the side with the larger ratio, CROP the side with the smaller. Example:
        // 1000x500 into 200x200 gives ratios 5 and 2.5; FIT_INSIDE yields 200x100, scale 0.2,
        // while CROP yields 400x200, scale 0.4.
        if (imageTransformer == ViewScaleType.FIT_INSIDE && widthRatio >= heightRatio ||
                imageTransformer == ViewScaleType.CROP && widthRatio < heightRatio) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / widthRatio);
        } else {
            destWidth = (int) (srcWidth / heightRatio);
            destHeight = targetHeight;
        }
        float scale = 1;
        // Without stretch only shrinking applies, so a smaller source keeps scale 1; with stretch
        // any change in both sides is applied, enlarging too.
        if ((!stretch && destWidth < srcWidth && destHeight < srcHeight) || (stretch && destWidth != srcWidth && destHeight != srcHeight)) {
            scale = (float) destWidth / srcWidth;
        }
        return scale;
    }

    public static ImageSize getImageViewSize(ImageView imageView, int maxWidth, int maxHeight) {
        DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A WRAP_CONTENT dimension ignores the measured size. Each later fallback runs only while
        // the value is still not positive: the layout size (MATCH_PARENT and WRAP_CONTENT are
        // negative and fall through), the view's max size read by reflection, the caller's max,
        // then the screen size.
        int imageViewWidth = layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getWidth();
        if (imageViewWidth <= 0 && layoutParams != null) imageViewWidth = layoutParams.width;
        if (imageViewWidth <= 0) imageViewWidth = getFieldIntValue(imageView, "mMaxWidth");
        if (imageViewWidth <= 0) imageViewWidth = maxWidth;
        if (imageViewWidth <= 0) imageViewWidth = displayMetrics.widthPixels;
        int imageViewHeight = layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getHeight();
        if (imageViewHeight <= 0 && layoutParams != null) imageViewHeight = layoutParams.height;
        if (imageViewHeight <= 0) imageViewHeight = getFieldIntValue(imageView, "mMaxHeight");
        if (imageViewHeight <= 0) imageViewHeight = maxHeight;
        if (imageViewHeight <= 0) imageViewHeight = displayMetrics.heightPixels;
        return new ImageSize(imageViewWidth, imageViewHeight);
    }

    private static int getFieldIntValue(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(object);
            // Zero and Integer.MAX_VALUE count as no limit, and a reflection failure is logged;
            // both cases return 0 so the caller moves to its next fallback.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return value;
    }
}
