/*
 * Extension helpers that write, delete, copy, share and zip-append files named by path strings.
 * Writes go through File.writeBytes, which creates the parent directory and by default empties it
 * first. saveAndExport chains such a write with shareTo, which resolves a content URI and hands it
 * to ShareVibrateHelper on the top activity. The suspend helpers run on Dispatchers.IO, log any
 * failure and return it as a Result.
 */
@file:JvmName("FileKt__FileKt")

package tws.iflytek.support.ktx

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.share2.ShareVibrateHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import tws.iflytek.headset.ActivityTaskManager
import tws.iflytek.headset.BaseApp

fun String.deleteFile() {
    val file = File(this)
    if (file.exists()) {
        if (file.delete()) {
            logDebug("删除文件成功: $this")
        } else {
            logError("删除文件失败: $this")
        }
    }
}

fun String.toSafeFileName(): String {
    return this.replace('/', '_')
}

fun String.createParentDirectories() {
    File(this).ensureParentDirectory()
}

fun String.saveBytes(data: ByteArray): File {
    // Uses the default clearSiblingFiles = true, so every other file in the target directory is
    // deleted before the write.
    return writeBytes(data)
}

fun String.writeBytes(data: ByteArray, clearSiblingFiles: Boolean = true): File {
    return File(this).writeBytes(data, clearSiblingFiles)
}

fun File.ensureParentDirectory() {
    val parent = parentFile
    if (parent != null && !parent.exists()) {
        parent.mkdirs()
    }
}

fun File.writeBytes(data: ByteArray, clearSiblingFiles: Boolean): File {
    ensureParentDirectory()
    if (clearSiblingFiles) {
        // Deletes everything listed in the parent, including the target itself if present;
        // subdirectories go only when empty, since File.delete does not recurse.
        parentFile?.listFiles()?.forEach { it.delete() }
    }
    runCatching {
        // Resolves to the standard library's single-argument File.writeBytes, not this extension;
        // a failure is logged and the File is still returned.
        writeBytes(data)
    }.onFailure {
        logDebugIfNotRelease("导出文件写入失败!")
        logError("导出写入失败", it)
    }
    return this
}

fun String.fileExists(): Boolean {
    return File(this).exists()
}

fun String.shareTo(type: Int) {
    logDebug("导出文件: type=$type, path=$this")
    val uri = try {
        ShareVibrateHelper.getFileUri(BaseApp.getAppContext(), File(this))
    } catch (ex: Exception) {
        logError("获取uri失败", ex)
        null
    } ?: return
    // Type 0 shares with mode 3 and type 1 with mode 1; any other type does nothing.
    when (type) {
        0 -> ShareVibrateHelper.share(
            ActivityTaskManager.getInstance().getTopActivity(),
            3,
            "",
            uri,
            "",
            ""
        )

        1 -> ShareVibrateHelper.share(
            ActivityTaskManager.getInstance().getTopActivity(),
            1,
            "",
            uri,
            "",
            ""
        )
    }
}

fun String.saveAndExport(type: Int, data: ByteArray) {
    // The write failure is swallowed, so sharing only runs when the written file holds all of data.
    if (writeBytes(data).length() == data.size.toLong()) {
        shareTo(type)
    }
}

suspend fun String.copyTo(dest: String): Result<File> = withContext(Dispatchers.IO) {
    runCatching {
        File(this@copyTo).copyTo(File(dest), overwrite = true)
    }.onFailure {
        logError("复制文件失败: source=${this@copyTo}, dest=$dest", it)
    }
}

suspend fun String.writeToZip(entryName: String, zipPath: String): Result<File> =
    withContext(Dispatchers.IO) {
        runCatching {
            val source = this@writeToZip
            // Read existing entries
            val existingEntries = mutableMapOf<String, ByteArray>()
            val zipFile = File(zipPath)
            // Every non-directory entry is buffered in memory, so directory entries are dropped
            // from the rewritten archive.
            if (zipFile.exists()) {
                ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                    var entry = zipIn.nextEntry
                    while (entry != null) {
                        if (!entry.isDirectory) {
                            existingEntries[entry.name] = zipIn.readBytes()
                        }
                        zipIn.closeEntry()
                        entry = zipIn.nextEntry
                    }
                }
            }

            // Write all entries including new file
            val tempZip = File.createTempFile("temp_zip", ".zip")
            // Building a temp copy first leaves the original zip untouched if reading or writing
            // fails; the finally block removes the temp file either way.
            try {
                // Old entries are written first and the new one last; an entryName already in the
                // archive makes putNextEntry throw a duplicate-entry ZipException, which becomes a
                // failure Result.
                ZipOutputStream(FileOutputStream(tempZip)).use { zipOut ->
                    // Write existing entries
                    existingEntries.forEach { (name, content) ->
                        zipOut.putNextEntry(ZipEntry(name))
                        zipOut.write(content)
                        zipOut.closeEntry()
                    }

                    // Add new file
                    zipOut.putNextEntry(ZipEntry(entryName))
                    FileInputStream(File(source)).use { input ->
                        input.copyTo(zipOut)
                    }
                    zipOut.closeEntry()
                }

                // Replace original zip with updated one
                tempZip.copyTo(zipFile, overwrite = true)
            } finally {
                tempZip.delete()
            }
        }.onFailure {
            logError("写入压缩包失败: entryName=$entryName, source=${this@writeToZip}, zip=$zipPath", it)
        }
    }
