/*
 * Factory that returns a BluetoothLELollipop scanner, initialized before the result callback is
 * attached.
 */
package jp.co.lorroren.batmanai.bluetooth;

public class Bluetooth {

    public static BluetoothLE createLEInstance(BluetoothLE.ResultCallback callback) {
        BluetoothLE bluetoothLE = new BluetoothLELollipop();
        bluetoothLE.initialize();
        bluetoothLE.setResultCallback(callback);
        return bluetoothLE;
    }

}
