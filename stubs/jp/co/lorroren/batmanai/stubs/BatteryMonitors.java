/*
 * Stand-in for the battery monitors, a device that cannot be had here. It reads advertisements
 * from a text file and hands each, as the Bluetooth stack would, as a ScanResult to every scan
 * callback that the app registered with Robolectric's BluetoothLeScanner. It decodes nothing that
 * the app decodes: the bytes go on as they stand in the file.
 *
 * File format, one advertisement a line ('#' starts a comment):
 *   <milliseconds from the start> <sender's address> <RSSI> <bytes in hex>
 */
package jp.co.lorroren.batmanai.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class BatteryMonitors {
    public static class Advertisement {
        public final long at;
        public final String address;
        public final int rssi;
        public final byte[] bytes;

        Advertisement(long at, String address, int rssi, byte[] bytes) {
            this.at = at;
            this.address = address;
            this.rssi = rssi;
            this.bytes = bytes;
        }
    }

    public static List<Advertisement> read(Path file) throws IOException {
        List<Advertisement> advertisements = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String text = line.replaceAll("#.*", "").trim();
            if (text.isEmpty()) {
                continue;
            }
            String[] fields = text.split("\\s+");
            advertisements.add(new Advertisement(Long.parseLong(fields[0]), fields[1],
                    Integer.parseInt(fields[2]), hex(fields[3])));
        }
        return advertisements;
    }

    public static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Sends one advertisement to each scan that is running now. */
    public static void send(String address, int rssi, byte[] bytes) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address),
                ScanRecord.parseFromBytes(bytes), rssi, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : new ArrayList<>(
                shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets real time pass, and the main looper's clock with it, so the app's timers run. */
    public static void pass(long millis) {
        // The looper's clock moves by exactly millis, however long each sleep takes here.
        for (long passed = 0; passed < millis; ) {
            long step = Math.min(50, millis - passed);
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            passed += step;
        }
    }

    /** Sends each advertisement at its time from now, then lets the last one's time pass. */
    public static void play(List<Advertisement> advertisements) {
        long start = System.currentTimeMillis();
        for (Advertisement advertisement : advertisements) {
            pass(start + advertisement.at - System.currentTimeMillis());
            send(advertisement.address, advertisement.rssi, advertisement.bytes);
        }
    }
}
