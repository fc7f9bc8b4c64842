/*
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, native, not served by any registry).
 * It runs the commands the app builds on 16-bit PCM in plain Java: inputs are WAV files, raw s16le
 * ("-f s16le -ar R -ac C" before "-i") or "concat:a|b" lists of them; "-ss" and "-t" cut, "-ar" resamples
 * (linear), and the output is raw PCM for "-f s16le" or a ".pcm" name, MP3 for "-f mp3" or a ".mp3" name
 * (encoded by the served LAME port jump3r at the "-b:a" rate), a WAV file otherwise. A "-filter_complex" that
 * concatenates the inputs in order ("[0:a][1:a]concat=n=2:v=0:a=1[out]") concatenates them; commands that need
 * another codec or filter (opus, amix) end with return code 1.
 */
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

public final class FFmpeg {

    private static final AtomicLong EXECUTION_IDS = new AtomicLong(3000);

    private FFmpeg() {
    }

    public static int execute(String command) {
        return execute(split(command));
    }

    public static int execute(String[] arguments) {
        return run(EXECUTION_IDS.incrementAndGet(), arguments);
    }

    public static long executeAsync(String command, ExecuteCallback callback) {
        long id = EXECUTION_IDS.incrementAndGet();
        new Thread(() -> callback.apply(id, run(id, split(command))), "mobile-ffmpeg").start();
        return id;
    }

    private static String[] split(String command) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (char c : command.trim().toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ' ' && !quoted) {
                if (current.length() > 0) {
                    parts.add(current.toString());
                    current.setLength(0);
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            parts.add(current.toString());
        }
        return parts.toArray(new String[0]);
    }

    private static int run(long id, String[] args) {
        try {
            int rate = 16000;
            int channels = 1;
            boolean rawInput = false;
            boolean rawOutput = false;
            boolean mp3 = false;
            int kbps = 32;
            int outRate = -1;
            double start = 0;
            double duration = -1;
            List<String> inputs = new ArrayList<>();
            for (int i = 0; i < args.length - 1; i++) {
                String value = args[i + 1];
                switch (args[i]) {
                    case "-i":
                        inputs.add(value);
                        i++;
                        break;
                    case "-f":
                        if (inputs.isEmpty()) {
                            rawInput = value.equals("s16le");
                        } else {
                            rawOutput = value.equals("s16le");
                            mp3 = value.equals("mp3");
                            if (!rawOutput && !mp3 && !value.equals("wav")) {
                                return fail("format " + value);
                            }
                        }
                        i++;
                        break;
                    case "-ar":
                        if (inputs.isEmpty()) {
                            rate = Integer.parseInt(value);
                        } else {
                            outRate = Integer.parseInt(value);
                        }
                        i++;
                        break;
                    case "-ac":
                        if (inputs.isEmpty()) {
                            channels = Integer.parseInt(value);
                        }
                        i++;
                        break;
                    case "-ss":
                        start = Double.parseDouble(value);
                        i++;
                        break;
                    case "-t":
                        duration = Double.parseDouble(value);
                        i++;
                        break;
                    case "-b:a":
                        kbps = Integer.parseInt(value.replace("k", ""));
                        i++;
                        break;
                    case "-filter_complex":
                        // Only the concat filter of the inputs in their order, which is what the plain run does.
                        StringBuilder concat = new StringBuilder();
                        for (int k = 0; k < inputs.size(); k++) {
                            concat.append('[').append(k).append(":a]");
                        }
                        if (!value.equals(concat + "concat=n=" + inputs.size() + ":v=0:a=1[out]")) {
                            return fail(args[i] + " " + value);
                        }
                        i++;
                        break;
                    case "-c:a":
                    case "-acodec":
                        if (!(args[i].equals("-acodec") && value.equals("copy"))) {
                            return fail(args[i] + " " + value);
                        }
                        i++;
                        break;
                    default:
                        break;
                }
            }
            String output = args[args.length - 1];
            if (inputs.isEmpty()) {
                return fail("no input");
            }
            if (output.endsWith(".pcm")) {
                rawOutput = true;
            } else if (output.endsWith(".mp3")) {
                mp3 = true;
            }
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            for (String input : inputs) {
                for (String path : input.startsWith("concat:") ? input.substring(7).split("\\|") : new String[]{input}) {
                    int[] format = {rate, channels};
                    pcm.write(readPcm(path, rawInput, format));
                    rate = format[0];
                    channels = format[1];
                }
            }
            byte[] data = pcm.toByteArray();
            int frame = 2 * channels;
            int from = (int) Math.min(data.length / frame, Math.round(start * rate)) * frame;
            int to = duration < 0 ? data.length : (int) Math.min(data.length / frame, Math.round((start + duration) * rate)) * frame;
            byte[] cut = new byte[Math.max(0, to - from)];
            System.arraycopy(data, from, cut, 0, cut.length);
            int targetRate = outRate > 0 ? outRate : rate;
            byte[] result = targetRate == rate ? cut : resample(cut, channels, rate, targetRate);
            if (mp3) {
                writeMp3(output, result, kbps, targetRate, channels);
            } else {
                write(output, result, rawOutput, targetRate, channels);
            }
            Config.lastCommandOutput = "wrote " + result.length + " bytes to " + output;
            StatisticsCallback callback = Config.statisticsCallback;
            if (callback != null) {
                callback.apply(new Statistics(id, (int) (result.length * 1000L / ((long) targetRate * frame))));
            }
            return Config.RETURN_CODE_SUCCESS;
        } catch (IOException | RuntimeException e) {
            return fail(e.toString());
        }
    }

