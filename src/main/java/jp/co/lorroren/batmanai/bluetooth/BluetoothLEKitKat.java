/*
 * Scans with the older BluetoothAdapter.startLeScan API and sends each hit to result().
 * initialize() must run first, because it builds the single LeScanCallback that both start and
 * stop must pass. Stopping with a different instance would not end the scan.
 */
package jp.co.lorroren.batmanai.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

public class BluetoothLEKitKat extends BluetoothLE {

    private BluetoothAdapter.LeScanCallback leScanCallback;

    @Override
    public void initialize() {
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                result(device,rssi,scanRecord);
            }
        };
    }

    @Override
    public void scanStart() {
        // When Bluetooth is off this does nothing and reports nothing. The null check is repeated
        // inside isEnable().
        if (bluetoothAdapter != null && isEnable()) {
            Log.d("BATMAN","Scan Start");
            bluetoothAdapter.startLeScan(leScanCallback);
        }
    }

    @Override
    public void scanStop() {
        if (bluetoothAdapter != null && isEnable()) {
            Log.d("BATMAN","Scan Stop");
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

}
