/*
 * Decodes MaxiCode symbols from pure images only. The black matrix is cropped to its enclosing
 * rectangle and resampled into a fixed 30 by 33 module grid, and the DataDecoder turns that grid
 * into the text, raw bytes and optional error correction level of the Result.
 */
package app.maxicode;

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
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

import barcode.DataDecoder;

public final class MaxiCodeReader implements Reader {

  private static final int MATRIX_WIDTH = 30;
  private static final int MATRIX_HEIGHT = 33;

  /**
   * Shared empty array, because results carry no location points.
   */
  public static final ResultPoint[] EMPTY_RESULT_POINTS = new ResultPoint[0];

  public final DataDecoder decoder = new DataDecoder();

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image,
                                 Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException {
    // A hints map without a PURE_BARCODE key fails at once with NotFoundException, as does the
    // null map from the one-argument overload, since the sampling below assumes an unrotated,
    // unskewed symbol.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.getNotFoundInstance();
    }

    BitMatrix bits = extractBitMatrix(image.getBlackMatrix());
    DecoderResult decoderResult = decoder.decode(bits, hints);
    Result result = new Result(decoderResult.getText(),
        decoderResult.getRawBytes(),
        EMPTY_RESULT_POINTS,
        BarcodeFormat.MAXICODE);

    // Error correction metadata is added only when the decoder reported a level.
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Reads a code from a "pure" image -- that is, a pure monochrome image
   * which contains only an unrotated, unskewed image of a code, with some white border
   * around it.
   */
  public static BitMatrix extractBitMatrix(BitMatrix image) throws NotFoundException {
    int[] enclosingRectangle = image.getEnclosingRectangle();
    // A null rectangle means the image has no black pixels, so there is nothing to sample.
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // Each row samples the vertical centre of its band: with height 330, row 0 reads top + 165 /
      // 33 = top + 5.
      int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        // Odd rows are shifted right by half a module: with width 300, x = 0 reads left + 5 on
        // even rows and left + (150 + 150) / 30 = left + 10 on odd rows.
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
        if (image.get(ix, iy)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Nothing is cleared between decodes in this class.
   */
  @Override
  public void reset() {
    // do nothing
  }
}
