/*
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, native, not served by any registry).
 * It runs the commands the app builds on 16-bit PCM in plain Java: inputs are WAV files, MP3 files (decoded
 * by the served LAME port jump3r), raw s16le ("-f s16le -ar R -ac C" before "-i") or "concat:a|b" lists of them;
 * "-ss" and "-t" cut, "-ar" resamples (linear), and the output is raw PCM for "-f s16le" or a ".pcm" name, MP3
 * for "-f mp3" or a ".mp3" name (encoded by jump3r at the "-b:a" rate), an Ogg Opus file for "-c:a libopus"
 * (coded in 20 ms packets by the served Opus port concentus at the "-b:a" rate), a WAV file otherwise.
 * A "-filter_complex" runs its chains of amix and concat, joined by their labels ("[0:a][1:a]amix=inputs=2:
 * duration=longest[mix0];[2:a][mix0]concat=n=2:v=0:a=1[out]"; a chain without labels takes all the inputs):
 * amix sums the inputs' samples (clipped) over the longest input (dropout_transition changes nothing here),
 * concat joins them in order. Inputs are taken to share the sample rate and channels, as the app's do;
 * commands that need another codec or filter end with return code 1.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.Main;
import de.sciss.jump3r.lowlevel.LameEncoder;
import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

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

    /**
     * Only double quotes group words here; mobile-ffmpeg's own argument parser also honours single
     * quotes, so a command quoted with them splits differently in this stub.
     */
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
            boolean opus = false;
            String filter = null;
            int kbps = 32;
            int outRate = -1;
            double start = 0;
            double duration = -1;
            List<String> inputs = new ArrayList<>();
            // Options not named in this switch are skipped without complaint, where real FFmpeg
            // stops on an unrecognised option.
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
                        // An "-ac" after the first input is ignored, so the output keeps the
                        // inputs' channel count; real FFmpeg would remix to the requested count.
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
                        filter = value;
                        i++;
                        break;
                    case "-c:a":
                    case "-acodec":
                        opus = args[i].equals("-c:a") && value.equals("libopus");
                        if (!opus && !(args[i].equals("-acodec") && value.equals("copy"))) {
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
            List<byte[]> streams = new ArrayList<>();
            for (String input : inputs) {
                ByteArrayOutputStream pcm = new ByteArrayOutputStream();
                for (String path : input.startsWith("concat:") ? input.substring(7).split("\\|") : new String[]{input}) {
                    int[] format = {rate, channels};
                    pcm.write(readPcm(path, rawInput, format));
                    // The rate and channels of the last WAV header read become those of the whole
                    // run; inputs with different formats are not converted as real FFmpeg would
                    // convert them.
                    rate = format[0];
                    channels = format[1];
                }
                streams.add(pcm.toByteArray());
            }
            byte[] data = filter(filter == null ? "concat=n=" + inputs.size() + ":v=0:a=1" : filter, streams);
            int frame = 2 * channels;
            int from = (int) Math.min(data.length / frame, Math.round(start * rate)) * frame;
            int to = duration < 0 ? data.length : (int) Math.min(data.length / frame, Math.round((start + duration) * rate)) * frame;
            byte[] cut = new byte[Math.max(0, to - from)];
            System.arraycopy(data, from, cut, 0, cut.length);
            int targetRate = outRate > 0 ? outRate : rate;
            byte[] result = targetRate == rate ? cut : resample(cut, channels, rate, targetRate);
            if (opus) {
                writeOpus(output, result, kbps, targetRate, channels);
            } else if (mp3) {
                writeMp3(output, result, kbps, targetRate, channels);
            } else {
                write(output, result, rawOutput, targetRate, channels);
            }
            Config.lastCommandOutput = "wrote " + result.length + " bytes to " + output;
            StatisticsCallback callback = Config.statisticsCallback;
            if (callback != null) {
                // Statistics arrive once, after the output is written, with only the execution id
                // and output time filled in; mobile-ffmpeg reports them repeatedly while the
                // command runs.
                callback.apply(new Statistics(id, (int) (result.length * 1000L / ((long) targetRate * frame))));
            }
            return Config.RETURN_CODE_SUCCESS;
        } catch (IOException | OpusException | RuntimeException e) {
            return fail(e.toString());
        }
    }

    private static int fail(String reason) {
        Config.lastCommandOutput = "not supported here: " + reason;
        return 1;
    }

    /** The samples of a WAV, MP3 or raw file; format holds the rate and channels, updated from a WAV header. */
    static byte[] readPcm(String path, boolean raw, int[] format) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        if (raw) {
            return bytes;
        }
        if (bytes.length < 12 || !new String(bytes, 0, 4, "US-ASCII").equals("RIFF")) {
            // Not a WAV file: an MP3, which jump3r decodes to one.
            File wav = File.createTempFile("decoded", ".wav");
            try {
                int code = new Main().run(new String[]{"--silent", "--decode", path, wav.getPath()});
                if (code != 0 || wav.length() <= 44) {
                    throw new IOException("not a WAV or MP3 file: " + path);
                }
                return readPcm(wav.getPath(), false, format);
            } finally {
                wav.delete();
            }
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

    /** The output of a filter graph's last chain, each chain an amix or concat of labelled streams or of all inputs. */
    private static byte[] filter(String graph, List<byte[]> inputs) {
        Map<String, byte[]> streams = new HashMap<>();
        for (int k = 0; k < inputs.size(); k++) {
            streams.put("[" + k + ":a]", inputs.get(k));
        }
        byte[] last = null;
        Pattern labels = Pattern.compile("\\[[^\\]]+]");
        for (String chain : graph.split(";")) {
            Matcher m = Pattern.compile("((?:\\[[^\\]]+])*)(amix|concat)=([^\\[]*)((?:\\[[^\\]]+])?)").matcher(chain);
            if (!m.matches()) {
                throw new IllegalArgumentException("filter " + chain);
            }
            List<byte[]> in = new ArrayList<>();
            for (Matcher label = labels.matcher(m.group(1)); label.find(); ) {
                in.add(streams.remove(label.group()));
            }
            if (in.isEmpty()) {
                in = inputs;
            }
            boolean mix = m.group(2).equals("amix");
            // dropout_transition is stripped and has no effect on the mix, unlike FFmpeg's amix,
            // which uses it to change input volumes as inputs end.
            if (in.contains(null) || !m.group(3).replaceAll(":dropout_transition=\\d+", "")
                    .equals(mix ? "inputs=" + in.size() + ":duration=longest" : "n=" + in.size() + ":v=0:a=1")) {
                throw new IllegalArgumentException("filter " + chain);
            }
            int length = 0;
            for (byte[] stream : in) {
                length = mix ? Math.max(length, stream.length) : length + stream.length;
            }
            ByteBuffer out = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
            if (!mix) {
                in.forEach(out::put);
            }
            for (int p = 0; mix && p + 1 < length; p += 2) {
                int sum = 0;
                for (byte[] stream : in) {
                    sum += p + 1 < stream.length ? (short) ((stream[p] & 0xff) | (stream[p + 1] << 8)) : 0;
                }
                // Samples are summed at full level and clipped; FFmpeg's amix scales its inputs
                // down by their count instead, so mixes here come out louder.
                out.putShort(p, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum)));
            }
            last = out.array();
            streams.put(m.group(4), last);
        }
        return last;
    }

    private static byte[] resample(byte[] data, int channels, int fromRate, int toRate) {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int frames = data.length / (2 * channels);
        int outFrames = (int) ((long) frames * toRate / fromRate);
        ByteBuffer out = ByteBuffer.allocate(outFrames * 2 * channels).order(ByteOrder.LITTLE_ENDIAN);
        // Plain linear interpolation between neighbouring frames with no low-pass filter, unlike
        // FFmpeg's resampler, so downsampling here can alias.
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

    /** An Ogg Opus file: a header page, a tags page, then a page for each 20 ms packet; granules count at 48 kHz. */
    private static void writeOpus(String path, byte[] pcm, int kbps, int rate, int channels) throws IOException, OpusException {
        OpusEncoder encoder = new OpusEncoder(rate, channels, OpusApplication.OPUS_APPLICATION_AUDIO);
        encoder.setBitrate(kbps * 1000);
        int skip = encoder.getLookahead() * (48000 / rate);
        ByteArrayOutputStream ogg = new ByteArrayOutputStream();
        ByteBuffer head = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        head.put("OpusHead".getBytes("US-ASCII")).put((byte) 1).put((byte) channels).putShort((short) skip).putInt(rate);
        oggPage(ogg, head.array(), 2, 0, 0);
        byte[] vendor = "mobile-ffmpeg stand-in".getBytes("US-ASCII");
        ByteBuffer tags = ByteBuffer.allocate(16 + vendor.length).order(ByteOrder.LITTLE_ENDIAN);
        oggPage(ogg, tags.put("OpusTags".getBytes("US-ASCII")).putInt(vendor.length).put(vendor).array(), 0, 0, 1);
        short[] samples = new short[pcm.length / 2];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        int frames = samples.length / channels;
        int frame = rate / 50;
        byte[] packet = new byte[1275];
        for (int from = 0, page = 2; from == 0 || from < frames; from += frame, page++) {
            short[] block = Arrays.copyOfRange(samples, from * channels, (from + frame) * channels);
            int length = encoder.encode(block, 0, frame, packet, 0, packet.length);
            long granule = skip + (long) Math.min(from + frame, frames) * (48000 / rate);
            oggPage(ogg, Arrays.copyOf(packet, length), from + frame >= frames ? 4 : 0, granule, page);
        }
        write(path, ogg.toByteArray(), true, rate, channels);
    }

    /** One Ogg page holding one packet (flags 2 begins the stream, 4 ends it), with the page's CRC. */
    private static void oggPage(OutputStream out, byte[] packet, int flags, long granule, int sequence) throws IOException {
        ByteBuffer page = ByteBuffer.allocate(28 + packet.length / 255 + packet.length).order(ByteOrder.LITTLE_ENDIAN);
        page.put("OggS".getBytes("US-ASCII")).put((byte) 0).put((byte) flags).putLong(granule);
        page.putInt(0x4f707573).putInt(sequence).putInt(0);
        page.put((byte) (packet.length / 255 + 1));
        for (int i = 0; i < packet.length / 255; i++) {
            page.put((byte) 255);
        }
        page.put((byte) (packet.length % 255)).put(packet);
        int crc = 0;
        for (byte b : page.array()) {
            crc ^= (b & 0xff) << 24;
            for (int k = 0; k < 8; k++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04c11db7 : crc << 1;
            }
        }
        out.write(page.putInt(22, crc).array());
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
