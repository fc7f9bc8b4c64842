/*
 * Stand-in for the earphones (a device, not rebuilt): it sits on the other end of the app's GAIA
 * link (the RFCOMM streams) and answers the app's commands with the state it keeps: serial numbers,
 * versions, addresses, battery and position, name, ANC, touch gestures, in-ear switches, EQ and
 * whether its microphones record; in a call it reports the call (0x5005 coming, 0x5010 answered,
 * 0x5011 hung up, 0x5006 ended) and, while the app asks for it, sends the call's audio coded by the
 * codec stand-in. Woken for the voice assistant, it sends what the user says while the app records it.
 * Frames: 0xFF, version, flags (high length byte), length, vendor id, command id, payload; a reply
 * sets the command's top bit and starts its payload with a status byte (0 success, 1 not supported).
 * Values travel as attributes [len][attr][value...]. An update (the OTA SDK stand-in's link, found
 * by the left earbud's address) hands it an image in packets; once whole, the image is installed
 * and its last four bytes become the version it reports.
 */
package earphone;

import com.dordeza.codec.G722CodecLibrary;
import com.sun.jna.NativeLong;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class EarphoneStandIn {

    public String leftSn = "A09L0000000001";
    public String rightSn = "A09R0000000001";
    public String caseSn = "A09C0000000001";
    public int[] version = {5, 1, 0, 27};
    public byte[] leftMac = {0x20, (byte) 0xFF, 0, 0, 0, 1};
    public byte[] rightMac = {0x20, (byte) 0xFF, 0, 0, 0, 2};
    public int leftBattery = 80;
    public int rightBattery = 75;
    public int caseBattery = 60;
    public boolean caseCharging = true;
    /** Positions: left bits 7-5, right 4-2 (1 in ear, 2 out of the case, 4 in it), master 1-0. */
    public int position = 0x26; // both in ear, left is master
    public String name = "iFLYBUDS Pro 3";
    /** ANC wire code: 1 strong, 2 full transparency, 3 off, 4 weak, 5 middle, 6 vocal, 12 auto. */
    public int anc = 3;
    /** Gesture function by touch attribute (odd left, even right). */
    public final Map<Integer, Integer> gestures = new TreeMap<>();
    /** In-ear switches by attribute. */
    public final Map<Integer, Integer> inEar = new TreeMap<>();
    public int eqIndex = 0;
    /** Recording on the earbuds' far-field microphones. */
    public boolean recording;
    /** Sending the call's audio to the app (0x500B on, 0x500C off). */
    public volatile boolean callAudio;
    /** The earbud playing the finding sound, by side (1 left, 2 right). */
    public final Map<Integer, Boolean> finding = new TreeMap<>();
    /** Voice control on, and its language (1 Chinese, 2 English). */
    public boolean voiceControl;
    public int voiceLanguage = 1;
    /** What the ear-tip fit test measures on each side; above 10000 is a good fit. */
    public int leftFit = 12000;
    public int rightFit = 4000;
    /** Incoming calls announced by a tone (true) or by voice; the voice pack (0 tone, 1 Chinese, 2 English). */
    public boolean ringTone = true;
    public int voicePack = 1;
    /** Flash-recording passwords by side on the wire (0 left, 1 right); none when open. */
    public final Map<Integer, String> passwords = new TreeMap<>();

    private static final Map<String, EarphoneStandIn> IN_REACH = new ConcurrentHashMap<>();
    private final OutputStream toApp;
    private final Thread reader;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private final BlockingQueue<byte[]> farEnd = new LinkedBlockingQueue<>();
    private Thread callAudioSender;
    /** The app records the voice assistant's microphone. */
    private volatile boolean assistantListening;

    public EarphoneStandIn(InputStream fromApp, OutputStream toApp) {
        this.toApp = toApp;
        gestures.put(1, 1);
        gestures.put(2, 1);
        gestures.put(9, 2);
        gestures.put(10, 3);
        inEar.put(1, 1);
        inEar.put(4, 1);
        reader = new Thread(() -> read(fromApp), "earphone-stand-in");
        reader.setDaemon(true);
        reader.start();
        IN_REACH.put(address(leftMac), this);
    }

    /** The earphones whose left earbud has this address (AA:BB:... or AABB...), if in reach. */
    public static EarphoneStandIn inReach(String address) {
        return address == null ? null : IN_REACH.get(address.replace(":", "").toUpperCase());
    }

    private static String address(byte[] mac) {
        StringBuilder out = new StringBuilder();
        for (byte b : mac) out.append(String.format("%02X", b));
        return out.toString();
    }

    /** Takes one packet of a firmware image. */
    public synchronized void receiveImage(byte[] packet, int length) {
        image.write(packet, 0, length);
    }

    /** Installs the image taken so far; false when it is too short to name a version. */
    public synchronized boolean installImage() {
        byte[] whole = image.toByteArray();
        image.reset();
        if (whole.length < 4) return false;
        for (int i = 0; i < 4; i++) version[i] = whole[whole.length - 4 + i] & 0xFF;
        return true;
    }

    private void read(InputStream in) {
        try {
            while (true) {
                int sof = in.read();
                if (sof < 0) return;
                if (sof != 0xFF) continue;
                int version = in.read();
                int flags = in.read();
                int length = in.read() | (version == 1 ? 0 : flags << 8);
                byte[] rest = in.readNBytes(4 + length);
                int command = ((rest[2] & 0xFF) << 8) | (rest[3] & 0xFF);
                byte[] payload = new byte[length];
                System.arraycopy(rest, 4, payload, 0, length);
                answer(command, payload);
            }
        } catch (IOException ignored) {
        }
    }

    private static Map<Integer, byte[]> attrs(byte[] payload) {
        Map<Integer, byte[]> out = new LinkedHashMap<>();
        int p = 0;
        while (p + 1 < payload.length) {
            int len = payload[p] & 0xFF;
            if (len == 0 || p + 1 + len > payload.length) break;
            byte[] value = new byte[len - 1];
            System.arraycopy(payload, p + 2, value, 0, len - 1);
            out.put((int) payload[p + 1], value);
            p += 1 + len;
        }
        return out;
    }

    private static void attr(ByteArrayOutputStream out, int attr, byte... value) {
        out.write(value.length + 1);
        out.write(attr);
        out.write(value, 0, value.length);
    }

    private synchronized void answer(int command, byte[] payload) throws IOException {
        Map<Integer, byte[]> in = attrs(payload);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int status = 0;
        switch (command) {
            case 0x5500: // versions: left, right, case
                for (int a : new int[]{1, 2, 0}) {
                    attr(out, a, (byte) 0, (byte) 9, (byte) 0, (byte) 0,
                            (byte) version[0], (byte) version[1], (byte) version[2], (byte) version[3]);
                }
                break;
            case 0x550B: // serial numbers: left, right, case
                attr(out, 1, leftSn.getBytes(StandardCharsets.US_ASCII));
                attr(out, 2, rightSn.getBytes(StandardCharsets.US_ASCII));
                attr(out, 4, caseSn.getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x551F: // addresses
                attr(out, 1, leftMac);
                attr(out, 2, rightMac);
                break;
            case 0x5505: // battery (top bit: charging), links, position
                battery(out);
                break;
            case 0x5520:
                out.write(name.getBytes(StandardCharsets.UTF_8));
                break;
            case 0x5521:
                name = new String(payload, StandardCharsets.UTF_8);
                break;
            case 0x5A53: // set ANC, then tell the app the new state
                anc = in.getOrDefault(1, new byte[]{(byte) anc})[0];
                reply(command, 0, new byte[0]);
                send(0x5A55, ancState());
                return;
            case 0x5A54:
                out.write(ancState());
                break;
            case 0x5A91: // set gestures; attribute 0 puts back the defaults
                for (Map.Entry<Integer, byte[]> e : in.entrySet()) {
                    if (e.getKey() == 0) gestures.replaceAll((k, v) -> 1);
                    else gestures.put(e.getKey(), e.getValue()[0] & 0xFF);
                }
                break;
            case 0x5A92:
                for (Map.Entry<Integer, Integer> e : gestures.entrySet()) attr(out, e.getKey(), e.getValue().byteValue());
                break;
            case 0x5A51:
                for (Map.Entry<Integer, byte[]> e : in.entrySet()) inEar.put(e.getKey(), e.getValue()[0] & 0xFF);
                break;
            case 0x5A52:
                for (Map.Entry<Integer, Integer> e : inEar.entrySet()) attr(out, e.getKey(), e.getValue().byteValue());
                break;
            case 0x5A68:
                if (in.containsKey(1)) eqIndex = in.get(1)[0];
                attr(out, 1, (byte) eqIndex);
                break;
            case 0x5A69:
                attr(out, 1, (byte) eqIndex);
                break;
            case 0x5A75:
            case 0x5A76: // far-field recording start, stop
                recording = command == 0x5A75;
                break;
            case 0x5246:
            case 0x5247: // the voice assistant's recording: start, stop
                assistantListening = command == 0x5246;
                break;
            case 0x500B:
            case 0x500C: // call audio transfer start, stop: the reply's last byte is the mode
                callAudio = command == 0x500B;
                out.write(0);
                break;
            case 0x5205:
            case 0x5206: // near-field recording begin, end (earbuds without the far-field microphones)
                recording = command == 0x5205;
                break;
            case 0x590A:
            case 0x590B: // face-to-face recording on the earbuds: start, stop
                recording = command == 0x590A;
                break;
            case 0x5A71: // find: attribute 1 the side, 2 play (1) or stop (0); the reply names both
                finding.put((int) in.get(1)[0], in.get(2)[0] == 1);
                attr(out, 1, in.get(1)[0]);
                attr(out, 2, in.get(2)[0]);
                break;
            case 0x5A3D: // flash-recording password: query (2), set (3), check (4), delete (5) on side 1
                password(in, out);
                break;
            case 0x5506: // voice control: attribute 1 on, 2 its language
                voiceControl = in.get(1)[0] == 1;
                if (in.containsKey(2)) voiceLanguage = in.get(2)[0];
                break;
            case 0x5507:
                attr(out, 1, (byte) (voiceControl ? 1 : 0));
                attr(out, 2, (byte) voiceLanguage);
                break;
            case 0x5A61: // fit test: attribute 1 start (1) or stop (0); once started, the measures follow
                attr(out, 1, in.get(1)[0]);
                reply(command, 0, out.toByteArray());
                if (in.get(1)[0] == 1) measureFit();
                return;
            case 0x5A87: // prompt: attribute 1 tone (1) or voice (0)
                ringTone = in.get(1)[0] == 1;
                break;
            case 0x5A88:
                attr(out, 1, (byte) (ringTone ? 1 : 0));
                attr(out, 2, (byte) voicePack);
                break;
            case 0x5101: // bond check: this headset is bound to no one else, said with 0x5100
                send(0x5100, new byte[0]);
                return;
            default:
                status = 1;
        }
        reply(command, status, out.toByteArray());
    }

    /** The fit test's measures, a moment after it started, as the earbuds take them. */
    private void measureFit() {
        Thread measure = new Thread(() -> {
            try {
                Thread.sleep(300);
                ByteArrayOutputStream fit = new ByteArrayOutputStream();
                fit.write(0);
                attr(fit, 1, (byte) (leftFit >> 8), (byte) leftFit);
                attr(fit, 2, (byte) (rightFit >> 8), (byte) rightFit);
                synchronized (this) {
                    send(0x5A62, fit.toByteArray());
                }
            } catch (InterruptedException | IOException ignored) {
            }
        }, "earphone-fit-test");
        measure.setDaemon(true);
        measure.start();
    }

    /** Answers with the side and the result: a query 1 when a password is set, the others 0 on success. */
    private void password(Map<Integer, byte[]> in, ByteArrayOutputStream out) {
        int side = in.get(1)[0];
        String stored = passwords.get(side);
        attr(out, 1, (byte) side);
        if (in.containsKey(2)) attr(out, 2, (byte) (stored != null ? 1 : 0));
        if (in.containsKey(3)) passwords.put(side, new String(in.get(3), StandardCharsets.US_ASCII));
        if (in.containsKey(3)) attr(out, 3, (byte) 0);
        if (in.containsKey(4)) attr(out, 4, (byte) (new String(in.get(4), StandardCharsets.US_ASCII).equals(stored) ? 0 : 1));
        if (in.containsKey(5)) passwords.remove(side);
        if (in.containsKey(5)) attr(out, 5, (byte) 0);
    }

    private byte[] ancState() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, (byte) anc);
        attr(out, 2, (byte) 1);
        attr(out, 3, (byte) 2);
        return out.toByteArray();
    }

    private void battery(ByteArrayOutputStream out) {
        attr(out, 1, (byte) leftBattery);
        attr(out, 2, (byte) rightBattery);
        attr(out, 3, (byte) (caseBattery | (caseCharging ? 0x80 : 0)));
        attr(out, 4, (byte) 0x5B); // both earbuds linked over BR/EDR, case linked
        attr(out, 5, (byte) position);
    }

    /** A call comes in on the phone and is answered: 0x5005, then 0x5010 with the number and 16 kHz audio. */
    public synchronized void answerCall(String number) throws IOException {
        send(0x5005, new byte[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, number.getBytes(StandardCharsets.US_ASCII));
        attr(out, 7, (byte) 0);
        send(0x5010, out.toByteArray());
    }

    /**
     * The far end speaks (16 kHz PCM): coded 40 bytes a 20 ms frame and sent as speaker-channel call
     * audio (0x5007) while the app asks for it, one frame every 20 ms as the call goes on.
     */
    public synchronized void farEndSays(byte[] pcm) {
        farEnd.add(pcm);
        if (callAudioSender == null) {
            callAudioSender = new Thread(this::sendCallAudio, "earphone-call-audio");
            callAudioSender.setDaemon(true);
            callAudioSender.start();
        }
    }

    /** Lives as long as the earphones: a writer thread that ends breaks the link's pipe. */
    private void sendCallAudio() {
        NativeLong coder = G722CodecLibrary.INSTANCE.acodec_init();
        try {
            while (true) {
                byte[] pcm = farEnd.take();
                for (int offset = 0; offset + 640 <= pcm.length && callAudio; offset += 640) {
                    byte[] frame = new byte[41];
                    frame[0] = 1;
                    byte[] code = new byte[40];
                    G722CodecLibrary.INSTANCE.acodec_encoder(coder, Arrays.copyOfRange(pcm, offset, offset + 640), (short) 40, code, ShortBuffer.allocate(1));
                    System.arraycopy(code, 0, frame, 1, 40);
                    synchronized (this) {
                        send(0x5007, frame);
                    }
                    Thread.sleep(20);
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /**
     * The user says the assistant's wake word (0x5208), then these words (16 kHz PCM): once the app
     * starts the assistant's recording, they are coded 40 bytes a 20 ms frame and sent two frames
     * (40 ms) a packet, with its sequence number, every 40 ms as 0x520B.
     */
    public void wakeAndSay(byte[] pcm) throws IOException {
        synchronized (this) {
            send(0x5208, new byte[0]);
        }
        Thread speaker = new Thread(() -> {
            NativeLong coder = G722CodecLibrary.INSTANCE.acodec_init();
            try {
                for (int offset = 0, seq = 0; offset + 1280 <= pcm.length; seq++) {
                    if (!assistantListening) {
                        Thread.sleep(10);
                        continue;
                    }
                    byte[] packet = new byte[81];
                    packet[0] = (byte) seq;
                    for (int frame = 0; frame < 2; frame++, offset += 640) {
                        byte[] code = new byte[40];
                        G722CodecLibrary.INSTANCE.acodec_encoder(coder, Arrays.copyOfRange(pcm, offset, offset + 640), (short) 40, code, ShortBuffer.allocate(1));
                        System.arraycopy(code, 0, packet, 1 + 40 * frame, 40);
                    }
                    synchronized (this) {
                        send(0x520B, packet);
                    }
                    Thread.sleep(40);
                }
            } catch (IOException | InterruptedException ignored) {
            }
        }, "earphone-assistant-audio");
        speaker.setDaemon(true);
        speaker.start();
    }

    /** The call is hung up: 0x5011 with the number, then 0x5006. */
    public synchronized void hangUp(String number) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, number.getBytes(StandardCharsets.US_ASCII));
        send(0x5011, out.toByteArray());
        send(0x5006, new byte[0]);
    }

    /** Tells the app the battery changed, as the headset does on its own. */
    public synchronized void notifyBattery() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        battery(out);
        send(0x5504, out.toByteArray());
    }

    private void reply(int command, int status, byte[] data) throws IOException {
        byte[] payload = new byte[data.length + 1];
        payload[0] = (byte) status;
        System.arraycopy(data, 0, payload, 1, data.length);
        send(command | 0x8000, payload);
    }

    private void send(int command, byte[] payload) throws IOException {
        byte[] frame = new byte[8 + payload.length];
        frame[0] = (byte) 0xFF;
        frame[1] = 2;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        frame[5] = 0x0F;
        frame[6] = (byte) (command >> 8);
        frame[7] = (byte) command;
        System.arraycopy(payload, 0, frame, 8, payload.length);
        toApp.write(frame);
        toApp.flush();
    }
}
