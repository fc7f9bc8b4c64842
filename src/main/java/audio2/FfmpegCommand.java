package audio2;

import java.util.List;
import java.util.Locale;

public class FfmpegCommand {


    /**
     * 构造一个数组，把需要处理的文件路径插入到命令指定的参数下标，输出文件追加到末尾
     *
     * @param cmd    音频处理模板，如"-y -i -ss 5 -t 5 -vn"
     * @param inPos  第1个应该插入的下标
     * @param inFile 需要处理的文件
     * @param outFile 输出文件，为null时不追加
     * @return 命令数组，如["-y", "-i", "test.mp3", "-ss", "5", "-t", "5", "-vn"]
     */
    public static String[] insertPaths(String[] cmd,
                                       int inPos,
                                       String inFile,
                                       String outFile){

        // A null command or input file, or an insert position below 2, returns cmd unchanged.
        if( cmd == null || inFile == null || inPos < 2){
            return cmd;
        }

        // With cmd of length 6 and an output file, size is 8: one slot for the input and one for
        // the output.
        int size = outFile == null ? cmd.length + 1 : cmd.length + 2;
        String[] newCmd = new String[size];
        System.arraycopy(cmd, 0, newCmd, 0, inPos);
        newCmd[inPos] = inFile;
        // Shifts everything from inPos onward one slot right to make room for the input file.
        System.arraycopy(cmd, inPos, newCmd, inPos + 1, cmd.length - inPos);
        if(outFile != null){
            newCmd[size - 1] = outFile;
        }

        return newCmd;
    }

    /**
     * 按照音频处理模板，构造一个文件指定开始地址和持续时间，输出到目标文件的音频命令
     *
     * @param filePath    需要处理的文件路径
     * @param startTime   开始分割的时间点（以秒为单位）
     * @param duration    分割的时间长度（以秒为单位）
     * @param outputPath  输出文件路径
     * @return 构造的 FFmpeg 命令数组
     */
    public static String[] buildTrimCommand(String filePath, float startTime, float duration, String outputPath) {
        String trimCmdFormat = "-y -i -ss %f -t %f -vn";
        String formattedCmd = String.format(Locale.US, trimCmdFormat, startTime, duration);
        // Paths are inserted after splitting, so spaces in a path do not break it into separate
        // arguments. Index 2 places the input right after "-i".
        return insertPaths(formattedCmd.split(" "), 2, filePath, outputPath);
    }

    /**
     * 根据音频处理模板合并多个文件
     *
     * @param fileList     需要合并的文件列表
     * @param outputPath   输出文件路径
     * @return 构造的 FFmpeg 命令数组，文件列表为空时返回null
     */
    public static String[] buildConcatCommand(List<String> fileList, String outputPath) {
        if (fileList == null || fileList.size() == 0) {
            return null;
        }
        final StringBuilder files = new StringBuilder();
        files.append("concat:");
        for (String file : fileList) {
            files.append(file);
            files.append("|");
        }
        // Drops the trailing "|", so [a.mp3, b.mp3] becomes "concat:a.mp3|b.mp3".
        String inputFiles = files.substring(0, files.length() - 1);

        String trimCmdFormat = "-y -i -acodec copy";
        // Codec copy joins the inputs without re-encoding them.
        return insertPaths(trimCmdFormat.split(" "), 2, inputFiles, outputPath);
    }

    /**
     * 按照音频处理模板，构造一个纯音频处理的命令
     */
    public static String[] buildInputOutputArgs(String processFile, String cacheFile) {
        return new String[]{"-i", processFile, cacheFile};
    }

}
