/*
 * Holds one sentence's slice of a shared waveform cache and converts between milliseconds and
 * waveform columns at the cache's current zoom level. The constructor turns the sentence's audio
 * offsets into selectionStart and selectionEnd and copies them into the user selection. resample
 * reads the heights between those columns and stretches or shrinks them into realData of a
 * requested length. The conversions return 0 while the cache is not loaded.
 */
package audio2;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import lombok.Data;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.waveview2.WaveFormCache;

/**
 * 声纹波形实体
 */
@Data
public class VoicePrintWaveEntity {
    public SentenceEntity sentence;
    public List<Integer> realData;

    public WaveFormCache waveFormFilterNomal;//整个音频的波形数据

    public int selectionStart; 
    public int selectionEnd;

    public int startUserSelection;
    public int endUserSelection;
    /**
     * Passes the Lombok-generated endUserSelection value through pixelsToMs, so the result is in
     * milliseconds; the start variant works the same way.
     */
    public int getEndUserSelectionPixels() {
        return pixelsToMs(getEndUserSelection());
    }

    public int getStartUserSelectionPixels() {
        return pixelsToMs(getStartUserSelection());
    }

    public String audioPath;
    public String tempPath;

    public boolean initialized;


    public int pos;

    public VoicePrintWaveEntity(SentenceEntity sentence,  WaveFormCache waveFormFilterNomal, String path, int pos1) {
        this.waveFormFilterNomal = waveFormFilterNomal;
        this.sentence = sentence;

        this.audioPath=path;

        // The cache must already be loaded here, otherwise both selection bounds become 0.
        selectionStart = msToPixels((int)sentence.getAudioStartOffset());
        selectionEnd = msToPixels((int) sentence.getAudioEndOffset());

        startUserSelection = selectionStart;
        endUserSelection = selectionEnd;

        AppLogger.logError("AudioConcatRecycleAdapter", " 设置段号：" +pos1);
        this.pos = pos1;
    }

    // 最小公倍数，最大公约数用辗转相除法求得
    public final int lcm(int a, int b) {
        // Example: a=4, b=6 gives remainders 4, 2, 0, so gcd is 2 and the result is 24/2=12.
        if (b == 0 || a == 0) return 0;
        int gcd = b;
        int remainder = a % b;
        while (remainder != 0) {
            int next = gcd % remainder;
            gcd = remainder;
            remainder = next;
        }
        return a * b / gcd;
    }

    /**
     * 将列表重采样到指定的长度
     *
     * @param rat 重采样后的长度
     */
    public void resample(int rat) {
        // Example: heights [10,20] with rat 3 give lcm 6, padded [10,10,10,20,20,20], pairs
        // averaged to [10,15,20]. An empty selection leaves realData empty.
        List<Integer> tempList = new ArrayList<>();

        AppLogger.logVerbose("VoicePrintWaveEntity","rat:" + rat + "  maxPos:" + getSampleCount());
        // 将取到的区间全部存入一个列表
        for (int i = 0; i < getSampleCount(); i++) {
            // Columns outside the heights array are skipped, so tempList may be shorter than
            // getSampleCount.
            if (selectionStart + i < waveFormFilterNomal.heightsAtZoomLevel.length && selectionStart + i >= 0){
                tempList.add(waveFormFilterNomal.heightsAtZoomLevel[i+selectionStart]);
            }
        }

        // 获取最小公倍数
        int temp = lcm(rat,tempList.size());

        int pad = tempList.size() != 0? temp / tempList.size() : 0;//倍数

        List<Integer> tempList2=new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            for (int j = 0; j < pad; j++) {
                tempList2.add(tempList.get(i));
            }

        }
        // Each output value averages this many padded samples; integer division truncates the
        // average.
        int ratio = temp /  rat;//倍率
        realData = new ArrayList<>();
        int accumulate = 0;
        for (int i = 0; i < tempList2.size(); i++) {
            accumulate += tempList2.get(i);
            if ((i + 1) % ratio == 0) {
                realData.add(accumulate / ratio);
                accumulate = 0;
            }
        }
    }
    public int getSampleCount() {
        // Negative selectionStart returns the full length; an overlong selectionEnd is clamped by
        // writing the field itself.
        if (!waveFormFilterNomal.loaded) return 0;
        int selStart = selectionStart;
        int selEnd = selectionEnd;
        if (selStart < 0) {
            return waveFormFilterNomal.lenByZoomLevel[waveFormFilterNomal.zoomLevel];
        }
        if (selEnd > waveFormFilterNomal.lenByZoomLevel[ waveFormFilterNomal.zoomLevel]) {
            selectionEnd = waveFormFilterNomal.lenByZoomLevel[waveFormFilterNomal.zoomLevel];
        }
        return selectionEnd - selectionStart;
    }

    public int msToPixels(int msec) {
        if (waveFormFilterNomal.loaded) {
            double zoomFactor = waveFormFilterNomal.zoomFactorByZoomLevel[waveFormFilterNomal.zoomLevel];
            // Example: 1000 ms at 16000 Hz, zoom 1, 1024 samples per frame gives 15.625, rounded
            // to 16.
            double pixels = 1.0 * msec * waveFormFilterNomal.sampleRate * zoomFactor / (1000.0 * waveFormFilterNomal.samplesPerFrame);
            return (int) (pixels + 0.5);
        }
        return 0;
    }

    public int pixelsToMs(int pixels){
        if (waveFormFilterNomal.loaded) {
            double zoomFactor = waveFormFilterNomal.zoomFactorByZoomLevel[waveFormFilterNomal.zoomLevel];
            // Inverse of msToPixels: 16 columns at those settings give 1024 ms.
            double millisecs = 1.0 * pixels * (waveFormFilterNomal.samplesPerFrame * 1000.0) / (waveFormFilterNomal.sampleRate * zoomFactor);
            return (int) (millisecs + 0.5);
        }
        return 0;
    }

}
