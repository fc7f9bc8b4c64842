/*
 * Finds PDF417 symbols in a binary image and decodes each one into a ZXing Result. decodeMultiple
 * runs MultiDetector once, then for every detected set of corner points estimates a lower and an
 * upper codeword width from the point distances. It passes points 4 to 7 and those bounds to
 * PDF417ScanningDecoder. decode follows the same path with detectBlackCode false and returns only
 * the first result. The class keeps no state between calls.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.Map;

import common.DecoderResult;
import detector.DetectorResult;
import detector.MultiDetector;

public final class MultiPdf417Reader implements Reader {
    public static Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> map, boolean detectBlackCode) throws NotFoundException, FormatException, ChecksumException {
        ArrayList arrayList = new ArrayList();
        DetectorResult detectorResult = MultiDetector.detect(image, map, detectBlackCode);
        // Each points array needs at least eight entries, since indexes 0 to 7 are read here and
        // in the width helpers. An exception from decoding any one symbol propagates and discards
        // the results already built.
        for (ResultPoint[] points : detectorResult.getPoints()) {
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getEcLevel());
            Pdf417ExtraMetadata pdf417ExtraMetadata = (Pdf417ExtraMetadata) decoderResult.getOther();
            // Extra metadata is attached only when the decoder supplied some; a null getOther
            // leaves the key absent.
            if (pdf417ExtraMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ExtraMetadata);
            }
            arrayList.add(result);
        }
        return (Result[]) arrayList.toArray(new Result[arrayList.size()]);
    }

    /**
     * Largest of four distances, two of them scaled by 17/18 with integer division: a distance of
     * 180 becomes 180 * 17 / 18 = 170. A missing point makes its pair count as 0, so it cannot
     * raise the maximum.
     */
    public static int getMaxWidth(ResultPoint[] points) {
        return Math.max(Math.max(getDistance(points[0], points[4]), (getDistance(points[6], points[2]) * 17) / 18), Math.max(getDistance(points[1], points[5]), (getDistance(points[7], points[3]) * 17) / 18));
    }

    /**
     * Smallest of the same four distances, but a missing point gives its pair Integer.MAX_VALUE
     * through getDistanceOrMax instead of 0, which would pull the minimum down to zero.
     */
    public static int getMinWidth(ResultPoint[] points) {
        return Math.min(Math.min(getDistanceOrMax(points[0], points[4]), (getDistanceOrMax(points[6], points[2]) * 17) / 18), Math.min(getDistanceOrMax(points[1], points[5]), (getDistanceOrMax(points[7], points[3]) * 17) / 18));
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException, ChecksumException {
        Result result;
        Result[] results = decodeMultiple(image, map, false);
        // A null or empty array, or a null first entry, becomes the shared NotFoundException; when
        // several symbols are found, all but the first are dropped.
        if (results == null || results.length == 0 || (result = results[0]) == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return result;
    }

    /**
     * Absolute difference of the two points' c() values, truncated toward zero, so 12.7 and 3.2
     * give 9; a null point yields 0.
     */
    public static int getDistance(ResultPoint first, ResultPoint second) {
        if (first == null || second == null) {
            return 0;
        }
        return (int) Math.abs(first.c() - second.c());
    }

    public static int getDistanceOrMax(ResultPoint first, ResultPoint second) {
        if (first != null && second != null) {
            return (int) Math.abs(first.c() - second.c());
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Nothing to clear, since the class has no fields carried across decodes.
     */
    @Override
    public void reset() {
    }
}
