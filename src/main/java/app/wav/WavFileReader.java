/*
 * Reads the fixed 44-byte RIFF/WAVE header from a file into a WavHeader and leaves the stream
 * positioned at the first sample byte. open closes any earlier stream, records the file length,
 * opens a new stream and calls readHeader; close releases the stream. isWavFile is a separate
 * check that opens and closes its own stream. bytesToInt and bytesToShort decode every multi-byte
 * field as little-endian.
 */
package app.wav;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import log.AppLogger;

public class WavFileReader {
    public WavHeader header;
    public long fileLength;
    public DataInputStream stream;

    /**
     * Wav file recognition
     */
    public static boolean isWavFile(String mFile){
        File file = new File(mFile);
        // Any failure, including a missing file or one shorter than twelve bytes (readByte throws
        // EOFException), is caught and gives false.
        try (DataInputStream dis = new DataInputStream(
                    new FileInputStream(mFile)
            )){

            //Read is wav file.
            //WAV文件格式: 二进制文件
            byte[] buffer = new byte[4];

            //1.chunk ID
            dis.readByte(); //R
            dis.readByte(); //I
            dis.readByte(); //F
            dis.readByte(); //F

            //2.chuck size
            dis.read(buffer);
            int chunkSize = bytesToInt(buffer);

            //3.format
            String format = ""
                    + (char) dis.readByte()
                    + (char) dis.readByte()
                    + (char) dis.readByte()
                    + (char) dis.readByte();
            // Only the four bytes at offset 8 decide the result, compared without regard to case;
            // the leading RIFF tag is not checked.
            if("WAVE".equalsIgnoreCase(format)){
                //isWav
                dis.close();
                return true;
            }

            dis.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Close file;
     */
    public void close() throws IOException {
        if (stream != null)
        {
            stream.close();
            // Setting the field to null lets open skip a second close, and makes readHeader return
            // false until open is called again.
            stream = null;
        }
    }

    /**
     * Open file. Load header
     */
    public boolean open(String file) throws IOException {
        if(null != stream){
            close();
        }

        File f = new File(file);
        fileLength = f.length();

        stream = new DataInputStream(
                new FileInputStream(file)
        );

        // The stream is left open whether or not the header parses. On success it sits 44 bytes
        // in, the start of the samples in this fixed layout, ready for getStream.
        return readHeader();
    }

    /**
     * Read header inforam from input stream
     */
    public final boolean readHeader() {
        if (stream == null) return false;

        // Only replaces the stored header once it was read completely
        WavHeader header = new WavHeader();

        byte[] buffer4 = new byte[4];
        byte[] buffer2 = new byte[2];

        // Fields are read strictly in file order, with no tag checks and no skipping. This assumes
        // a 16-byte fmt chunk followed directly by the data chunk; a file with other chunks gets
        // misread values rather than an error.
        try {
            header.chunkId = ""
                    + (char) stream.readByte() //R
                    + (char) stream.readByte() //I
                    + (char) stream.readByte() //F
                    + (char) stream.readByte();//F

            // readFully throws EOFException on a truncated file. The catch turns that into false,
            // and the header stored earlier stays unchanged.
            stream.readFully(buffer4);
            header.chunkSize = bytesToInt(buffer4);

            header.format = ""
                    + (char) stream.readByte() //'W'
                    + (char) stream.readByte() //'A'
                    + (char) stream.readByte() //'V'
                    + (char) stream.readByte();// 'E'

            header.subchunk1Id = ""
                    + (char) stream.readByte() //'f'
                    + (char) stream.readByte() //'m'
                    + (char) stream.readByte() //'t'
                    + (char) stream.readByte(); //' '

            stream.readFully(buffer4);
            header.subchunk1Size = bytesToInt(buffer4);

            stream.readFully(buffer2);
            header.audioFormat = bytesToShort(buffer2);

            stream.readFully(buffer2);
            header.channels = bytesToShort(buffer2);

            stream.readFully(buffer4);
            header.sampleRate = bytesToInt(buffer4);

            stream.readFully(buffer4);
            header.byteRate = bytesToInt(buffer4);

            stream.readFully(buffer2);
            header.blockAlign = bytesToShort(buffer2);

            stream.readFully(buffer2);
            header.bitsPerSample = bytesToShort(buffer2);

            header.subchunk2Id = ""
                    + (char) stream.readByte() //'d'
                    + (char) stream.readByte() //'a'
                    + (char) stream.readByte() //'t'
                    + (char) stream.readByte();//'a'

            stream.readFully(buffer4);
            header.subchunk2Size = bytesToInt(buffer4);
        }
        catch (Exception e) {
            AppLogger.logErrorThrowable("WavFileReader","", e);
            return false;
        }
        this.header = header;
        return true;
    }

    public static int bytesToInt(byte[] bytes) {
        // Decodes four bytes least significant first, e.g. {0x10, 0, 0, 0} gives 16.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static short bytesToShort(byte[] bytes) {
        // Same byte order for two bytes: {0x01, 0x00} gives 1.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    public long getFileLength() {
        return fileLength;
    }

    public DataInputStream getStream() {
        return stream;
    }
}
