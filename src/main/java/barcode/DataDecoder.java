package barcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

import s7.b_2;
import s7.d_2;

/**
 * <p>The main class which implements Maxicode decoding -- as opposed to locating and extracting
 * the Maxicode from an image.</p>
 */
public final class DataDecoder {

  public final u7.c_2 rsDecoder;

  public DataDecoder() {
    this.rsDecoder = new u7.c_2(u7.a_2.o);
  }

  /**
   * <p>Decodes a Maxicode, returning error correction information in the
   * process.</p>
   *
   * @param bits     bit matrix extracted from the code itself
   * @param hints    decoding hints that should be considered
   * @return the decoded result
   * @throws FormatException   if the Maxicode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public d_2 decode(b_2 bits, Map<DecodeHintType, ?> hints)
      throws FormatException, ChecksumException {

    // Read the codewords from the module matrix
    CodewordReader parser = new CodewordReader(bits);

    // Get the data code字节
    byte[] codewords = parser.readCodewords();

    // Correct the primary message, which carries the mode
    correctErrors(codewords, 0, 10, 10, 0);
    // The mode is the low four bits of the first codeword, read only after the primary block has
    // been corrected.
    int mode = codewords[0] & 0x0F;

    // Decode the contents of that stream of bytes
    byte[] resultBytes = null;

    // Reed-Solomon Error correction
    if(mode == 2 || mode == 3 || mode == 4){
      // Modes 2 to 4 have a secondary block at 20 with 84 data and 40 EC codewords, split into
      // even and odd halves of 42 data and 20 EC each.
      correctErrors(codewords,20, 84, 40, 1);
      correctErrors(codewords,20, 84, 40, 2);
      // 94 = 10 primary data codewords + 84 secondary data codewords.
      resultBytes = new byte[94];
    }else  if (mode == 5) {
      // Mode 5 has 68 data and 56 EC codewords, so each half holds 34 data and 28 EC; 78 = 10 +
      // 68.
      correctErrors(codewords,20, 68, 56, 1);
      correctErrors(codewords,20, 68, 56, 2);
      resultBytes = new byte[78];
    } else {
      throw FormatException.getFormatInstance();
    }

    //减掉纠错位，拼接数据
    System.arraycopy(codewords, 0, resultBytes, 0, 10);
    // Skips the 10 primary EC codewords at 10 to 19.
    System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);

    return PayloadParser.parse(resultBytes, mode);
  }

  /**
   * Corrects one block of codewords with Reed-Solomon: mode 0 takes every codeword,
   * mode 1 the even and mode 2 the odd positions of the block.
   *
   * @param codewordBytes  all codewords; the block begins at start and the corrected data is written back
   * @throws ChecksumException if the errors cannot be corrected, if they exist
   */
  public final void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode) throws ChecksumException {

    // In modes 1 and 2 the block is interleaved, so only half of it is corrected per call.
    int divisor = mode == 0 ? 1 : 2;

    // Copy the selected codewords into an int array
    int[] codewordsInts = new int[(dataCodewords + ecCodewords) / divisor];

    for (int i = 0; i < dataCodewords + ecCodewords; i++) {
      // Mode 1 takes even i and mode 2 odd i; i / divisor packs them densely, e.g. i = 5 in mode 2
      // lands at index 2.
      if(mode == 0 || i % 2 == (mode - 1)){
        codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
      }
    }

    try {
      // The EC count is halved too, e.g. 40 becomes 20 per half.
      rsDecoder.a(codewordsInts, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the data codewords
    for (int i = 0; i < dataCodewords; i++) {
      if(mode == 0 || i % 2 == (mode - 1)){
        codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
      }
    }
  }


}
