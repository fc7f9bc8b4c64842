package transfer;

/**
 * Sizes of the audio frames sent to the translator device: a frame is a 2-byte header
 * (Version2AudioHeaderCodec) and its data, and frames are sent in groups of GroupHaveFrameSize.
 */
public class TransformUnitInfo {
    public static int FrameHeaderSize = 2;
    public static int FrameDataSize = 80;
    public static int GroupHaveFrameSize = 4;

    /** groupBytes: audio bytes a group carries; frameSize: header and data of one frame. */
    public static void setUnitInfo(int groupBytes, int frameSize) {
        FrameDataSize = frameSize - FrameHeaderSize;
        GroupHaveFrameSize = Math.max(1, (groupBytes + FrameDataSize - 1) / FrameDataSize);
    }
}
