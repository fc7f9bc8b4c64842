/*
 * Turns per-frame gain values from a SoundFile into normalized waveform amplitudes and pixel
 * heights for drawing. The normal path is setSoundFile, then buildZoomLevels with a scale (such as
 * the one from computeScale), then computeHeights for the view height. buildZoomLevels smooths the
 * gains and builds a histogram to pick a floor and ceiling. It maps each value into 0 to 0.8 and
 * stores the result as per-zoom-level arrays. loadFromJson fills the same fields from a cached
 * JSON string, so computeHeights can run without decoding audio again.
 */
package tws.iflytek.headset.ui.waveview2;

import org.json.JSONObject;

import log.AppLogger;

public class WaveFormCache {
    /**
     * ZoomLevel对应的数组长度
     */
    public int[] lenByZoomLevel;

    /**
     * ZoomLevel对应的值
     * 第一维ZoomLevel
     * 第二维：ZoomLevel对应的值
     */
    public double[][] valuesByZoomLevel;

    /**
     * Zoom factor per entry of valuesByZoomLevel; level 0 holds two points per frame, so its
     * factor is 2.0.
     */
    public   double[] zoomFactorByZoomLevel;

    /**
     * Pixel heights for the current zoomLevel, filled by computeHeights and cleared by
     * setSoundFile.
     */
    public  int[] heightsAtZoomLevel;

    public int     zoomLevelCount;

    /**
     * Working arrays used only when buildZoomLevels walks down more than one zoom level; they are
     * sized by zoomLevelCount.
     */
    public   int     zoomLevelLengths[];

    public  double [][] zoomLevelValues;

    public  double zoomFactors[];

    public int zoomLevel;

    public int numZoomLevels;

    public int sampleRate;

    public int samplesPerFrame;

    public long duration;

    /**
     * Set to true once buildZoomLevels or loadFromJson has filled the level arrays.
     */
    public boolean  loaded=false;

