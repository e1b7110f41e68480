/*
 * Builds the list of BatteryTypes from the battery_type raw resource: the file is read whole into
 * memory, parsed as a JSON object, and each element of its battery-type array becomes one
 * BatteryType whose index is its array position. Read and parse errors are logged rather than
 * thrown.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatteryTypeResourceParser {
    public static ArrayList<BatteryType> createBatteryTypes(Context context) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] batteryTypeFileByte = new byte[1024];

        ArrayList<BatteryType> batteryTypes = new ArrayList<>();

        // ファイル内の参照情報を読み出す
        InputStream batteryTypeFileInputStream = context.getResources().openRawResource(R.raw.battery_type);
        try {
            int readLength;
            // Reads in 1024-byte chunks until read returns -1, writing only the bytes actually
            // read each time.
            while ((readLength = batteryTypeFileInputStream.read(batteryTypeFileByte)) != -1) {
                outputStream.write(batteryTypeFileByte, 0, readLength);
            }

            batteryTypeFileInputStream.close();
        } catch (IOException e) {
            Log.e(context.getString(R.string.app_name), context.getString(R.string.error_log_read_battery_type_file), e);
            // A read failure yields an empty list, so callers must cope with having no types.
            return batteryTypes;
        }

        try {
            // Decoded with the platform default charset.
            String jsonString = outputStream.toString();

            // batteryのタイプをArrayListに保持
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonBatteryArray = jsonObject.getJSONArray(context.getString(R.string.json_battery_type));

            for (int i = 0; i < jsonBatteryArray.length(); i++) {
                JSONObject jsonObjBattery = jsonBatteryArray.getJSONObject(i);

                String batteryTypeName = jsonObjBattery.getString(context.getString(R.string.json_battery_type_name));
                int batteryIntVoltage = jsonObjBattery.getInt(context.getString(R.string.json_battery_type_voltage));
                double batteryCapacity = jsonObjBattery.getDouble(context.getString(R.string.json_battery_type_capacity));
                // Entries are added in array order, so index i also equals the entry's position in
                // the returned list.
                batteryTypes.add(new BatteryType(batteryTypeName, batteryIntVoltage, batteryCapacity, i));
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop; the types parsed before it are still returned.
            Log.e(context.getString(R.string.app_name), context.getString(R.string.error_log_read_json), e);
        }

        return batteryTypes;
    }
}
