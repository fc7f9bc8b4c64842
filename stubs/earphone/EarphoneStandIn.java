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
 * and its last four bytes become the version it reports, or, sent as a voice pack, its last byte
 * the voice pack that its prompt tones come from. It keeps the phones it has paired with, up to
 * two linked at once with dual connection on, one without.
 * Dialog translation: it enters translator mode (0x5906), in which it sends the call's audio as when
 * the app asks for it, and keeps the translation audio that the app sends to be played (0x5905),
 * acknowledging each window of packets (0x5904).
 * Flash recording: the wearer starts one on an earbud (startFlashRecording), which tells the app
 * its state (0x5A31) and, when stopped by the app (0x5A35) or on the earbud, keeps it: made-up
 * audio (a tone) as long as it ran, coded by the codec stand-in at 16 kHz. The app asks for the
 * flash space (0x5A36), the list of one earbud (0x5A37, one reply a recording, the last marked),
 * a recording's audio (0x5A39, then 0x5A3A chunks: offset, flag 3 one channel or 255 the end,
 * code) and its deletion (0x5A38).
 * Media captions: the app listens for the phone's media (0x5411) and records it (0x540F); the
 * media the phone plays (playMedia) is told as playing (0x5412) and sent coded while recorded.
 * Far-field recording: while the app records the earbuds' microphones (0x5A75 to 0x5A76), what is
 * said near them (nearbySays) is sent mSBC-coded by the SBC stand-in (0x5A77).
 */
package earphone;

