/*
 * Decodes an audio file with MediaExtractor and MediaCodec into 16-bit PCM and reduces it to one
 * gain value per frame for drawing a waveform. The path-based create checks the file and its
 * extension, converts MP3 to a temporary WAV through AudioUtil, sets viewMaxSize and then calls
 * ReadFile. ReadFile derives samplesPerFrame so that each second of audio yields about
 * viewMaxSize/2 frames; a 3 s file with viewMaxSize 600 gives 900 frames. The second create builds
 * an instance from precomputed values without decoding anything. The getters expose the results
 * afterwards.
 */
package tws.iflytek.headset.ui.waveview2;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.audio2.AudioUtil;

import log.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tws.iflytek.headset.utils.FileUtils;

/**
 * SoundFile represents an audio file, and the data needed to draw a wave
 * image for the file.
 */
public class SoundFile implements Serializable {

    private static final String TAG = "SoundFile";
    // 进度监听器
    private ProgressListener mProgressListener;
    // 输入文件
    private File mInputFile = null;

    /**
     * Must be set before ReadFile runs, because samplesPerFrame is derived from it.
     */
    private float viewMaxSize;// 波形视图的最大尺寸
    private SoundFile() {
    }

    /**
     * Selects the first audio track and decodes it in a feed/drain loop, folding samples into
     * mFrameGainsList as they arrive. It then sizes mFrameGains from the sample count.
     */
    private void ReadFile(File inputFile) throws IOException, InvalidInputException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
        mInputFile = inputFile;
        // The file type is the text after the last dot in the path; a path with no dot yields the
        // whole path.
        String[] components = mInputFile.getPath().split("\\.");
        mFileType = components[components.length - 1];
        mFileSize = (int) mInputFile.length();
        // The stream is only used to hand its descriptor to the extractor and is closed right
        // after.
        FileInputStream inputStream = new FileInputStream(mInputFile);
        try {
            extractor.setDataSource(inputStream.getFD());
        } finally {
            inputStream.close();
        }
        int numTracks = extractor.getTrackCount();
        // 未找到音频轨道时保持为轨道总数
        int audioTrackIdx = numTracks;
        MediaFormat format = null;
        // Stops at the first audio track, so format holds that track's format; later audio tracks
        // are ignored.
        for (int i = 0; i < numTracks; i++) {
            format = extractor.getTrackFormat(i);
            if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                audioTrackIdx = i;
                extractor.selectTrack(audioTrackIdx);
                break;
            }
        }
        if (audioTrackIdx == numTracks) {
            throw new InvalidInputException("No audio track found in " + mInputFile);
        }
        mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        mFileDuration = format.getLong(MediaFormat.KEY_DURATION);
        // Converts the duration from microseconds to seconds and rounds: 3,000,000 µs at 44100 Hz
        // gives 132300.
        expectedNumSamples =
                (int) ((format.getLong(MediaFormat.KEY_DURATION) / 1000000.f) * mSampleRate + 0.5f);

        // The duration is taken in fractional seconds. With 132300 samples, 3 s and
        // viewMaxSize 600, this is 132300 / (3 * 300) = 147.
        samplesPerFrame = (int) (expectedNumSamples / (mFileDuration / 1000000.f * ((viewMaxSize/2))));
        codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();

        int decodedSamplesSize = 0;// 解码的样本大小
        byte[] decodedSamples = null;// 解码的样本
        // Each dequeue waits at most 100 µs, so one pass of the loop below polls rather than
        // blocks.
        final int TIMEOUT_US = 100;// 超时时间（微秒）
        ByteBuffer[] inputBuffers = codec.getInputBuffers();// 获取输入缓冲区
        ByteBuffer[] outputBuffers = codec.getOutputBuffers();// 获取输出缓冲区
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();// 缓冲区信息
        ShortBuffer decodedSamplesBuffer = null;// 解码的样本缓冲区

        // Allocates 1,048,576 shorts, requesting a GC and retrying until the allocation succeeds.
        while (true) {
            try {
                decodedSamplesBuffer = ShortBuffer.allocate(1048576);
                break;
            } catch (OutOfMemoryError oomError) {
                // 内存不足时先回收再重试
                System.gc();
            }
        }

        // True only until the first input buffer is handled, so only a 2-byte AAC sample at the
        // very start is skipped.
        Boolean doRender = true;// 是否为第一个输入样本
        boolean isEndOfStream = false;
        int numDecodedBytes = 0;
        count = 0;
        mNumSamples = 0;
        int prevNumSamples = 0;  // 上一次样本数
        int noChangeInNumSamplesCount = 0;  // 样本数未变化的计数
        int sampleResNumSamples = 0;// 当前帧已累计的样本数
        int extractedFrameSize = 0;// 当前帧的增益累计值
        int maxFrameGain = -1;// 当前帧的最大增益

        // Each pass feeds at most one input buffer and drains at most one output buffer, then
        // checks the two stop conditions.
        do {
            //  input
            int inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            if (!isEndOfStream && inputBufIndex >= 0) {
                int sampleSize =
                        extractor.readSampleData(inputBuffers[inputBufIndex], 0); // 读取采样数据
                // 第一个大小为2的AAC样本是解码器配置信息，跳过它
                if (doRender && format.getString(MediaFormat.KEY_MIME).equals(MediaFormat.MIMETYPE_AUDIO_AAC) && sampleSize == 2) {
                    extractor.advance();// 前进到下一个样本
                    numDecodedBytes += sampleSize;// 累加已读取的字节数
                } else if (sampleSize < 0) {// 如果样本大小小于0的处理

                    // A negative size means the extractor has no more samples; queueing an empty
                    // buffer with the end-of-stream flag lets the decoder flush its remaining
                    // output.
                    codec.queueInputBuffer(inputBufIndex, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                    isEndOfStream = true;
                } else {
                    long presentationTimeUs = extractor.getSampleTime();
                    codec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);
                    extractor.advance();
                    numDecodedBytes += sampleSize;
                }
                doRender = false;
            }
            // output
            int outputBufIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            // outputBufIndex >= 0就是解码输出可用了
            if (outputBufIndex >= 0 && info.size > 0) {
                // The byte array is reallocated only when the output size changes, so equal-sized
                // outputs reuse it.
                if (decodedSamplesSize != info.size) {
                    decodedSamplesSize = info.size;
                    decodedSamples = new byte[decodedSamplesSize];
                }
                //解码获得的数组
                outputBuffers[outputBufIndex].get(decodedSamples, 0, decodedSamplesSize);
                outputBuffers[outputBufIndex].clear();
                ByteBuffer bb = ByteBuffer.allocate(info.size);

                try {
                    bb.put(decodedSamples);
                } catch (BufferOverflowException e) {
                    continue;
                }
                bb.rewind();
                // The decoded bytes are read as 16-bit little-endian PCM through the short view
                // made below.
                bb.order(ByteOrder.LITTLE_ENDIAN);
                if (decodedSamplesBuffer.remaining() < info.size) {
                    int position = decodedSamplesBuffer.position();
                    // Estimates the final size by scaling the current position by file size over
                    // bytes read so far, plus 20%. Example: position 1,000,000, file 10,000,000
                    // and 2,000,000 read give 6,000,000. That is only 5,000,000 beyond the
                    // position, below info.size + 5,242,880, so newSize becomes position +
                    // info.size + 5,242,880.
                    int newSize =
                            (int) ((position * (1.0 * mFileSize / numDecodedBytes)) * 1.2);
                    if (newSize - position < info.size + 5242880) {// 至少扩容5242880
                        newSize = position + info.size + 5242880;// 计算新的扩容容量
                    }
                    ShortBuffer newDecodedBytes = null;
                    // 最多尝试10次分配缓冲区
                    int retry = 10;
                    // Up to 10 attempts; after ten OutOfMemoryErrors retry reaches 0 and an
                    // IOException ends decoding.
                    while (retry > 0) {
                        try {
                            newDecodedBytes = ShortBuffer.allocate(newSize);
                            break;
                        } catch (OutOfMemoryError oome) {
                            // 分配失败，重试
                            retry--;
                        }
                    }
                    if (retry == 0) {
                        throw new IOException("Unable to allocate decoded samples buffer");
                    }

                    // The old contents are copied from the start, then the position is restored so
                    // later writes continue after the existing data.
                    decodedSamplesBuffer.rewind(); // 重置
                    newDecodedBytes.put(decodedSamplesBuffer); //新分配缓冲区
                    decodedSamplesBuffer = newDecodedBytes;
                    decodedSamplesBuffer.position(position);// 恢复原来的位置
                }
                ShortBuffer samples = bb.asShortBuffer();
                samples.rewind();
                // Each pass consumes one sample per channel and counts it as one sample. For the
                // first sample of a frame, stereo values 100 and -300 give (100 + 300) / 2 = 200.
                // extractedFrameSize is reset for each sample.
                while (samples.remaining() > 0) {
                    mNumSamples++; // 增加样本数
                    sampleResNumSamples++;
                    extractedFrameSize = 0;
                    for (int i = 0; i < mChannels; i++) {
                        if (samples.remaining() > 0) {
                            extractedFrameSize += Math.abs(samples.get());
                        }
                    }
                    // A final partial sample with fewer values than channels is still divided by
                    // mChannels.
                    extractedFrameSize /= mChannels;
                    // Tracks the peak of the per-sample channel averages within the current frame.
                    if (maxFrameGain < extractedFrameSize) {
                        maxFrameGain = extractedFrameSize;
                    }
                    // 每帧取最大增益的平方根作为该帧的增益
                    if (sampleResNumSamples == getSamplesPerFrame()) {
                        mFrameGainsList.add((int) Math.sqrt(maxFrameGain));
                        maxFrameGain = -1;
                        sampleResNumSamples = 0;
                        extractedFrameSize = 0;
                    }
                }
                bb.clear();

                // Returns the buffer to the decoder so it can be filled again.
                codec.releaseOutputBuffer(outputBufIndex, false);
            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // Refreshes the buffer array when the decoder reports a change.
                outputBuffers = codec.getOutputBuffers();
            }
            //  已读取到预期样本数
            if(mNumSamples >= expectedNumSamples){
                AppLogger.logVerbose(TAG, "  结束读取");
                break;
            }
            // 如果读取了太多次，却没有更改mNumSamples，则中断
            if (mNumSamples == prevNumSamples) {
                noChangeInNumSamplesCount++;
            } else {
                prevNumSamples = mNumSamples;
                noChangeInNumSamplesCount = 0;
            }
            //  连续20次未增加
            if(noChangeInNumSamplesCount>20){
                AppLogger.logVerbose(TAG,"mNumSamples 连续20次未增加，跳出循环");
                break;
            }
        } while (true);

        AppLogger.logVerbose(TAG, "4   end while");

        // Bits in the file times samples per second per sample, in thousands. Example: 1,323,000
        // bytes, 44100 Hz, 132300 samples give 10,584,000 × (1/3) / 1000 = 3528. With zero samples
        // the float division is infinite and the cast gives Integer.MAX_VALUE.
        mAvgBitRate = (int) ((mFileSize * 8) * ((float) mSampleRate / mNumSamples) / 1000);

        codec.stop();
        } finally {
            // Runs on success and on any exception. The codec is null if the failure came before
            // it was created.
            extractor.release();
            if (codec != null) {
                codec.release();
            }
        }
        // Ceiling division: 132300 samples at 147 per frame give 900 frames, and 132301 give 901.
        mNumFrames = mNumSamples / getSamplesPerFrame();
        mNumFramesFloat = (1.0f * mNumSamples) / getSamplesPerFrame();
        if (mNumSamples % getSamplesPerFrame() != 0) {
            mNumFrames++;
        }
        // The frame count is never smaller than the number of gains collected.
        mNumFrames = (mNumFrames > mFrameGainsList.size()) ? mNumFrames : mFrameGainsList.size();
        // Slots past the collected gains stay 0. With 132301 samples, the last partial frame never
        // reaches samplesPerFrame, so slot 900 is 0.
        mFrameGains = new int[mNumFrames];
        for (int i = 0; i < mFrameGainsList.size(); i++) {

            mFrameGains[i] = mFrameGainsList.get(i);
        }
        AppLogger.logVerbose(TAG, "6   end get  mFrameGains  mFrameLens mFrameOffsets");
    }

    // 创建SoundFile对象。
    public static SoundFile create(String filepath, ProgressListener listener, int viewMaxSize) throws IOException, InvalidInputException {
        // 检查文件是否存在
        File f = new File(filepath);
        // A missing file throws, while a missing or unsupported extension below returns null, so
        // callers must handle both.
        if (!f.exists()) {
            throw new FileNotFoundException(filepath);
        }

        // 检查文件格式是否受支持
        String[] components = f.getName().toLowerCase().split("\\.");
        // The extension is lowercased here, so "A.WAV" passes, whereas isFilenameSupported
        // compares case-sensitively.
        if (components.length < 2) {
            return null; // 文件名没有扩展名
        }
        if (!Arrays.asList(getSupportedExtensions()).contains(components[components.length - 1])) {
            return null; // 不支持的扩展名
        }

        // 对于 MP3 文件，进行格式转换
        boolean isMP3 = filepath.endsWith(".mp3");
        File fileToProcess = f;

        if (isMP3) {
            // MP3 转换逻辑
            String outputPath = AppLogger.waveTmpDir + File.separator + "temp.wav";

            // 调用 AudioUtil
            int conversionResult = AudioUtil.convertMp3ToWav(filepath, outputPath);
            AppLogger.logDebug(TAG, "create: 转换结果: " + conversionResult);
            // On failure the original file is decoded, and isMP3 is cleared so that file is not
            // deleted afterwards.
            if (conversionResult == 0) { // 0 表示转换成功
                fileToProcess = new File(outputPath);
            } else {
                // 转换失败的处理逻辑
                isMP3 = false; // 转换失败，使用原始文件
            }
        }

        // 创建并初始化 SoundFile
        SoundFile soundFile = new SoundFile();

        // Set before ReadFile, which derives samplesPerFrame from it.
        soundFile.viewMaxSize = viewMaxSize;
        soundFile.setProgressListener(listener);
        // If ReadFile throws, the exception propagates and the temporary WAV is left in place.
        soundFile.ReadFile(fileToProcess);

        // 最后清理临时文件
        if (isMP3) {
            // Only the converted temporary file reaches this point; the caller's original is never
            // deleted.
            boolean deleted = FileUtils.deleteFile(fileToProcess);
            AppLogger.logDebug(TAG, "create: " + (deleted ? "文件删除成功" : "文件删除失败"));
        }
        return soundFile;
    }

    /**
     * Renders the exception's stack trace into a string through a PrintWriter.
     */
    private String getStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }


    // 获取支持的文件扩展名
    public static String[] getSupportedExtensions() {
        // A new array is returned on each call, so callers cannot alter the list seen by create.
        return new String[]{"mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg"};
    }

    // 检查文件名是否受支持
    public static boolean isFilenameSupported(String filename) {
        String[] supportedExtensions = getSupportedExtensions();
        for (int i = 0; i < supportedExtensions.length; i++) {
            // Requires the dot, so a name that is only "mp3" does not match.
            if (filename.endsWith("." + supportedExtensions[i])) {
                return true;
            }
        }
        return false;
    }

    // 进度监听器接口
    public interface ProgressListener {
    }

    private int mSampleRate;
    public int getSampleRate() {
        return mSampleRate;
    }

    private int mChannels;
    public int getChannels(){
        return mChannels ;
    };

    /**
     * Counted once per multichannel sample, not per channel value.
     */
    private int mNumSamples;  // 总共的样本数
    private int mNumFrames;
    public int getNumSamples() {
        return mNumSamples;
    }

    /**
     * The unrounded frame count, e.g. 132301 / 147 ≈ 900.007.
     */
    private float mNumFramesFloat;
    public float getmNumFramesFloat(){
        return  mNumFramesFloat;
    };

    private int mFileSize;  // 文件大小
    private int mAvgBitRate; // 平均比特率 (以kbps为单位)
    private String mFileType;  // 文件类型

    public int getFileSizeBytes(){
        return mFileSize;
    }

    public int getAvgBitrateKbps(){
        return mAvgBitRate;
    }
    public String getFiletype(){
        return mFileType;
    }
    /**
     * Taken from the track's duration key, in microseconds.
     */
    private long mFileDuration;
    public long getFileDuration(){
        return mFileDuration;
    };
    /**
     * 异常类用于处理无效的输入文件。
     * 当文件不合法或不符合要求时，抛出此类异常。
     */
    public class InvalidInputException extends Exception {
        /**
         * 构造方法，接收异常信息
         *
         * @param name 异常信息
         */
        public InvalidInputException(String name) {
            // An inner non-static class, so it is constructed from within a SoundFile instance, as
            // ReadFile does.
            super(name);
        }

        // 序列化版本号，用于序列化过程中控制类的版本兼容性
        private static final long serialVersionUID = -2505698991597837165L;
    }

    /**
     * The list is filled during decoding and copied here at the end; the array may be longer than
     * the list.
     */
    private int[] mFrameGains;  // 帧增益
    private List<Integer> mFrameGainsList = new ArrayList<Integer>();

    /**
     * Derived in ReadFile as about sampleRate / (viewMaxSize / 2), e.g. 147 for 44100 Hz and 600.
     */
    private int samplesPerFrame;
    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }  // 每帧样本数
    private int expectedNumSamples;
    private int count;

    public int[] getFrameGains() {
        return mFrameGains;
    }

    public void gc() {
        System.gc();
    }

    public int getNumFrames() {
        return mNumFrames;
    }

    /**
     * Set only by the data-based create; after decoding it stays 0.0.
     */
    private double mScale;
    public double getScale(){
        return mScale;
    }

    // 使用生成的数据创建新的SoundFile实例
    public static SoundFile create(
            int sampleRate,
            int samplesPerFrame,
            int mNumFrames,
            long mDuration,
            int[] frameGains,
            double mScale) {
        // 记录创建参数的调试信息
        AppLogger.logDebug(TAG, "create: sampleRate: " + sampleRate + ", samplesPerFrame: " + samplesPerFrame +
                ", numFrames: " + mNumFrames + ", duration: " + mDuration +
                ", frameGains: " + frameGains.length + ", scale: " + mScale);
        // 创建新的SoundFile实例
        SoundFile soundFile = new SoundFile();
        // 设置SoundFile的属性
        soundFile.mSampleRate = sampleRate;
        // Only these fields are filled; sample count, channels, file size, bit rate and type keep
        // their defaults, and frameGains is kept as the caller's array reference.
        soundFile.samplesPerFrame = samplesPerFrame;
        soundFile.mNumFrames = mNumFrames;
        soundFile.mFileDuration = mDuration;
        soundFile.mFrameGains = frameGains;
        soundFile.mScale = mScale;
        // 返回创建的SoundFile实例
        return soundFile;
    }

    private void setProgressListener(ProgressListener progressListener) {
    }
}
