package tws.iflytek.support.ktx;

import java.io.File;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * 文件操作扩展函数，委托给 FileKt__FileKt
 * 包含 13 个顶级扩展函数
 */
@SuppressWarnings({"unused", "MethodInfo"})
public final class FileUtilsKt {
    /**
     * 复制文件
     * 
     * @param receiver 文件路径
     * @param target
     * @param c 协程续体
     * @return Result<T: File>
     */
    public static final Object saveToFileAsync(String receiver, String target, Continuation<? super Result<? extends File>> c) {
        // Copies from receiver to target through copyTo. From Java, pass a Continuation and expect
        // a Result or the suspend marker back.
        return FileKt__FileKt.copyTo(receiver, target, c);
    }
    
    /**
     * 确保父目录存在
     * 
     * @param receiver 文件
     */
    public static final void deleteFile(File receiver) {
        // Deletes nothing. It only makes sure the parent directory of receiver exists.
        FileKt__FileKt.ensureParentDirectory(receiver);
    }
    
    /**
     * 创建父目录
     * 
     * @param receiver 文件路径
     */
    public static final void deleteFileByPath(String receiver) {
        // Creates the parent directories of the path. Nothing is removed.
        FileKt__FileKt.createParentDirectories(receiver);
    }
    
    /**
     * 删除文件
     * 
     * @param receiver 文件路径
     */
    public static final void createDirectories(String receiver) {
        // This is the call that deletes the file at the path.
        FileKt__FileKt.deleteFile(receiver);
    }
    
    /**
     * 分享文件
     * 
     * @param receiver 文件路径
     * @param i
     */
    public static final void writeIntToFile(String receiver, int i) {
        // Shares the file at the path. i is forwarded unchanged.
        FileKt__FileKt.shareTo(receiver, i);
    }
    
    /**
     * 保存文件数据
     * 
     * @param receiver 文件路径
     * @param startIndex
     * @param data 字节数据
     */
    public static final void writeBytesAt(String receiver, int startIndex, byte[] data) {
        // startIndex is the share type that saveAndExport passes on to shareTo.
        FileKt__FileKt.saveAndExport(receiver, startIndex, data);
    }
    
    /**
     * 判断文件是否存在
     * 
     * @param receiver 文件路径
     */
    public static final boolean fileExists(String receiver) {
        return FileKt__FileKt.fileExists(receiver);
    }
    
    /**
     * 转换为安全的文件名
     * 
     * @param receiver 原始名称
     * @return String
     */
    public static final String readTextFile(String receiver) {
        // Returns toSafeFileName(receiver). No file is read.
        return FileKt__FileKt.toSafeFileName(receiver);
    }
    
    /**
     * 写入文件并清理同级文件
     * 
     * @param receiver 目标文件
     * @param clearSiblings 字节数据
     * @param ensureParent
     * @return File
     */
    public static final File writeBytes(File receiver, byte[] clearSiblings, boolean ensureParent) {
        // The second argument is the byte data and the third is the clear-siblings flag, matching
        // writeBytes.
        return FileKt__FileKt.writeBytes(receiver, clearSiblings, ensureParent);
    }
    
    /**
     * 保存字节数据到文件
     * 
     * @param receiver 文件路径
     * @param data 字节数据
     * @return File
     */
    public static final File writeBytesToPath(String receiver, byte[] data) {
        return FileKt__FileKt.saveBytes(receiver, data);
    }
    
    /**
     * 写入文件字节
     * 
     * @param receiver 文件路径
     * @param data 字节数据
     * @param append
     * @return File
     */
    public static final File appendBytes(String receiver, byte[] data, boolean append) {
        // append is forwarded as given.
        return FileKt__FileKt.writeBytes(receiver, data, append);
    }
    
    /**
     * appendBytes 的默认参数版本
     */
    public static File appendBytes(String receiver, byte[] data, boolean append, int mask, Object thiz) {
        // Bit 2 of mask means the caller left out the flag, which then takes its default, true.
        return FileKt__FileKt.writeBytes(receiver, data, (mask & 2) != 0 || append);
    }
    
    /**
     * 写入压缩文件
     * 
     * @param receiver 文件路径
     * @param xmlFile
     * @param content
     * @param c 协程续体
     * @return Result<T: File>
     */
    public static final Object copyFileAsync(String receiver, String xmlFile, String content, Continuation<? super Result<? extends File>> c) {
        // The three strings go to writeToZip in order, and the result arrives through the
        // Continuation.
        return FileKt__FileKt.writeToZip(receiver, xmlFile, content, c);
    }
}