import com.dordeza.codec.G722CodecLibrary;
import com.sun.jna.NativeLong;
import com.vl.sbc.SbcUtilLibrary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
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
    /** The app records the far-field microphones (0x5A75), and what is said near the earbuds, sent meanwhile. */
    private volatile boolean farRecording;
    private final BlockingQueue<byte[]> nearby = new LinkedBlockingQueue<>();
    private Thread nearbySender;
    /** Sending the call's audio to the app (0x500B on, 0x500C off). */
    public volatile boolean callAudio;
    /** A call goes on (answered, not yet hung up). */
    public volatile boolean inCall;
    /** Sending the call-translation audio channels to the app (0x5922 on, 0x5923 off). */
    public volatile boolean vellaLix;
    /** Call translation's speech that the earbuds played (G722), by channel: 0 the wearer's ear, 1 the far end. */
    public final Map<Integer, ByteArrayOutputStream> spoken = new java.util.concurrent.ConcurrentHashMap<>();
    /** In the dialog translation's translator mode (0x5906 enter, 0x5907 exit). */
    public volatile boolean translator;
    /** The translation audio the app sent to be played (0x5905), coded, and the packets of the current window. */
    public final ByteArrayOutputStream translation = new ByteArrayOutputStream();
    private int translationBase, translationPackets, translationWindow = 9;
    private boolean translationLast;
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
    /** The app listens for the phone's media (0x5411), records it (0x540F); media plays on the phone. */
    private volatile boolean mediaListened, mediaRecording, mediaPlaying;
    private final BlockingQueue<byte[]> media = new LinkedBlockingQueue<>();
    private Thread mediaSender;
    /** Flash-recording passwords by side on the wire (0 left, 1 right); none when open. */
    public final Map<Integer, String> passwords = new TreeMap<>();

    /** The phones paired with, the one on this link first; the linked ones fill the app's two slots. */
    public final List<Phone> phones = new ArrayList<>();
    /** Dual connection: two phones linked at once. */
    public boolean dualConnect;

    /** A paired phone: its address as on the wire, its name, whether linked now, whether on this link. */
    public static class Phone {
        public final byte[] mac;
        public final String name;
        public boolean connected;
        public final boolean own;

        public Phone(byte[] mac, String name, boolean connected, boolean own) {
            this.mac = mac;
            this.name = name;
            this.connected = connected;
            this.own = own;
        }
    }

    /** Recordings kept on the flash of both earbuds, in the order made. */
    public final List<FlashRecording> flash = new ArrayList<>();
    /** The flash recording running now, or null. */
    public FlashRecording flashRecording;
    /** Bytes of flash an earbud has for recordings. */
    public int flashSize = 16773120;
    private int nextFlashIndex = 1;
    private final BlockingQueue<byte[]> paced = new LinkedBlockingQueue<>();
    private Thread pacer;

    /** A recording on an earbud's flash: side on the wire (1 left, 0 right), its index and its code. */
    public static class FlashRecording {
        public final int side;
        public final int index;
        public final long startMillis = System.currentTimeMillis();
        public byte[] code = new byte[0];

        FlashRecording(int side, int index) {
            this.side = side;
            this.index = index;
        }
    }

    private static final Map<String, EarphoneStandIn> IN_REACH = new ConcurrentHashMap<>();
    private final OutputStream toApp;
    private final Thread reader;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private final BlockingQueue<byte[]> farEnd = new LinkedBlockingQueue<>();
    /** The wearer's words, by the far end's quiet that goes with them. */
    private final Map<byte[], byte[]> wearer = java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<>());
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
        phones.add(new Phone(new byte[]{0x66, 0x55, 0x44, 0x33, 0x22, 0x11}, "My phone", true, true));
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

    /** Installs the image taken so far as firmware or, for user 2, a voice pack; false when it is too short to name a version. */
    public synchronized boolean installImage(int user) {
        byte[] whole = image.toByteArray();
        image.reset();
        if (whole.length < 4) return false;
        if (user == 2) {
            voicePack = whole[whole.length - 1] & 0xFF;
            return true;
        }
        for (int i = 0; i < 4; i++) version[i] = whole[whole.length - 4 + i] & 0xFF;
        return true;
    }

    /** The wake-word chip's version: an image upgrades the version its announcement names. */
    public int[] chipVersion = {1, 2, 1, 5};
    private final ByteArrayOutputStream chipImage = new ByteArrayOutputStream();
    /** The version the image coming upgrades (digits + '0'), null when none comes; its size; the last packet taken. */
    private byte[] chipAnnounced;
    private int chipSize, chipIndex;
    /** A whole image checked for the chip, and whether an upgrade waits for the image coming. */
    private byte[] chipHeld;
    private boolean chipUpgradeAsked;

    /**
     * The wake-word chip's upgrade. 0x5800 announces an image: attribute 1 the version it upgrades,
     * 2 its size (low 16 bits), 4 the part (2 the chip; the charging case's 1 is not taken); the
     * reply's attribute 15 is 0, send it. 0x5801 brings a packet (index, place: 0 first, 2 last,
     * two bytes, data), acknowledged with its index as attribute 1; the last also with the check as
     * attribute 2: 0 taken, 1 wrong (not the size announced, or for a version the chip does not
     * run). 0x5616 upgrades the chip from the image taken, waiting for one that comes: each earbud
     * reports its side, state 1 (done) and progress 100, and the image's last four bytes become the
     * chip's version. With no image, or a wrong one, nothing is upgraded: each side reports state
     * 2 (failed) at progress 0 when asked, and the transfer's check has said so when it came.
     */
    private void chipUpgrade(int command, Map<Integer, byte[]> in, byte[] payload) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (command == 0x5800) {
            boolean chip = in.containsKey(4) && in.get(4)[0] == 2;
            if (chip) {
                chipAnnounced = in.get(1);
                chipSize = (in.get(2)[0] & 0xFF) << 8 | in.get(2)[1] & 0xFF;
                chipImage.reset();
                chipHeld = null;
                chipIndex = -1;
                attr(out, 15, (byte) 0);
            }
            reply(command, chip ? 0 : 1, out.toByteArray());
        } else if (command == 0x5801) {
            if (payload[0] != chipIndex) { // a packet sent again is not taken twice
                chipImage.write(payload, 4, payload.length - 4);
                chipIndex = payload[0];
            }
            attr(out, 1, payload[0]);
            if (payload[1] == 2 && chipAnnounced != null) {
                byte[] image = chipImage.toByteArray();
                boolean right = image.length >= 4 && (image.length & 0xFFFF) == chipSize;
                for (int i = 0; i < 4; i++) right &= chipAnnounced[i] - '0' == chipVersion[i];
                attr(out, 2, (byte) (right ? 0 : 1));
                chipAnnounced = null;
                chipHeld = right ? image : null;
            }
            reply(command, 0, out.toByteArray());
            if (chipAnnounced == null && chipUpgradeAsked) {
                chipUpgradeAsked = false;
                if (chipHeld != null) upgradeChip();
            }
        } else if (chipHeld != null) {
            upgradeChip();
        } else if (chipAnnounced != null) {
            chipUpgradeAsked = true;
        } else {
            for (int side = 1; side <= 2; side++) reply(command, 0, new byte[]{(byte) side, 2, 0});
        }
    }

    private void upgradeChip() throws IOException {
        for (int i = 0; i < 4; i++) chipVersion[i] = chipHeld[chipHeld.length - 4 + i] & 0xFF;
        chipHeld = null;
        for (int side = 1; side <= 2; side++) reply(0x5616, 0, new byte[]{(byte) side, 1, 100});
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

    static void attr(ByteArrayOutputStream out, int attr, byte... value) {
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
                farRecording = recording;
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
            case 0x5922:
            case 0x5923: // call translation's audio channels start (reply: state, then mode 0), stop
                vellaLix = command == 0x5922;
                if (vellaLix) out.write(0);
                break;
            case 0x5205:
            case 0x5206: // near-field recording begin, end (earbuds without the far-field microphones)
                recording = command == 0x5205;
                break;
            case 0x5920: // call translation's speech to play (G722 after a header: index, then session << 4 | channel << 2 | flag),
                // kept by channel (0 the wearer's ear, 1 the far end); playback begins (1) and ends (0) as 0x5022
                ByteArrayOutputStream heard = spoken.computeIfAbsent((payload[1] >> 2) & 3, k -> new ByteArrayOutputStream());
                heard.write(payload, 2, payload.length - 2);
                if (payload[0] == 0) send(0x5022, new byte[]{1, (byte) ((payload[1] & 0xF0) >> 4), (byte) ((payload[1] >> 2) & 3), 0});
                if ((payload[1] & 3) == 2) send(0x5022, new byte[]{0, (byte) ((payload[1] & 0xF0) >> 4), (byte) ((payload[1] >> 2) & 3), 0});
                return;
            case 0x5906:
            case 0x5907: // translator mode enter (reply: slider 0, 40-byte frames, 9 a packet, 16 kHz), exit
                translator = command == 0x5906;
                if (translator) out.write(new byte[]{0, 40, 9, 2});
                break;
            case 0x5905: // translation audio: index, session (high 4 bits) and phase (low 2, 2 the last), code; a
                // window of 9 packets, which may come out of order, or the window up to the last, is
                // acknowledged with 0x5904: session, the next index, none missing
                translation.write(payload, 2, payload.length - 2);
                if ((payload[1] & 3) == 2) {
                    translationWindow = (payload[0] - translationBase & 0xFF) + 1;
                    translationLast = true;
                }
                if (++translationPackets == translationWindow) {
                    int next = translationBase + translationPackets & 0xFF;
                    send(0x5904, new byte[]{(byte) (payload[1] & 0xF0), (byte) next, 0});
                    translationBase = translationLast ? 0 : next;
                    translationPackets = 0;
                    translationWindow = 9;
                    translationLast = false;
                }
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
            case 0x5A01: // the other earbud becomes the master (2 left, 1 right)
                position ^= 3;
                break;
            case 0x5A02: // pairing a new phone: 0 ready, 1 both earbuds to be worn first
                out.write((position >> 5) == 1 && ((position >> 2) & 7) == 1 ? 0 : 1);
                break;
            case 0x5A03: // dual connection: attribute 1 on (1) or off (0); the reply names the mode
                dualConnect = in.get(1)[0] == 1;
                attr(out, 1, (byte) (dualConnect ? 1 : 0));
                break;
            case 0x5A04:
                attr(out, 1, (byte) (dualConnect ? 1 : 0));
                break;
            case 0x5A11:
                phones(out);
                break;
            case 0x5A12: // a phone: attribute 1 disconnect (1), connect (2) or forget (3), 2 its address as text
                phoneOperation(in.get(1)[0], new String(in.get(2), StandardCharsets.US_ASCII).replace(":", ""));
                return;
            case 0x5A14: // the phone whose audio plays: its kind (1 a call, 2 music) and address
                for (Phone phone : phones) {
                    if (phone.connected) {
                        attr(out, 1, concat(new byte[]{(byte) (inCall ? 1 : 2)}, phone.mac));
                        break;
                    }
                }
                break;
            case 0x5411: // listening for media: attribute 1 on, 2 off, named in the reply; then whether media plays
                mediaListened = in.containsKey(1);
                reply(command, 0, payload);
                if (mediaListened && mediaPlaying) send(0x5412, mediaState(1));
                return;
            case 0x540F: // media recording: attribute 1 start, 2 stop, named in the reply
                mediaRecording = in.containsKey(1);
                reply(command, 0, payload);
                return;
            case 0x5A94: // what the earbuds are busy with: 0 nothing, 1 recording, 2 a call
                attr(out, 1, (byte) (callAudio ? 2 : recording ? 1 : 0));
                break;
            case 0x5408: // the microphones' mute state (attribute 1: 1 muted): never muted here
                attr(out, 1, (byte) 0);
                break;
            case 0x5B01: // a firmware waiting for a restart: none, as each image is installed at once
                attr(out, 1, (byte) 0);
                break;
            case 0x5A35: // flash recording: attribute 1 stops it, 2 asks its state
                FlashRecording running = flashRecording;
                if (in.containsKey(1) && running != null) stopFlashRecording();
                attr(out, 3, (byte) (running == null ? 1 : running.side));
                attr(out, 4, (byte) (flashRecording != null ? 1 : 0));
                if (in.containsKey(1)) attr(out, 2);
                break;
            case 0x5A36: // flash space of each earbud: free, recordings, total
                for (int side : new int[]{1, 0}) {
                    ByteArrayOutputStream info = new ByteArrayOutputStream();
                    attr(info, 1, (byte) side);
                    attr(info, 2, number(flashSize - flashUsed(side)));
                    attr(info, 3, number(flashOf(side).size()));
                    attr(info, 4, number(flashSize));
                    reply(command, 0, info.toByteArray());
                }
                return;
            case 0x5A37: // one earbud's recordings, a reply each, the last marked (15); 7 when none
                listFlash(in.get(1)[0]);
                return;
            case 0x5A38: // delete one recording (2: index, little-endian) or all (3) of an earbud
                int deleteSide = in.get(1)[0];
                int deleteIndex = little(in.get(2));
                boolean found = flash.removeIf(r -> r.side == deleteSide && (in.containsKey(3) || r.index == deleteIndex));
                status = found ? 0 : 1;
                attr(out, 1, (byte) deleteSide);
                attr(out, 2, number(deleteIndex));
                break;
            case 0x5A39: // a recording's audio from an offset, sent in chunks after this reply
                if (in.containsKey(-1)) { // attribute 0xFF cancels the sending
                    paced.clear();
                    return;
                }
                fetchFlash(in);
                return;
            case 0x5800:
            case 0x5801:
            case 0x5616: // the wake-word chip's upgrade: its image announced, its packets, the upgrade
                chipUpgrade(command, in, payload);
                return;
            case 0x5101: // bond check: this headset is bound to no one else, said with 0x5100
                send(0x5100, new byte[0]);
                return;
            default:
                status = 1;
        }
        reply(command, status, out.toByteArray());
    }

    /** Each phone: address, flags (low nibble linked, high nibble this link's phone), name. */
    private void phones(ByteArrayOutputStream out) {
        for (int i = 0; i < phones.size(); i++) {
            Phone phone = phones.get(i);
            byte flags = (byte) ((phone.own ? 0x10 : 0) | (phone.connected ? 1 : 0));
            attr(out, i + 1, concat(phone.mac, new byte[]{flags}, phone.name.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** Links, unlinks or forgets the phone, then tells the app the new list; refused when no slot is free. */
    private void phoneOperation(int op, String address) throws IOException {
        Phone phone = null;
        for (Phone p : phones) {
            if (address(p.mac).equalsIgnoreCase(address)) phone = p;
        }
        int linked = 0;
        for (Phone p : phones) {
            if (p.connected) linked++;
        }
        if (phone == null || (op == 2 && !phone.connected && linked >= (dualConnect ? 2 : 1))) {
            reply(0x5A12, 1, new byte[0]);
            return;
        }
        if (op == 3) phones.remove(phone);
        else phone.connected = op == 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        reply(0x5A12, 0, new byte[0]);
        phones(out);
        reply(0x5A11, 0, out.toByteArray());
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    /** The wearer starts a flash recording on one earbud (1 left, 0 right), as the earbud's button does. */
    public synchronized void startFlashRecording(int side) throws IOException {
        flashRecording = new FlashRecording(side, nextFlashIndex++);
        send(0x5A31, flashState(flashRecording, 1));
    }

    /** How long the running flash recording has gone, in ms (0 when none runs). */
    public long flashRecordedMillis() {
        FlashRecording running = flashRecording;
        return running == null ? 0 : System.currentTimeMillis() - running.startMillis;
    }

    /** Ends the running flash recording: its audio, a tone as long as it ran, is kept on the flash. */
    public synchronized void stopFlashRecording() throws IOException {
        FlashRecording done = flashRecording;
        flashRecording = null;
        // Whole 80-byte blocks (40 ms): the app decodes two frames at a time.
        int frames = (int) ((System.currentTimeMillis() - done.startMillis) / 40) * 2;
        NativeLong coder = G722CodecLibrary.INSTANCE.acodec_init();
        ByteArrayOutputStream code = new ByteArrayOutputStream();
        for (int f = 0; f < frames; f++) {
            byte[] pcm = new byte[640];
            for (int i = 0; i < 320; i++) {
                short sample = (short) (8000 * Math.sin(2 * Math.PI * 500 * (f * 320 + i) / 16000.0));
                pcm[2 * i] = (byte) sample;
                pcm[2 * i + 1] = (byte) (sample >> 8);
            }
            byte[] frame = new byte[40];
            G722CodecLibrary.INSTANCE.acodec_encoder(coder, pcm, (short) 40, frame, ShortBuffer.allocate(1));
            code.write(frame, 0, 40);
        }
        G722CodecLibrary.INSTANCE.acodec_destroy(coder);
        done.code = code.toByteArray();
        flash.add(done);
        send(0x5A31, flashState(done, 0));
    }

    /** State notice: earbud, start (1) or end (0), seconds so far, bytes, number, free space, type 0, start time. */
    private byte[] flashState(FlashRecording recording, int state) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, (byte) recording.side);
        attr(out, 2, (byte) state);
        attr(out, 3, number((int) ((System.currentTimeMillis() - recording.startMillis) / 1000)));
        attr(out, 4, number(recording.code.length));
        attr(out, 6);
        attr(out, 5, number(flashSize - flashUsed(recording.side)));
        attr(out, 8, (byte) 0);
        attr(out, 9, seconds(recording.startMillis));
        return out.toByteArray();
    }

    private List<FlashRecording> flashOf(int side) {
        List<FlashRecording> out = new ArrayList<>();
        for (FlashRecording r : flash) if (r.side == side) out.add(r);
        return out;
    }

    private int flashUsed(int side) {
        int used = 0;
        for (FlashRecording r : flashOf(side)) used += r.code.length;
        return used;
    }

    private void listFlash(int side) {
        List<FlashRecording> kept = flashOf(side);
        if (kept.isEmpty()) {
            ByteArrayOutputStream none = new ByteArrayOutputStream();
            attr(none, 1, (byte) side);
            sendPaced(0x5A37 | 0x8000, withStatus(7, none.toByteArray()));
        }
        for (int i = 0; i < kept.size(); i++) {
            FlashRecording r = kept.get(i);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            attr(out, 1, (byte) side);
            attr(out, 2, number(r.index));
            attr(out, 3);
            attr(out, 4, number(r.code.length));
            attr(out, 5, (byte) 0); // 16 kHz
            attr(out, 6, (byte) 0);
            attr(out, 7, seconds(r.startMillis));
            if (i == kept.size() - 1) attr(out, 15);
            sendPaced(0x5A37 | 0x8000, withStatus(0, out.toByteArray()));
        }
    }

    /**
     * Sends a recording from the offset asked for: only the master earbud answers (error 1 from the
     * other), and a flash password set on that earbud must come with the request (error 6).
     */
    private void fetchFlash(Map<Integer, byte[]> in) throws IOException {
        int side = in.get(1)[0];
        int index = little(in.get(2));
        int offset = little(in.get(3));
        int master = (position & 3) == 2 ? 1 : 0;
        String password = passwords.get(side == 1 ? 0 : 1);
        FlashRecording found = null;
        for (FlashRecording r : flashOf(side)) if (r.index == index) found = r;
        int error = side != master ? 1 : found == null ? 2 : password != null
                && !password.equals(in.containsKey(5) ? new String(in.get(5), StandardCharsets.US_ASCII) : null) ? 6 : 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, (byte) side);
        attr(out, 2, number(index));
        attr(out, 3, number(offset));
        if (error != 0) attr(out, 15, (byte) error);
        reply(0x5A39, error == 0 ? 0 : 1, out.toByteArray());
        for (int at = offset; error == 0 && at < found.code.length; at += 400) {
            sendPaced(0x5A3A, chunk(at, 3, Arrays.copyOfRange(found.code, at, Math.min(found.code.length, at + 400))));
        }
        if (error == 0) sendPaced(0x5A3A, chunk(found.code.length, 255, new byte[0]));
    }

    /** A chunk of a recording: its offset (3 bytes), the flag, the code. */
    private static byte[] chunk(int offset, int flag, byte[] code) {
        byte[] chunk = new byte[4 + code.length];
        chunk[0] = (byte) (offset >> 16);
        chunk[1] = (byte) (offset >> 8);
        chunk[2] = (byte) offset;
        chunk[3] = (byte) flag;
        System.arraycopy(code, 0, chunk, 4, code.length);
        return chunk;
    }

    private static byte[] number(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Seconds since 1970, little-endian, as the earbuds stamp their recordings. */
    private static byte[] seconds(long millis) {
        long s = millis / 1000;
        return new byte[]{(byte) s, (byte) (s >> 8), (byte) (s >> 16), (byte) (s >> 24)};
    }

    private static int little(byte[] value) {
        return (value[0] & 0xFF) | (value[1] & 0xFF) << 8 | (value[2] & 0xFF) << 16 | (value[3] & 0xFF) << 24;
    }

    /**
     * The fit test's measures, a moment after it started, as the earbuds take them; sent by the
     * pacer, as this thread ends.
     */
    private void measureFit() {
        Thread measure = new Thread(() -> {
            try {
                Thread.sleep(300);
                ByteArrayOutputStream fit = new ByteArrayOutputStream();
                fit.write(0);
                attr(fit, 1, (byte) (leftFit >> 8), (byte) leftFit);
                attr(fit, 2, (byte) (rightFit >> 8), (byte) rightFit);
                synchronized (this) {
                    sendPaced(0x5A62, fit.toByteArray());
                }
            } catch (InterruptedException ignored) {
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
        inCall = true;
        send(0x5005, new byte[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, number.getBytes(StandardCharsets.US_ASCII));
        attr(out, 7, (byte) 0);
        send(0x5010, out.toByteArray());
    }

    /**
     * The far end speaks (16 kHz PCM): coded 40 bytes a 20 ms frame and sent as call audio (0x5007) one
     * frame every 20 ms as the call goes on: while the app asks for it, the speaker and microphone channels
     * (flags 3, the far end's frame, then the wearer's, quiet unless wearerSays gave words); in translator
     * mode, the speaker channel alone (flag 1); while call translation runs, instead as 0x5925 (a byte,
     * then mic, vpu and speaker 40 bytes each, the earbuds' microphones quiet).
     */
    public synchronized void farEndSays(byte[] pcm) {
        farEnd.add(pcm);
        if (callAudioSender == null) {
            callAudioSender = new Thread(this::sendCallAudio, "earphone-call-audio");
            callAudioSender.setDaemon(true);
            callAudioSender.start();
        }
    }

    /**
     * The phone plays media (16 kHz PCM) on the earbuds: they tell the app listening for media that
     * it plays (0x5412: 1 playing, 2 ended) and, once the app records it, send it coded 40 bytes a
     * 20 ms frame, two frames (40 ms) a packet after the speaker channel's flag, every 40 ms as 0x5413.
     */
    public synchronized void playMedia(byte[] pcm) throws IOException {
        mediaPlaying = true;
        media.add(pcm);
        if (mediaListened) send(0x5412, mediaState(1));
        if (mediaSender == null) {
            mediaSender = new Thread(this::sendMedia, "earphone-media-audio");
            mediaSender.setDaemon(true);
            mediaSender.start();
        }
    }

    private static byte[] mediaState(int state) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, (byte) state);
        return out.toByteArray();
    }

    /** Lives as long as the earphones: a writer thread that ends breaks the link's pipe. */
    private void sendMedia() {
        NativeLong coder = G722CodecLibrary.INSTANCE.acodec_init();
        try {
            while (true) {
                byte[] pcm = media.take();
                for (int offset = 0; offset + 1280 <= pcm.length; ) {
                    Thread.sleep(mediaRecording ? 40 : 10);
                    if (!mediaRecording) continue;
                    byte[] packet = new byte[81];
                    packet[0] = 1; // the speaker channel
                    for (int frame = 0; frame < 2; frame++, offset += 640) {
                        byte[] code = new byte[40];
                        G722CodecLibrary.INSTANCE.acodec_encoder(coder, Arrays.copyOfRange(pcm, offset, offset + 640), (short) 40, code, ShortBuffer.allocate(1));
                        System.arraycopy(code, 0, packet, 1 + 40 * frame, 40);
                    }
                    synchronized (this) {
                        send(0x5413, packet);
                    }
                }
                synchronized (this) {
                    mediaPlaying = !media.isEmpty();
                    if (!mediaPlaying && mediaListened) send(0x5412, mediaState(2));
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /**
     * Someone speaks near the earbuds (16 kHz PCM): while the app records their far-field microphones,
     * coded into 57-byte mSBC frames of 120 samples (7.5 ms) and sent one frame a packet after the
     * microphone channel's flag, every 7.5 ms, as 0x5A77.
     */
    public synchronized void nearbySays(byte[] pcm) {
        nearby.add(pcm);
        if (nearbySender == null) {
            nearbySender = new Thread(this::sendNearby, "earphone-microphone-audio");
            nearbySender.setDaemon(true);
            nearbySender.start();
        }
    }

    /** Lives as long as the earphones: a writer thread that ends breaks the link's pipe. */
    private void sendNearby() {
        SbcUtilLibrary.sbc_struct.ByReference coder = new SbcUtilLibrary.sbc_struct.ByReference();
        SbcUtilLibrary.INSTANCE.sbc_init_msbc(coder, new NativeLong(1));
        try {
            while (true) {
                byte[] pcm = nearby.take();
                for (int offset = 0, frames = 0; offset + 240 <= pcm.length; frames++) {
                    Thread.sleep(farRecording ? 7 + frames % 2 : 10);
                    if (!farRecording) continue;
                    byte[] packet = new byte[58];
                    packet[0] = 2; // the microphone channel
                    byte[] code = new byte[57];
                    SbcUtilLibrary.INSTANCE.sbc_encode(coder, Arrays.copyOfRange(pcm, offset, offset + 240), 240, code, 57);
                    System.arraycopy(code, 0, packet, 1, 57);
                    offset += 240;
                    synchronized (this) {
                        send(0x5A77, packet);
                    }
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /**
     * The wearer speaks (16 kHz PCM), the far end quiet: sent as the microphone channel of call audio
     * (0x5007) while the app asks for it, and as the microphone and bone-conduction parts of 0x5925 while
     * call translation runs.
     */
    public synchronized void wearerSays(byte[] pcm) {
        byte[] quiet = new byte[pcm.length];
        wearer.put(quiet, pcm);
        farEndSays(quiet);
    }

    /** Lives as long as the earphones: a writer thread that ends breaks the link's pipe. */
    private void sendCallAudio() {
        NativeLong coder = G722CodecLibrary.INSTANCE.acodec_init();
        NativeLong quietCoder = G722CodecLibrary.INSTANCE.acodec_init();
        try {
            while (true) {
                byte[] pcm = farEnd.take();
                byte[] own = wearer.containsKey(pcm) ? wearer.remove(pcm) : new byte[pcm.length];
                for (int offset = 0; offset + 640 <= pcm.length && (callAudio || vellaLix || translator); offset += 640) {
                    byte[] code = new byte[40];
                    G722CodecLibrary.INSTANCE.acodec_encoder(coder, Arrays.copyOfRange(pcm, offset, offset + 640), (short) 40, code, ShortBuffer.allocate(1));
                    byte[] mine = new byte[40];
                    G722CodecLibrary.INSTANCE.acodec_encoder(quietCoder, Arrays.copyOfRange(own, offset, offset + 640), (short) 40, mine, ShortBuffer.allocate(1));
                    synchronized (this) {
                        if (vellaLix) send(0x5925, concat(new byte[1], mine, mine, code));
                        else if (translator) send(0x5007, concat(new byte[]{1}, code));
                        else send(0x5007, concat(new byte[]{3}, code, mine));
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
                        sendPaced(0x520B, packet); // by the pacer, as this thread ends
                    }
                    Thread.sleep(40);
                }
            } catch (InterruptedException ignored) {
            }
        }, "earphone-assistant-audio");
        speaker.setDaemon(true);
        speaker.start();
    }

    /** The call is hung up: 0x5011 with the number, then 0x5006. */
    public synchronized void hangUp(String number) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        attr(out, 1, number.getBytes(StandardCharsets.US_ASCII));
        inCall = false;
        send(0x5011, out.toByteArray());
        send(0x5006, new byte[0]);
    }

    /** Tells the app the battery changed, as the headset does on its own. */
    public synchronized void notifyBattery() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        battery(out);
        send(0x5504, out.toByteArray());
    }

    /** A call-control event (0x54xx) the headset sends with no attributes, as a play or pause press. */
    public synchronized void controlEvent(int command) throws IOException {
        send(command, new byte[0]);
    }

    private void reply(int command, int status, byte[] data) throws IOException {
        send(command | 0x8000, withStatus(status, data));
    }

    private static byte[] withStatus(int status, byte[] data) {
        byte[] payload = new byte[data.length + 1];
        payload[0] = (byte) status;
        System.arraycopy(data, 0, payload, 1, data.length);
        return payload;
    }

    private void send(int command, byte[] payload) throws IOException {
        toApp.write(frame(command, payload));
        toApp.flush();
    }

    /**
     * Queues a packet of a long answer (a list, a recording's audio): they go out at the link's
     * pace, one each 20 ms, as the earbuds send them (the app hands each packet it reads to a thread
     * of its own, so packets sent at once may overtake each other).
     */
    private void sendPaced(int command, byte[] payload) {
        paced.add(frame(command, payload));
        if (pacer == null) {
            pacer = new Thread(this::sendPacedFrames, "earphone-paced");
            pacer.setDaemon(true);
            pacer.start();
        }
    }

    /** Lives as long as the earphones: a writer thread that ends breaks the link's pipe. */
    private void sendPacedFrames() {
        try {
            while (true) {
                byte[] frame = paced.take();
                Thread.sleep(20);
                synchronized (this) {
                    toApp.write(frame);
                    toApp.flush();
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    static byte[] frame(int command, byte[] payload) {
        byte[] frame = new byte[8 + payload.length];
        frame[0] = (byte) 0xFF;
        frame[1] = 2;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        frame[5] = 0x0F;
        frame[6] = (byte) (command >> 8);
        frame[7] = (byte) command;
        System.arraycopy(payload, 0, frame, 8, payload.length);
        return frame;
    }
}
