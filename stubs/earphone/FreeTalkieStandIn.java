/*
 * Stand-in for the Free Talkie translation stick (a device, not rebuilt): a BLE device whose
 * advertisement names product 7101 and whose GAIA service takes the app's commands written to its
 * command characteristic and answers them as notifications of its response characteristic, with
 * the state it keeps: serial number, firmware version and battery. Frames are those of the
 * earphone stand-in (0xFF, version 2, length, vendor id, command id, payload; a reply sets the
 * command's top bit and starts with a status byte, 1 for a command it does not know).
 * Robolectric's Bluetooth shadows play the phone: a test hands this stand-in what the app writes
 * and delivers its notifications.
 */
package earphone;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

public class FreeTalkieStandIn {

    public String sn = "G01L0000000001";
    public int[] version = {1, 0, 2, 3};
    public int battery = 90;
    public boolean charging;

    private final Consumer<byte[]> notify;
    private final BlockingQueue<byte[]> written = new LinkedBlockingQueue<>();

    /** The stick answers on its own thread, each frame through notify. */
    public FreeTalkieStandIn(Consumer<byte[]> notify) {
        this.notify = notify;
        Thread answering = new Thread(() -> {
            try {
                while (true) answer(written.take());
            } catch (InterruptedException ignored) {
            }
        }, "free-talkie-stand-in");
        answering.setDaemon(true);
        answering.start();
    }

    /** Its advertisement: one manufacturer-specific AD structure, product 'G' 1 and its battery. */
    public byte[] advertisement() {
        byte[] data = new byte[21];
        data[0] = 1;
        data[1] = 'G';
        data[3] = (byte) (battery | (charging ? 0x80 : 0));
        byte[] record = new byte[2 + data.length];
        record[0] = (byte) (1 + data.length);
        record[1] = (byte) 0xFF;
        System.arraycopy(data, 0, record, 2, data.length);
        return record;
    }

    /** A frame the app wrote to the command characteristic. */
    public void write(byte[] frame) {
        written.add(frame.clone());
    }

    private void answer(byte[] frame) {
        if (frame.length < 8 || (frame[0] & 0xFF) != 0xFF) return;
        int command = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        switch (command) {
            case 0x5500: // version: attribute 1
                EarphoneStandIn.attr(out, 1, (byte) 0, (byte) 9, (byte) 0, (byte) 0,
                        (byte) version[0], (byte) version[1], (byte) version[2], (byte) version[3]);
                break;
            case 0x550B: // serial number: attribute 1
                EarphoneStandIn.attr(out, 1, sn.getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x5505: // battery, top bit charging
                EarphoneStandIn.attr(out, 1, (byte) (battery | (charging ? 0x80 : 0)));
                break;
            default:
                out.reset();
                out.write(1);
        }
        notify.accept(EarphoneStandIn.frame(command | 0x8000, out.toByteArray()));
    }
}