    public SoundFile soundFile;
    /**
     * 构建缩放等级
     * @param numFrames 一共有多少个点
     * @param scale  scal 用来调整波形图的幅度
     */
    public void buildZoomLevels(int numFrames, double scale){
        AppLogger.logVerbose("WaveFormFilter", "开始数据处理");

        //第二步：获取每个frame的幅度值
        int[] frameGains = soundFile.getFrameGains();
        AppLogger.logVerbose("WaveFormFilter","numFrames："+numFrames);
        AppLogger.logVerbose("WaveFormFilter","frameGains："+frameGains.length);
        zoomLevel=0;
        // Three-point moving average with two-point averages at the ends; for gains 3,6,9,12 the
        // result is 4.5,6,9,10.5. With zero frames the array stays empty and each later loop is
        // skipped.
        double[] smoothedGains = new double[numFrames];
        if (numFrames == 1) {
            smoothedGains[0] = frameGains[0];
        } else if (numFrames == 2) {
            smoothedGains[0] = frameGains[0];
            smoothedGains[1] = frameGains[1];
        } else if (numFrames > 2) {    //处理主逻辑
            smoothedGains[0] = (
                    (frameGains[0] / 2.0) +
                            (frameGains[1] / 2.0));
            for (int i = 1; i < numFrames - 1; i++) {    //取相邻三个点的平均值进行平滑
                smoothedGains[i] = (
                        (frameGains[i - 1] / 3.0) +
                                (frameGains[i] / 3.0) +
                                (frameGains[i + 1] / 3.0));
            }
            smoothedGains[numFrames - 1] = (
                    (frameGains[numFrames - 2] / 2.0) +
                            (frameGains[numFrames - 1] / 2.0));
        }

        //第三步：找到幅度值的最大值
        double maxGain = 1.0;
        for (int i = 0; i < numFrames; i++) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i];
            }
        }


        // 第四步：统计每个frame的幅度值
        int[] gainHist = new int[256];
        double maxGain2 = 0;
        for (int i = 0; i < numFrames; i++) {
            // Scaled gains are clamped into 0..255 so each one indexes a bucket of the 256-entry
            // histogram.
            int smoothedGain = (int)(smoothedGains[i] * scale);
            if (smoothedGain < 0)
                smoothedGain = 0;   //处理负数
            if (smoothedGain > 255)
                smoothedGain = 255;  //处理太大的值

            if (smoothedGain > maxGain2)
                maxGain2 = smoothedGain;

            gainHist[smoothedGain]++;
        }

        // 第五步： 根据统计直方图，对幅度值进行平衡归一化
        //计算幅度最小值
        double minGain = 0;
        // Floor: walk up from bucket 0 until at least numFrames/20 frames are counted, which
        // ignores the quietest 5%. With 100 frames the threshold is 5. Below 20 frames the integer
        // threshold is 0, so minGain stays 0.
        int sum = 0;
        while (minGain < 255 &&
                sum < numFrames / 20) {
            sum += gainHist[(int)minGain];
            minGain++;
        }

        // 计算幅度最大值
        sum = 0;
        // Ceiling: walk down from the loudest bucket, skipping the loudest 1% (numFrames/100). The
        // walk stops at 2, and with fewer than 100 frames no frames are skipped.
        while (maxGain2 > 2 &&
                sum < numFrames / 100) {
            sum += gainHist[(int)maxGain2];
            maxGain2--;
        }

        // A low ceiling is raised to a fixed value so quiet audio is not stretched to full height.
        // A ceiling of 50 or less becomes 80, one between 50 and 120 becomes 142, and a higher one
        // gets 10 of headroom (200 becomes 210).
        if (maxGain2 <= 50) {
            maxGain2 = 80.0;
        } else if (maxGain2 > 50 && maxGain2 < 120) {
            maxGain2 = 20.0  + 122.0;
        } else {
            maxGain2 = maxGain2 + 10.0;
        }

        // 将幅度值归一化
        double[] gains = new double[numFrames];
        double range = maxGain2 - minGain;
        for (int i = 0; i < numFrames; i++) {
            // Example: minGain 5, ceiling 210, so the range is 205. A scaled gain of 107.5 gives
            // (107.5-5)/205 = 0.5, which is stored as 0.4 after the 0.8 factor. Every stored value
            // therefore lies in 0..0.8.
            double value = (smoothedGains[i] * scale - minGain) / range;  //根据最小值和最大值将值归一化到0-1
            if ( value < 0.0)
                value = 0.0;

            if (value > 1.0)
                value = 1.0;

            gains[i] = value * 0.8;
        }

        //第六步：取幅度值 来显示波形图

        numZoomLevels = zoomLevel == 0 ? 1 : 2;
        valuesByZoomLevel = new double[numZoomLevels][];
        lenByZoomLevel = new int[numZoomLevels];
        zoomFactorByZoomLevel = new double[numZoomLevels];
        zoomLevelCount=zoomLevel+1;
        zoomLevelLengths= new int[zoomLevelCount];
        zoomLevelValues= new double[zoomLevelCount][];
        zoomFactors= new double[zoomLevelCount];

        //第一级缩放



        lenByZoomLevel[0] = numFrames * 2;
        System.out.println("ssnum"+numFrames);
        zoomFactorByZoomLevel[0] = 2.0;
        valuesByZoomLevel[0] = new double[lenByZoomLevel[0]];

        if (numFrames > 0) {       //数据不是0
            valuesByZoomLevel[0][0] = 0.5 * gains[0];   //每个值配置两个数据
            valuesByZoomLevel[0][1] = gains[0];
        }
        for (int i = 1; i < numFrames; i++) {
            valuesByZoomLevel[0][2 * i] =
                    0.5 * (gains[i - 1] + gains[i]);
            valuesByZoomLevel[0][2 * i + 1] = gains[i];
        }

        if(zoomLevel==0){
            loaded=true;
            return;
        }

        zoomLevelLengths[0] = numFrames * 2;
        zoomFactors[0] = 2.0;
        zoomLevelValues[0] = new double[zoomLevelLengths[0]];

        if (numFrames > 0) {
            zoomLevelValues[0][0] = 0.5 * gains[0];
            zoomLevelValues[0][1] = gains[0];
        }

        for (int i = 1; i < numFrames; i++) {
            zoomLevelValues[0][2 * i] = 0.5 * (gains[i - 1] + gains[i]);
            zoomLevelValues[0][2 * i + 1] = gains[i];
        }

        if(zoomLevel!=1){
            zoomLevelLengths[1] = numFrames;
            zoomLevelValues[1] = new double[zoomLevelLengths[1]];
            zoomFactors[1]=1;
            for (int i = 0; i < zoomLevelLengths[1]; i++) {
                zoomLevelValues[1][i] = gains[i];
            }

            //逐级减半，直到当前缩放等级
            for(int j=2;j<zoomLevelCount;j++){
                zoomLevelLengths[j]=zoomLevelLengths[j-1]/2;
                zoomLevelValues[j] = new double[zoomLevelLengths[j]];
                zoomFactors[j]=zoomFactors[j-1]/2.0;
                for(int i = 0; i < zoomLevelLengths[j]; i++){
                    zoomLevelValues[j][i] = 0.5 * (zoomLevelValues[j-1][2*i]+zoomLevelValues[j-1][2*i+1]);
                }
                if(j==zoomLevel){
                    lenByZoomLevel[1] = zoomLevelLengths[j-1]/2;
                    valuesByZoomLevel[1] = new double[zoomLevelLengths[j]];
                    zoomFactorByZoomLevel[1] = zoomFactors[j-1]/2.0;
                    for (int i = 0; i < lenByZoomLevel[1]; i++) {
                        valuesByZoomLevel[1][i] = 0.5 * (zoomLevelValues[j-1][2*i] + zoomLevelValues[j-1][2*i+1]);
                    }
                    break;
                }
            }
            zoomLevel=1;
        }else{
            lenByZoomLevel[1] = numFrames;
            valuesByZoomLevel[1] = new double[lenByZoomLevel[1]];
            zoomFactorByZoomLevel[1]=1;
            for (int i = 0; i < lenByZoomLevel[1]; i++) {
                valuesByZoomLevel[1][i] = gains[i];
            }
        }

        loaded=true;
    }

    /**
     * 按最大高度计算当前缩放等级下每个点的高度
     */
    public void computeHeights(int maxHeight) {
        // Returns without touching heightsAtZoomLevel when the arrays are not built yet or
        // zoomLevel has no entry.
        if (lenByZoomLevel == null || valuesByZoomLevel == null) {
            return;
        }

        if (lenByZoomLevel.length <= zoomLevel
                || valuesByZoomLevel.length <= zoomLevel) {
            return;
        }

        // Scales by maxHeight-1. With maxHeight 101 and a value of 0.4, the height is 40; the cast
        // truncates toward zero.
        maxHeight--;

        heightsAtZoomLevel = new int[lenByZoomLevel[zoomLevel]];
        for (int i = 0; i < lenByZoomLevel[zoomLevel]; i++) {
            heightsAtZoomLevel[i] = (int) (valuesByZoomLevel[zoomLevel][i] * maxHeight);
        }
    }

    /**
     * 从缓存中加载WaveData对象
     */
    public boolean loadFromJson(String jsonWaveData,String path){
        // The path argument appears only in the log messages; the data comes from jsonWaveData.
        long startTime = System.currentTimeMillis();
        try {
            AppLogger.logDebug("WaveFormFilter", "加载音波图缓存-开始处理: " + path);
            JSONObject jsonObject=new JSONObject(jsonWaveData);
            WaveJsonHelper waveJsonHelper=new WaveJsonHelper();
            // Builds a separate cache instance, then copies only the fields the view needs. The
            // working zoom arrays and soundFile are not copied.
            WaveFormCache waveForm = waveJsonHelper.loadWaveForm(jsonObject);
            if(waveForm!=null){
                lenByZoomLevel=waveForm.lenByZoomLevel;
                valuesByZoomLevel=waveForm.valuesByZoomLevel;
                zoomFactorByZoomLevel=waveForm.zoomFactorByZoomLevel;
                heightsAtZoomLevel=waveForm.heightsAtZoomLevel;
                zoomLevel=waveForm.zoomLevel;
                numZoomLevels=waveForm.numZoomLevels;
                sampleRate=waveForm.sampleRate;
                samplesPerFrame=waveForm.samplesPerFrame;
                duration=waveForm.duration;
                loaded=true;
            }else{
                return false;
            }
        } catch (final Exception e) {
            // Any parse failure is logged and reported as false. The finally block logs the
            // elapsed time on every path, including the early false return.
            AppLogger.logErrorThrowable("WaveFormFilter", "加载音波图缓存-处理失败: ", e);
            return false;
        }finally {
            AppLogger.logDebug("WaveFormFilter", "加载音波图缓存-处理完成, 耗时: " + (System.currentTimeMillis() - startTime) + "ms");
        }
        return true;
    }

    //计算 幅度的缩放值
    public double computeScale(){
        // Repeats the smoothing in buildZoomLevels so the scale matches the values that will be
        // histogrammed there.
        int numFrames = soundFile.getNumFrames();
        int[] frameGains = soundFile.getFrameGains();
        double[] smoothedGains = new double[numFrames];
        if (numFrames == 1) {
            smoothedGains[0] = frameGains[0];
        } else if (numFrames == 2) {
            smoothedGains[0] = frameGains[0];
            smoothedGains[1] = frameGains[1];
        } else if (numFrames > 2) {    //处理主逻辑
            smoothedGains[0] = (
                    (frameGains[0] / 2.0) +
                            (frameGains[1] / 2.0));
            for (int i = 1; i < numFrames - 1; i++) {    //取相邻三个点的平均值进行平滑
                smoothedGains[i] = (
                        (frameGains[i - 1] / 3.0) +
                                (frameGains[i] / 3.0) +
                                (frameGains[i + 1] / 3.0));
            }
            smoothedGains[numFrames - 1] = (
                    (frameGains[numFrames - 2] / 2.0) +
                            (frameGains[numFrames - 1] / 2.0));
        }

        //第三步：找到幅度值的最大值
        double maxGain = 1.0;
        for (int i = 0; i < numFrames; i++) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i];
            }
        }
        // Scaling only ever shrinks values: the largest smoothed gain is mapped to 255 to fit the
        // histogram. A peak of 510 gives a scale of 0.5, and peaks at or below 255 keep 1.0.
        double scale = 1.0;
        if (maxGain > 255.0) {
            scale = 255 / maxGain;
        }
        return scale;
    }

    //设置音频数据
    public void setSoundFile(SoundFile soundFile){
        // A null argument is ignored and the previous sound file and its metadata are kept.
        if(soundFile==null){
            return;
        }
        this.soundFile=soundFile;
        // Metadata is read before soundFile.gc() is called.
        sampleRate=soundFile.getSampleRate();
        samplesPerFrame=this.soundFile.getSamplesPerFrame();
        // The integer division truncates, so 1999 ms becomes 1.
        duration=this.soundFile.getFileDuration()/1000;    //从毫秒转为秒
        // Discards heights computed for an earlier file, so computeHeights has to run again.
        heightsAtZoomLevel=null;
        this.soundFile.gc();            //清除soundFile内部数据
    }

    public long getDuration(){
        return duration;
    }
}