    private static int fail(String reason) {
        Config.lastCommandOutput = "not supported here: " + reason;
        return 1;
    }

    /** The samples of a WAV or raw file; format holds the rate and channels, updated from a WAV header. */
    static byte[] readPcm(String path, boolean raw, int[] format) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        if (raw || bytes.length < 12 || !new String(bytes, 0, 4, "US-ASCII").equals("RIFF")) {
            if (!raw) {
                throw new IOException("not a WAV file: " + path);
            }
            return bytes;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int position = 12;
        while (position + 8 <= bytes.length) {
            String id = new String(bytes, position, 4, "US-ASCII");
            int size = buffer.getInt(position + 4);
            if (id.equals("fmt ")) {
                format[1] = buffer.getShort(position + 10);
                format[0] = buffer.getInt(position + 12);
            } else if (id.equals("data")) {
                int length = Math.min(size < 0 ? Integer.MAX_VALUE : size, bytes.length - position - 8);
                byte[] data = new byte[length];
                System.arraycopy(bytes, position + 8, data, 0, length);
                return data;
            }
            position += 8 + size + (size & 1);
        }
        throw new IOException("no data chunk: " + path);
    }

    private static byte[] resample(byte[] data, int channels, int fromRate, int toRate) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int frames = data.length / (2 * channels);
        int outFrames = (int) ((long) frames * toRate / fromRate);
        ByteBuffer out = ByteBuffer.allocate(outFrames * 2 * channels).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < outFrames; i++) {
            double position = (double) i * fromRate / toRate;
            int left = (int) position;
            int right = Math.min(left + 1, frames - 1);
            double weight = position - left;
            for (int c = 0; c < channels; c++) {
                short a = in.getShort((left * channels + c) * 2);
                short b = in.getShort((right * channels + c) * 2);
                out.putShort((short) Math.round(a + (b - a) * weight));
            }
        }
        return out.array();
    }

    private static void writeMp3(String path, byte[] pcm, int kbps, int rate, int channels) throws IOException {
        LameEncoder encoder = new LameEncoder(new AudioFormat(rate, 16, channels, true, false), kbps,
                channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        byte[] buffer = new byte[encoder.getMP3BufferSize()];
        for (int from = 0; from < pcm.length; from += encoder.getPCMBufferSize()) {
            mp3.write(buffer, 0, encoder.encodeBuffer(pcm, from, Math.min(encoder.getPCMBufferSize(), pcm.length - from), buffer));
        }
        mp3.write(buffer, 0, encoder.encodeFinish(buffer));
        encoder.close();
        write(path, mp3.toByteArray(), true, rate, channels);
    }

    private static void write(String path, byte[] data, boolean raw, int rate, int channels) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!raw) {
                ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                header.put("RIFF".getBytes("US-ASCII")).putInt(36 + data.length).put("WAVE".getBytes("US-ASCII"));
                header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) channels);
                header.putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
                header.put("data".getBytes("US-ASCII")).putInt(data.length);
                out.write(header.array());
            }
            out.write(data);
        }
    }
}
