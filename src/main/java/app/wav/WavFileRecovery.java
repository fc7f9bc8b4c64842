package app.wav;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import log.AppLogger;

/**
 *
 * 检测wav存储文件是否异常，并修复
 * Detect whether the WAV storage file is abnormal and repair it
 */
public class WavFileRecovery {

    public WavHeader header;
    public long fileLength;
    // Where the samples start: 44 unless the fmt chunk is longer or other chunks come before data
    public long dataStart = 44;
    public DataInputStream stream;

    /**
     * Close file;
     * @throws IOException if an I/O error occurs.
     */
    public void close() throws IOException {
        if (stream != null)
        {
            stream.close();
            stream = null;
        }
    }

    /**
     * Read header inforam from input stream
     * @return boolean if success
     */
    public final boolean readHeader() {
        if (stream == null) return false;

        // Only replaces the stored header once it was read completely
        WavHeader header = new WavHeader();

        byte[] buffer4 = new byte[4];
        byte[] buffer2 = new byte[2];

        try {
            header.chunkId = ""
                    + (char) stream.readByte() //R
                    + (char) stream.readByte() //I
                    + (char) stream.readByte() //F
                    + (char) stream.readByte();//F
            AppLogger.logDebug("WavFileRecovery","Read file chunkID:" + header.chunkId);

            stream.read(buffer4);
            header.chunkSize = bytesToInt(buffer4);
            //file size, = data size +44-8 byte;=File size-8 byte;
            AppLogger.logDebug("WavFileRecovery","Read file chunkSize:" + header.chunkSize);
            header.format = ""
                    + (char) stream.readByte() //'W'
                    + (char) stream.readByte() //'A'
                    + (char) stream.readByte() //'V'
                    + (char) stream.readByte();//'E'
            AppLogger.logDebug("WavFileRecovery","Read file format:" + header.format);

            header.subchunk1Id = ""
                    + (char) stream.readByte() //'f'
                    + (char) stream.readByte() //'m'
                    + (char) stream.readByte() //'t'
                    + (char) stream.readByte(); //' '
            AppLogger.logDebug("WavFileRecovery","Read fmt chunkID:" + header.subchunk1Id);

            stream.read(buffer4);
            header.subchunk1Size = bytesToInt(buffer4);
            AppLogger.logDebug("WavFileRecovery","Read fmt chunkSize:" + header.subchunk1Size);

            stream.read(buffer2);
            header.audioFormat = bytesToShort(buffer2);
            AppLogger.logDebug("WavFileRecovery","Read audioFormat:" + header.audioFormat);

            stream.read(buffer2);
            header.channels = bytesToShort(buffer2);
            AppLogger.logDebug("WavFileRecovery","Read channel number:" + header.channels);

            stream.read(buffer4);
            header.sampleRate = bytesToInt(buffer4);
            AppLogger.logDebug("WavFileRecovery","Read samplerate:" + header.sampleRate);

            stream.read(buffer4);
            header.byteRate = bytesToInt(buffer4);
            AppLogger.logDebug("WavFileRecovery","Read byterate:" + header.byteRate);

            stream.read(buffer2);
            header.blockAlign = bytesToShort(buffer2);
            AppLogger.logDebug("WavFileRecovery","Read blockalign:" + header.blockAlign);

            stream.read(buffer2);
            header.bitsPerSample = bytesToShort(buffer2);
            AppLogger.logDebug("WavFileRecovery","Read bitspersample:" + header.bitsPerSample);
            stream.skipBytes(header.subchunk1Size - 16);
            long dataStart = 28 + header.subchunk1Size;

            header.subchunk2Id = ""
                    + (char) stream.readByte() //'d'
                    + (char) stream.readByte() //'a'
                    + (char) stream.readByte() //'t'
                    + (char) stream.readByte();//'a'
            AppLogger.logDebug("WavFileRecovery","Read data chunkID:" + header.subchunk2Id);

            stream.read(buffer4);
            header.subchunk2Size = bytesToInt(buffer4);
            // Chunks before data (such as LIST) are skipped, each padded to an even size
            while (!"data".equals(header.subchunk2Id)) {
                int skip = header.subchunk2Size + (header.subchunk2Size & 1);
                stream.skipBytes(skip);
                dataStart += 8 + skip;
                header.subchunk2Id = "" + (char) stream.readByte() + (char) stream.readByte()
                        + (char) stream.readByte() + (char) stream.readByte();
                stream.read(buffer4);
                header.subchunk2Size = bytesToInt(buffer4);
            }
            AppLogger.logDebug("WavFileRecovery","Read data chunkSize:" + header.subchunk2Size);
            AppLogger.logDebug("WavFileRecovery","Read wav file success !");
        }
        catch (Exception e) {
            AppLogger.logErrorThrowable("WavFileRecovery","", e);
            return false;
        }
        this.header = header;
        this.dataStart = dataStart;
        return true;
    }

