/*
 * Base class for BLE scanning. The constructor takes the default adapter, and each subclass builds
 * its platform scan callback in initialize(). Every hit is routed through result(), which logs it
 * and forwards it to the ResultCallback set by setResultCallback. isEnable() is the shared gate
 * that subclasses check before starting or stopping a scan.
 */
package jp.co.lorroren.batmanai.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.Arrays;

public abstract class BluetoothLE {

    private ResultCallback resultCallback;

    protected BluetoothAdapter bluetoothAdapter;

    protected BluetoothLE() {
        // The default adapter is null on hardware without Bluetooth, so every use in this package
        // checks for null first.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Subclass callbacks call this, and bytes can be null when a scan had no record. With no
     * callback set, the hit is only logged.
     */
    protected void result(BluetoothDevice device,int rssi,byte[] bytes) {
        Log.d("BATMAN", String.format("Scan Result Address[%s] Name[%s] RSSI[%d] byte[%s]",device.getAddress(),device.getName(),rssi, Arrays.toString(bytes)));
        if (resultCallback != null) {
            resultCallback.onResult(device,rssi,bytes);
        }
    }

    protected abstract void initialize();

    public void setResultCallback(ResultCallback callback){
        resultCallback = callback;
    }

    public abstract void scanStart();
    public abstract void scanStop();

    /**
     * Returns true only when an adapter exists, reports itself enabled and is in STATE_ON. A null
     * adapter gives false.
     */
    public boolean isEnable(){
        boolean result = false;
        if (bluetoothAdapter != null &&
            bluetoothAdapter.isEnabled() &&
            bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            result = true;
        }
        Log.d("BATMAN", String.format("Enable %b",result));
        return result;
    }

    public interface ResultCallback{
        void onResult(BluetoothDevice device,int rssi,byte[] record);
    }

}
