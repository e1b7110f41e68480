/*
 * Scans through BluetoothLeScanner in low-latency mode with an empty filter list. initialize()
 * fetches the scanner and builds the settings and the callback, and until it has done so with an
 * adapter present, scanStart and scanStop are no-ops. Single and batched results are both unpacked
 * into device, RSSI and raw record bytes and passed to the base result(), which forwards them to
 * the ResultCallback.
 */
package jp.co.lorroren.batmanai.bluetooth;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BluetoothLELollipop extends BluetoothLE {

    private BluetoothLeScanner bluetoothLeScanner;
    private List<ScanFilter> scanFilters;
    private ScanSettings scanSettings;
    private ScanCallback scanCallback;

    public BluetoothLELollipop() {
        // This list stays empty, and an empty filter list passed to startScan means advertisements
        // are not filtered.
        scanFilters = new ArrayList<>();
    }

    @Override
    public void initialize() {
        // With no adapter the scanner stays null, which keeps both scan methods inert.
        if (bluetoothAdapter == null) { return; }

        // The scanner is fetched only once. If it is null here, this instance never scans, even
        // after Bluetooth comes on later.
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();

        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        scanSettings =  builder.build();

        scanCallback = new ScanCallback(){
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                ScanRecord scanRecord = result.getScanRecord();
                // A result may have no scan record. Null is then passed on as the byte array
                // instead of throwing.
                byte[] record = scanRecord == null ? null : scanRecord.getBytes();
                // The qualified call reaches the outer BluetoothLE.result from inside the
                // anonymous callback, whose parameter is also named result.
                BluetoothLELollipop.this.result(result.getDevice(),result.getRssi(),record);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
                // Each entry in a batch is handled the same way as a single result, in list order.
                for (ScanResult result : results) {
                    ScanRecord scanRecord = result.getScanRecord();
                    byte[] record = scanRecord == null ? null : scanRecord.getBytes();
                    BluetoothLELollipop.this.result(result.getDevice(),result.getRssi(),record);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }
        };

    }

    @Override
    public void scanStart() {
        if (bluetoothLeScanner != null && isEnable()) {
            Log.d("BATMAN","Scan Start");
            bluetoothLeScanner.startScan(scanFilters,scanSettings,scanCallback);
        }
    }

    @Override
    public void scanStop() {
        if (bluetoothLeScanner != null && isEnable()) {
            Log.d("BATMAN","Scan Stop");
            // This must be the same callback instance that was given to startScan, or that scan
            // keeps running.
            bluetoothLeScanner.stopScan(scanCallback);
        }
    }

}