    /**
     * Reads the header, then rewrites both size fields from the real file length when the stored
     * data size is zero or more than 10000 bytes short of it. Names not ending in "wav" are left
     * alone; the match is case-sensitive and needs no dot.
     */
    public void recover(String mFile){
        //先判断文件是否异常
        // First determine if the file is abnormal
        //TODO 这里检测文件不是有效的wav，那么如何判断是无效的。比如文件内容为空，比如用户手动改了后缀
        // Here, it is detected that the file is not a valid wav. How to determine if it is invalid.
        // For example, if the file content is empty, for example, the user manually changes the suffix
        AppLogger.logVerbose("WavFileRecovery","文件地址:" + mFile);
        if (!mFile.endsWith("wav")){
            AppLogger.logVerbose("WavFileRecovery", "非Wav文件");
            return;
        }
        try{
            if(null != stream){
                close();
            }

            File f = new File(mFile);
            fileLength = f.length();
            stream = new DataInputStream(
                    new FileInputStream(mFile)
            );

            // Nothing is judged or repaired when the header cannot be read completely.
            boolean headerRead = readHeader();
            // The stream is closed before fixHeaderSizes opens the same file for writing.
            close();
            if (!headerRead) return;
            //判断是否异常
            // Determine if it is abnormal
            //header 里面的字段值和wav文件实际内容不一致的情况
            // The value of the field inside the header does not match the actual content of the wav file

            //直接满容量结束:header field [subchunk2Size]等于0
            // Direct full capacity ending: header field [subchunk2Size] roughly equals 0x0
            if(header.subchunk2Size >= (fileLength - dataStart - 10000) && header.subchunk2Size != 0){
                AppLogger.logVerbose("WavFileRecovery","wav文件正常");
            } else{
                //  异常了，进行修复
                // It's abnormal, fix it.
                //修改当前文件
                // Modify the file
                fixHeaderSizes(
                    mFile,
                    (fileLength - dataStart)
                );
            }

        } catch (IOException e){
            AppLogger.logErrorThrowable("WavFileRecovery","", e);
        }
    }

    /**
     * 修复文件
     * Fix the file
     * @param file file path
     * @param dataSize modified value
     */
    public final boolean fixHeaderSizes(String file, long dataSize) {
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try {

            // Offset 4 is chunkSize. It covers everything after its own field, so it is dataSize +
            // dataStart - 8; 100000 gives 100036 for a 44-byte header.
            raf.seek(4);
            raf.write(intToLittleEndian((int)(dataSize + dataStart - 8)), 0, 4);

            // subchunk2Size sits just before the samples: offset 40 for a 44-byte header (4+4+4
            // for the RIFF part, 4+4+16 for the fmt chunk, then 4 for "data").
            raf.seek(dataStart - 4);
            raf.write(intToLittleEndian((int) dataSize), 0, 4);

            // Returns true only when both writes and the close succeed. Any I/O error is logged
            // and returns false.
            } finally {
                raf.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            AppLogger.logErrorThrowable("WavFileRecovery","", e);
        } catch (IOException e) {
            AppLogger.logErrorThrowable("WavFileRecovery","", e);
        }
        return false;
    }

    public static int bytesToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static short bytesToShort(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /**
     * Inverse of bytesToInt: 16 becomes {0x10,0,0,0}.
     */
    public static byte[] intToLittleEndian(int data) {
        byte[] buffer = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(data)
                .array();

        return buffer;
    }

}
