/*
 * Packs every regular file in a directory whose name contains "fileDenoised", "fileMic" or
 * "fileVpu" into one flat zip, named by the current time and written into that same directory. It
 * returns the zip's path, or an empty string after deleting the zip when nothing matched.
 */
package tws.iflytek.headset.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DeleteCountdownListener{

    /**
     * Copies the file in 4096-byte blocks under its bare name. The input stream is closed in
     * finally even if writing fails.
     */
    public static void addFileToZip(File file, ZipOutputStream zipOut) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            ZipEntry zipEntry = new ZipEntry(file.getName());
            zipOut.putNextEntry(zipEntry);

            byte[] buffer = new byte[4096];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                zipOut.write(buffer, 0, length);
            }

            zipOut.closeEntry();
        } finally {
            fis.close();
        }
    }

    public static String zipDenoisedFiles(String directoryPath) throws IOException {
        //filename with timestamp
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        Date currentTime = new Date();
        String sFileName = formatter.format(currentTime) + "-VellaLixDenoisedVpuAndWebrtc.zip";

        // Plain concatenation means directoryPath must end with a separator. For example, "logs/"
        // gives "logs/<time>-…zip", while "logs" would put the zip beside the folder under a
        // joined name.
        String zipFilePath = directoryPath + sFileName;
        FileOutputStream fos = new FileOutputStream(zipFilePath);
        ZipOutputStream zipOut = new ZipOutputStream(fos);
        File directory = new File(directoryPath);
        // The zip already exists when the directory is listed, but its name carries none of the
        // three markers, so it is skipped.
        File[] files = directory.listFiles();
        int hasTargetFile = 0;

        try {
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && (file.getName().contains("fileDenoised") || file.getName().contains("fileMic") || file.getName().contains("fileVpu"))) {
                        hasTargetFile ++;
                        addFileToZip(file, zipOut);
                    }
                }
            }
            zipOut.close();
        } catch (IOException e) {
            fos.close();
            new File(zipFilePath).delete();
            throw e;
        }
        fos.close();

        // With no matches the empty archive is deleted, and "" tells the caller nothing was
        // packed.
        if (hasTargetFile == 0) {
            File file = new File(zipFilePath);
            file.delete();
            return "";
        }
        return zipFilePath;
    }
}
