package com.iflytek.assistsdk.utils.System;

import com.iflytek.assistsdk.utils.io.IOUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs a command and returns what it printed, one line per output line, or null when it can't run.
 */
public class ShellUtils {

    public static String executeCmd(String... command) {
        BufferedReader reader = null;
        try {
            Process process = new ProcessBuilder(command).start();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder output = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
            }
            process.waitFor();
            return output.toString();
        } catch (Exception e) {
            return null;
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }
}
