/*
 * Mutable holder for the WAV header fields, in the order they appear in the file. The no-argument
 * constructor gives defaults for 8000 Hz mono 8-bit PCM with byteRate and blockAlign left at 0.
 * The three-argument constructor derives those two fields from its inputs.
 */
package app.wav;

public class WavHeader {
    public String chunkId; //'RIFF'
    public int chunkSize;  //size of the rest of the file, excluding chunkId and this field
    public String format;  //'WAVE'

    public String subchunk1Id;    //'fmt '
    public int subchunk1Size;     //16
    public short audioFormat; //1表示PCM;非压缩；不等于1表示采用了某种压缩；
    public short channels;    //1:mono;2:stereo
    public int sampleRate;     //Hz
    public int byteRate;       //sampleRate * channels * bitsPerSample / 8
    public short blockAlign;          //channels * bitsPerSample / 8
    public short bitsPerSample;       //8,16,32...

    public String subchunk2Id;       //'data'
    public int subchunk2Size;        //sampledata size in byte,=数据部分块总大小，~等于文件大小-44

    public WavHeader(){

        chunkId = "RIFF";
        chunkSize = 0;
        format = "WAVE";

        subchunk1Id = "fmt ";
        subchunk1Size = 16;
        audioFormat = 1;
        channels = 1;
        sampleRate = 8000;
        // Left at 0 here rather than derived from the defaults, unlike the other constructor.
        byteRate = 0;
        blockAlign = 0;
        bitsPerSample = 8;

        subchunk2Id = "data";
        subchunk2Size = 0;
    }

    public WavHeader(int newSampleRate,int newChannels,int newBitsPerSample){
        chunkId = "RIFF";
        chunkSize = 0;
        format = "WAVE";

        subchunk1Id = "fmt ";
        subchunk1Size = 16;
        audioFormat = 1;
        channels = (short) (newChannels);
        sampleRate = newSampleRate;
        byteRate = 0;
        blockAlign = 0;
        bitsPerSample = (short) newBitsPerSample;

        subchunk2Id = "data";
        subchunk2Size = 0;

        this.sampleRate = newSampleRate;
        this.bitsPerSample = (short) newBitsPerSample;
        this.channels = (short) newChannels;

        // Bytes per second; for 44100 Hz, 2 channels and 16 bits this is 44100 * 2 * 16 / 8 =
        // 176400.
        this.byteRate = this.sampleRate * this.channels * this.bitsPerSample /8;
        // Bytes per sample frame across all channels; with 2 channels and 16 bits this is 2 * 16 /
        // 8 = 4.
        this.blockAlign = (short) (this.channels * this.bitsPerSample /8);
    }

}
