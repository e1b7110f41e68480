/*
 * Hosts a main screen and a settings screen as two fragments in one layout, runs a Bluetooth LE
 * scan, and turns each received advertisement into battery data, on-screen indicators and
 * low-voltage alerts. Scan results go through addDeviceData into the shared BatteryManager, then
 * to the search list on the UI thread and, for selected batteries, to the overload timers, the
 * blackout timer and the low-voltage check. Two timers built in onResume drive the rest: one calls
 * update on the UI thread to refresh the main fragment and start or stop the alert, the other
 * calls scanRestart to restart a scan that has stopped delivering data. onPause undoes onResume
 * and saves the preferences, so timers, the receiver and the alert manager exist only while the
 * activity is resumed.
 */
package jp.co.lorroren.batmanai;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.lorroren.batmanai.bluetooth.Bluetooth;
import jp.co.lorroren.batmanai.bluetooth.BluetoothLE;
import jp.co.lorroren.batmanai.constants.BatteryConstants;
import jp.co.lorroren.batmanai.constants.DeviceConstants;

/**
 * Implements the callback interfaces of its fragments and dialogs, so page changes, dialog results
 * and settings actions all come back here and end in update, updateMenu or a fragment switch.
 */
public class MainActivity extends AppCompatActivity
        implements MainFragment.MainFragmentListener
        , SelectedBatteryAdapter.OnItemClickListener
        , SettingsFragment.SettingsFragmentListener
        , BatteryNameDialogFragment.SetNameListener
        , SelectBatteryTypeDialogFragment.SelectBatteryTypeListener
        , SearchBatteryFragment.SearchBatteryFragmentCallback
        , BatteryStyleDialogFragment.SetBatteryInfoListener {
    /**
     * Created once in onCreate and handed out through getBitmapCache.
     */
    private BitmapCache bitmapCache;        // ビットマップキャッシュ
    /**
     * Loaded in onCreate and shared with both fragments; it supplies the battery manager, the
     * show-settings flag and the alert settings, and is saved in onPause.
     */
    private BatManPreferences batManPreferences;
    /**
     * Null until the first onResume, then rebuilt on each resume and released on each pause, which
     * is why showMainFragment, showSettingsFragment and lowVoltageAlert check it for null.
     */
    private VoltageAlertManager voltageAlertManager;

    /**
     * Requested as a whole when write-storage access is missing; it also holds every entry of
     * PERMISSIONS_LOCATION, so one request covers both cases.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_PRIVILEGED
    };
    /**
     * Requested only when storage is already granted but BLUETOOTH_SCAN is not.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_PRIVILEGED
    };

    /**
     * Makes at most one request per call, storage first. Both branches use the same request code,
     * so the answer arrives in the single case of onRequestPermissionsResult.
     */
    private void checkPermissions() {
        int permissionWriteStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);
        // パーミッション権限の確認
        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            // パーミッションが許可されていない
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_CODE_ACCESS_FINE_LOCATION);
        } else if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            // パーミッションが許可されていない
            ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, REQUEST_CODE_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Warns only when preferences are loaded, alert sound is enabled and the ringer is in vibrate
     * mode, where the sound alert may go unheard; the OK button only closes the dialog.
     */
    private void showMannerModeDialog() {
        if (batManPreferences == null) {
            return;
        }
        if (!batManPreferences.isAlertSound()) {
            return;
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 端末がマナーモード（バイブレーション）かどうかを確認
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            // マナーモード時は警告を出す
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_manner_mode_title)
                    .setMessage(R.string.dialog_manner_mode_message)
                    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        }
    }

    // アクティビティ再構築時に復元するアイテム
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        // Stores the battery manager under a string-resource key; putSerializable needs
        // BatteryManager to be Serializable.
        super.onSaveInstanceState(outState, outPersistentState);

        // 画面の回転時にデータを維持
        outState.putSerializable(getString(R.string.bundle_key_battery_manager), batteryManager);
    }

    /**
     * checkPermissions runs before super.onCreate; the request is answered later in
     * onRequestPermissionsResult, so the rest of onCreate runs without waiting for the user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        checkPermissions();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // バージョンを取得
        String title = getString(R.string.app_name);
        // Stays empty if the package lookup fails, so the toolbar still shows the app name with an
        // empty version.
        String version = "";
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package name is only logged, with the app name as the tag.
            Log.e(title, getString(R.string.error_log_version_name_not_found), e);
        }
        // ツールバーの設定
        Toolbar toolbar = findViewById(R.id.toolbar);
        // タイトルを変更
        TextView toolbarName = findViewById(R.id.toolbar_name);
        // バージョンを設定
        toolbarName.setText(getString(R.string.format_version, title, version));
        // 設定
        ImageView toolbarSettingIcon = findViewById(R.id.toolbar_setting_icon);
        // The gear icon opens settings; updateMenu decides whether it is visible.
        toolbarSettingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 設定画面を表示する
                showSettingsFragment();
            }
        });
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // The built-in title is blanked because the name and version are shown in the custom
            // toolbar_name view.
            actionBar.setTitle("");
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // タイマーマップの初期化
        overloadTimerMap = new HashMap<>();
        // One map per kind of timer, keyed by battery, so each battery holds at most one live
        // timer of each kind; they are created here before onResume can start scanning and feeding
        // addDeviceData.
        overloadTimerMapIn = new HashMap<>();
        overloadTimerMapOut = new HashMap<>();
        blackoutTimerMap = new HashMap<>();

        bitmapCache = new BitmapCache();

        // 設定系の初期化
        batManPreferences = new BatManPreferences();
        // Must run before getBatteryManager and before the fragments are built, since both read
        // from these preferences.
        batManPreferences.initialize(getApplicationContext());

        // BatteryManagerの取得
        batteryManager = batManPreferences.getBatteryManager();

        // フラグメントの作成
        mainFragment = MainFragment.createInstance(getApplicationContext(), batManPreferences);
        // Both fragments get the application context and the same preferences object as the
        // activity.
        settingsFragment = SettingsFragment.createInstance(getApplicationContext(), batManPreferences);

        FragmentManager fragmentManager;
        FragmentTransaction transaction;

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // フラグメントの登録
        transaction.replace(R.id.main_layout, mainFragment);
        // replace clears main_layout and adds the main fragment, then settings is added on top;
        // both stay attached and later only hide and show toggle between them.
        transaction.add(R.id.main_layout, settingsFragment);

        transaction.commit();

        // 隠す
        if (batManPreferences.isShowSettings()) {
            // Restores whichever screen was last shown. voltageAlertManager is still null here, so
            // showMainFragment skips its alert start.
            showSettingsFragment();
        } else {
            showMainFragment();
        }
    }

    /**
     * Each call builds a new instance whose callback forwards the device address, RSSI and raw
     * advertisement bytes to addDeviceData. Callers treat a null result as LE being unavailable.
     */
    private BluetoothLE createBluetoothLE() {
        return Bluetooth.createLEInstance(new BluetoothLE.ResultCallback() {
            @Override
            public void onResult(BluetoothDevice bluetoothDevice, int rssi, byte[] data) {
                addDeviceData(bluetoothDevice.getAddress(), rssi, data);
            }
        });
    }

    /**
     * Replaced on every resume, when the adapter reports STATE_ON, and after a granted permission
     * result.
     */
    private BluetoothLE bluetoothLE; // BLE使用宣言

    /**
     * Shared by every permission request in this class, so one case in onRequestPermissionsResult
     * handles them all.
     */
    private final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;

    /**
     * Returns true only when fine location is granted and the adapter is either not yet wrapped or
     * enabled. With location granted and bluetoothLE null it returns true; with the adapter off it
     * opens the system enable prompt and returns false, and the STATE_ON broadcast later restarts
     * scanning.
     */
    private boolean confirmationBluetooth() {
        // パーミッション権限の確認
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // パーミッションが許可されていない
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ACCESS_FINE_LOCATION);
            // The request is asynchronous; its result comes back through
            // onRequestPermissionsResult.
            return false;
        }

        // BLE使用可能かチェック、使用不可能の場合設定画面に遷移する
        if (bluetoothLE != null && !bluetoothLE.isEnable()) {
            // Turning the adapter on here leads to a STATE_ON broadcast that broadcastReceiver
            // turns into a new scanner.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_ACCESS_FINE_LOCATION: {
                // Only the first result is checked: for PERMISSIONS_STORAGE that is
                // READ_EXTERNAL_STORAGE, for the request in confirmationBluetooth it is
                // ACCESS_FINE_LOCATION.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // パーミッション権限を取得出来たときの処理を加える
                    if (confirmationBluetooth()) {
                        // The scanner is created but not started here; scanning starts in onResume
                        // or on a later STATE_ON broadcast.
                        bluetoothLE = createBluetoothLE();
                    }
                }
                return;
            }
        }
    }

    /**
     * Re-reads the toolbar and icon sizes from dimension resources so they take the values for the
     * new configuration without the activity being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        params.height = (int) getResources().getDimension(R.dimen.activity_toolbar_size);
        toolbar.setLayoutParams(params);

        ImageView image = toolbar.findViewById(R.id.toolbar_icon);
        params = image.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.activity_toolbar_icon_size);
        params.height = (int) getResources().getDimension(R.dimen.activity_toolbar_icon_size);
        image.setLayoutParams(params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed, so back never leaves the activity
        // through this path; every other key and action goes to super.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    // バックキーは無効にする
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                    default:
                        break;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The result is ignored; the call is made for its side effects of asking for permission or
        // opening the enable prompt before onResume.
        confirmationBluetooth();
    }

    /**
     * Registered only between onResume and onPause. On STATE_ON it builds a fresh scanner and
     * starts it unless the activity is paused; every other state, and the ringer-mode action also
     * in the filter, falls through.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        bluetoothLE = createBluetoothLE();
                        // isPause guards the window where the broadcast could arrive after onPause
                        // stopped scanning.
                        if (!isPause) {
                            bluetoothLE.scanStart();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh scanner each resume, because onPause stopped the previous one.
        bluetoothLE = createBluetoothLE();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        // The ringer-mode action is registered too, but onReceive only handles adapter state
        // changes.
        registerReceiver(broadcastReceiver, intentFilter);

        if (bluetoothLE != null) {
            bluetoothLE.scanStart();
        }

        // Daemon timers do not keep the process alive. It fires at once and then every
        // indicator_update_time ms; the work is posted with runOnUiThread because TimerTask runs
        // on the timer's own thread.
        updateTimer = new Timer(true);
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        update();

                        // The indicator animation is restarted after each refresh, in the same
                        // UI-thread runnable.
                        mainFragment.startIndicatorAnimation();
                    }
                });
            }
        }, 0, getResources().getInteger(R.integer.indicator_update_time));

        // Fires at once and then every scan_time ms; scanRestart runs on the timer thread, not on
        // the UI thread.
        scanTimer = new Timer(true);
        scanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                scanRestart();
            }
        }, 0, getResources().getInteger(R.integer.scan_time));

        // Cleared only after scanning has started, so broadcastReceiver starts its own scanner
        // only while resumed.
        isPause = false;

        // Built after the update timer is scheduled, yet the first update still sees it: that
        // runnable is posted to the UI thread and runs only after onResume returns.
        voltageAlertManager = new VoltageAlertManager(this, batManPreferences);
        voltageAlertManager.initialize();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The scan and update timers are cancelled while paused. A cancelled Timer cannot be
        // scheduled again, so onResume builds new ones. The overload and blackout timers run on, so
        // that what they hide or clear is gone on return; onDestroy cancels them.
        unregisterReceiver(broadcastReceiver);

        // Released before the timers are cancelled; a queued update runnable may still reach this
        // released manager.
        voltageAlertManager.release();

        scanTimer.cancel();

        updateTimer.cancel();

        if (bluetoothLE != null) {
            bluetoothLE.scanStop();
        }

        isPause = true;

        // Saving on every pause keeps the show-settings flag and other preference changes made
        // while the activity was resumed.
        batManPreferences.save(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every overload and blackout timer still pending so their tasks cannot run update
        // on the finished activity; the update and scan timers were already cancelled in onPause.
        for(Timer timer : overloadTimerMap.values()){
            timer.cancel();
        }
        for(Timer timer : overloadTimerMapIn.values()){
            timer.cancel();
        }
        for(Timer timer : overloadTimerMapOut.values()){
            timer.cancel();
        }

        for(Timer timer : blackoutTimerMap.values()){
            timer.cancel();
        }
    }

    /**
     * Rebuilt in each onResume and cancelled in each onPause.
     */
    private Timer updateTimer; // 更新用のタイマー宣言
    private Timer scanTimer; // スキャン再起動用のタイマー宣言
    private boolean isPause;
    /**
     * Whether the previous scanRestart saw recent data from a selected battery.
     */
    private boolean lastConnect = false;
    /**
     * Time of the last data seen by scanRestart or of its last forced restart; starting at 0 makes
     * the first run with no recent data restart the scan at once.
     */
    private long lastTime = 0;
    /**
     * Restarts the scan in two cases. If the last run saw data within one scan_time and this one
     * sees none, the scan restarts once. Separately, whenever more than BLACKOUT_TIME has passed
     * since lastTime, the scan restarts and lastTime is reset, so while nothing arrives a forced
     * restart happens at most once per BLACKOUT_TIME.
     */
    private void scanRestart() {
        if (bluetoothLE == null) {
            // BLEがnullの場合更新しない
            return;
        }

        // Only selected batteries count towards the connection check.
        final BatteryTreeSet batteryTreeSet = batteryManager.getSelectedTreeSet();
        boolean existsConnection = false;
        // The freshness window equals the timer period, so a battery counts as connected only if
        // its latest data arrived within the last period.
        long scanTime = getResources().getInteger(R.integer.scan_time);
        long now = System.currentTimeMillis();
        for (Battery battery : batteryTreeSet) {
            // スキャン時間内にデータを受信したバッテリーのみ
            DeviceData lastDeviceData = battery.getLastDeviceData();
            if (lastDeviceData != null && now - lastDeviceData.getTime() < scanTime) {
                existsConnection = true;
                // Takes the time from the first fresh battery found, which need not be the newest.
                lastTime = battery.getLastDeviceData().getTime();
                // 確認できたらすぐに抜ける
                break;
            }
        }
        // 以前は接続出来ていて再び接続確認が出来ない場合、一旦スキャンを再起動する
        if (!existsConnection && lastConnect) {
            // Stopping before starting makes the restart take effect on a scanner that is already
            // running.
            bluetoothLE.scanStop();
            bluetoothLE.scanStart();
        }
        // 一定時間繋がっていない場合は強制的に再接続する
        if (System.currentTimeMillis() - lastTime > BatteryConstants.BLACKOUT_TIME) {
            // Resetting lastTime first is what spaces forced restarts by at least BLACKOUT_TIME.
            lastTime = System.currentTimeMillis();
            bluetoothLE.scanStop();
            bluetoothLE.scanStart();
        }
        // Remembered so the next call can spot the drop from connected to not connected.
        lastConnect = existsConnection;
    }

    // オーバーロードによる非表示タイマー
    private HashMap<Battery, Timer> overloadTimerMap;
    /**
     * Three separate maps let the general, input and output overload indicators each keep their
     * own expiry timer per battery.
     */
    private HashMap<Battery, Timer> overloadTimerMapIn;
    private HashMap<Battery, Timer> overloadTimerMapOut;

    // ブラックアウトタイマーマップ
    private HashMap<Battery, Timer> blackoutTimerMap;

    // バッテリーマネージャー
    private BatteryManager batteryManager;

    // メインフラグメント
    private MainFragment mainFragment;

    // 環境設定フラグメント
    private SettingsFragment settingsFragment;

    /**
     * 画面を更新させる
     */
    private void update() {
        // Called by the update timer, by every overload and blackout timer on expiry and by the
        // dialog callbacks. It refreshes the main fragment, drops blacked-out batteries from the
        // alert list, then starts or stops the alert according to isAlert.
        if (mainFragment != null) {
            // メインの更新を行う
            mainFragment.update();
        }

        // ブラックアウトしているアラートを消す
        for (Battery battery : batteryManager.getSelectedTreeSet()) {
            // A battery cleared by its blackout timer no longer counts for the low-voltage alert.
            if (battery.isBlackout() && voltageAlertManager.contains(battery)) {
                voltageAlertManager.remove(battery);
            }
        }
        // アラートするか確認する
        if (isAlert()) {
            // Runs on every refresh, so the alert follows screen and page changes within one
            // update period.
            voltageAlertManager.startAlert();
        } else {
            voltageAlertManager.stopAlert();
        }
    }

    private void updateMenu() {
        ImageView toolbarSettingIcon = findViewById(R.id.toolbar_setting_icon);
        // Shown only while settings are hidden and the main fragment is not on the search page;
        // INVISIBLE keeps the icon's space in the toolbar.
        toolbarSettingIcon.setVisibility(mainFragment.getCurrentPageIndex() != getResources().getInteger(R.integer.page_index_search) && !batManPreferences.isShowSettings() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * メイン画面を表示する
     */
    private void showMainFragment() {
        // Hides settings, shows the main fragment, records the choice so onCreate can restore it,
        // refreshes the gear icon and resumes any alert.
        FragmentManager fragmentManager;
        FragmentTransaction transaction;
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        transaction.hide(settingsFragment);
        transaction.show(mainFragment);

        transaction.commit();

        // メイン画面の表示を記録する
        batManPreferences.setShowSettings(false);

        // メニュー表示変更
        updateMenu();

        // アラートを再開する
        if (voltageAlertManager != null) {
            // Null during onCreate, before the first onResume has built the manager.
            voltageAlertManager.startAlert();
        }
    }

    /**
     * セッティング画面を表示する
     */
    private void showSettingsFragment() {
        FragmentManager fragmentManager;
        FragmentTransaction transaction;
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // Mirrors showMainFragment; stopping the alert here matches isAlert, which is false
        // whenever settings are shown.
        transaction.hide(mainFragment);
        transaction.show(settingsFragment);

        transaction.commit();

        // 設定画面の表示を記録する
        batManPreferences.setShowSettings(true);

        // メニュー表示変更
        updateMenu();

        if (voltageAlertManager != null) {
            voltageAlertManager.stopAlert();
        }
    }

    /**
     * デバイスデータを追加する
     *
     * @param deviceAddress デバイスアドレス
     * @param rssi          電波強度
     * @param data          Bluetoothデータ
     */
    private void addDeviceData(String deviceAddress, int rssi, byte[] data) {
        // Stores the packet, updates the search list, and for selected batteries drives the
        // overload indicators, the blackout timer and the low-voltage check; UI work is posted
        // with runOnUiThread.
        final DeviceData deviceData = DeviceData.create(deviceAddress, data, rssi);
        // A null result drops the packet before anything is stored or shown.
        if (deviceData == null) {
            // デバイスデータを作成できない場合
            return;
        }

        // データの追加と更新
        batteryManager.addDeviceData(deviceData);
        // Read back after addDeviceData, so the battery for this id is expected to exist.
        final Battery battery = batteryManager.getBattery(deviceData.getId());
        // A battery with an empty name gets a default name formatted from its id.
        if (battery.getName().length() == 0) {
            battery.setName(getString(R.string.format_battery_name, battery.getId()));
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mainFragment == null) {
                    return;
                }
                SearchBatteryFragment searchBatteryFragment = mainFragment.getSearchBatteryFragment();
                if (searchBatteryFragment == null) {
                    return;
                }
                SearchBatteryAdapter adapter = searchBatteryFragment.getAdapter();
                if (adapter == null) {
                    return;
                }

                // Size is read before the add: if the list was empty, the first battery makes it 1
                // and triggers one full refresh; later adds skip it.
                int size = adapter.getSize();

                searchBatteryFragment.getAdapter().add(battery);

                // 最初にデータを追加したときのみ、全体を更新する
                if (size == 0) {
                    mainFragment.adapterNotifyDataSetChanged();
                }
            }
        });

        // Unselected batteries only appear in the search list and get no indicators, timers or
        // alerts.
        if (!battery.isSelected()) {
            // 選択されていなければここで終了
            return;
        }

        // Each overload kind follows the same steps: cancel the pending timer, set the show flag,
        // schedule its clearing after OVER_LOAD_TIME and store the new timer. Overloads at t and
        // t+1 s keep the indicator until t+1 s plus OVER_LOAD_TIME.
        if (battery.isOverLoad()) {
            // 直前にオーバーロードが発生している場合は削除
            if (overloadTimerMap.containsKey(battery)) {
                // A cancelled timer stays in the map until the put below replaces it.
                overloadTimerMap.get(battery).cancel();
            }

            // 3秒間表示する
            battery.setShowOverLoad(true);
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 非表示にする
                            battery.setShowOverLoad(false);
                            update();
                        }
                    });
                }
            }, BatteryConstants.OVER_LOAD_TIME);
            overloadTimerMap.put(battery, timer);
        }
        // Same steps for the input overload indicator, with its own map.
        if (battery.isOverLoadIn()) {
            // 直前にオーバーロードが発生している場合は削除
            if (overloadTimerMapIn.containsKey(battery)) {
                overloadTimerMapIn.get(battery).cancel();
            }

            // 3秒間表示する
            battery.setShowOverLoadIn(true);
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 非表示にする
                            battery.setShowOverLoadIn(false);
                            update();
                        }
                    });
                }
            }, BatteryConstants.OVER_LOAD_TIME);
            overloadTimerMapIn.put(battery, timer);
        }
        // Same steps for the output overload indicator, with its own map.
        if (battery.isOverLoadOut()) {
            // 直前にオーバーロードが発生している場合は削除
            if (overloadTimerMapOut.containsKey(battery)) {
                overloadTimerMapOut.get(battery).cancel();
            }

            // 3秒間表示する
            battery.setShowOverLoadOut(true);
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 非表示にする
                            battery.setShowOverLoadOut(false);
                            update();
                        }
                    });
                }
            }, BatteryConstants.OVER_LOAD_TIME);
            overloadTimerMapOut.put(battery, timer);
        }

        // ブラックアウトタイマーを消す
        if (blackoutTimerMap.containsKey(battery)) {
            // The blackout timer is re-armed on every packet, so it fires only after BLACKOUT_TIME
            // passes with no data from this battery.
            blackoutTimerMap.get(battery).cancel();
        }
        // 10秒以上データの取得が無い場合はバッテリーデータを削除する
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the data makes the battery count as blacked out, and the update
                        // that follows drops it from the alert list.
                        battery.clearDeviceData();
                        update();
                    }
                });
            }
        }, BatteryConstants.BLACKOUT_TIME);
        // Replaces the cancelled timer so onDestroy and the next packet see only the live one.
        blackoutTimerMap.put(battery, timer);

        // 低電圧アラートの確認
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted after the data is stored so the check sees the newest sample count and
                // voltage.
                lowVoltageAlert(battery);
            }
        });
    }

    /**
     * The gear icon depends on the current page, so it is refreshed when the pager starts.
     */
    @Override
    public void initializePage() {
        updateMenu();
    }

    /**
     * Refreshes the gear icon whenever the visible page changes.
     */
    @Override
    public void changePage() {
        updateMenu();
    }

    /**
     * Entering the selected-battery page resumes the alert.
     */
    @Override
    public void moveSelectedPage() {
        voltageAlertManager.startAlert();
    }

    /**
     * Entering the search page silences the alert.
     */
    @Override
    public void moveSearchPage() {
        voltageAlertManager.stopAlert();
    }

    /**
     * Alerts only with a manager present, at least OVER_WARNING_COUNT samples and isAlert true.
     * With fewer samples it returns without adding or removing. A low battery is added and the
     * alert started; a recovered one is removed, and the alert stops once no battery remains.
     */
    public void lowVoltageAlert(Battery battery) {
        if (voltageAlertManager == null) {
            return;
        }

        if (battery.getDeviceDataListSize() < DeviceConstants.OVER_WARNING_COUNT) {
            // データが3つ未満の時は警告を行わない
            return;
        }

        if (!isAlert()) {
            // アラートが無効な場合は何もしない
            return;
        }
        if (battery.isLowVoltage(batManPreferences.getAlertValue())) {
            // アラートするバッテリとして追加
            voltageAlertManager.add(battery);
            // 動作スタート
            voltageAlertManager.startAlert();
        } else {
            // バッテリ条件が良くなっている場合は削除
            if (voltageAlertManager.contains(battery)) {
                voltageAlertManager.remove(battery);
                // A size of zero or less means no battery still needs the alert.
                if (voltageAlertManager.getSize() <= 0) {
                    voltageAlertManager.stopAlert();
                }
            }
        }
    }

    private boolean isAlert() {
        // True only with settings hidden and the main fragment on a page whose index is at least
        // the selected-battery page index; both update and lowVoltageAlert rely on it.
        return !batManPreferences.isShowSettings() && mainFragment.getCurrentPageIndex() >= getResources().getInteger(R.integer.page_index_selected_battery_fragment);
    }

    /**
     * Lets other views share the single cache created in onCreate.
     */
    public BitmapCache getBitmapCache() {
        return bitmapCache;
    }

    @Override
    public void onItemClick(SelectedBatteryAdapter adapter, int position, Battery battery) {
        // Item clicks from the selected-battery list are forwarded unchanged to the main fragment.
        mainFragment.onItemClick(adapter, position, battery);
    }

    @Override
    public void onClose(boolean isShowDialog) {
        // The settings screen asks for the vibrate-mode warning through isShowDialog before the
        // main screen returns.
        if (isShowDialog) {
            showMannerModeDialog();
        }

        // メイン画面の表示
        showMainFragment();
    }

    /**
     * Only the refresh is needed here; the battery and name arguments are not used.
     */
    @Override
    public void onSetName(Battery battery, String name) {
        // メインフラグメントが無い時は更新しない
        if (mainFragment != null) {
            update();
        }
    }

    /**
     * Refreshes so the new battery type appears on the main screen.
     */
    @Override
    public void onSelectBatteryType(Battery battery, BatteryType batteryType) {
        // メインフラグメントが無い時は更新しない
        if (mainFragment != null) {
            update();
        }
    }

    @Override
    public void onStartClear() {
        // Scanning stops during a clear so no new data is added while it runs; bluetoothLE is
        // expected to be non-null here.
        bluetoothLE.scanStop();
    }

    @Override
    public void onEndClear() {
        // Scanning restarts only if the permission and adapter checks pass.
        if (confirmationBluetooth()) {
            bluetoothLE.scanStart();
        }
    }

    /**
     * Refreshes so the new style shows on the main screen; the style argument is not used here.
     */
    @Override
    public void onSetBatteryInfo(Battery battery, Integer style) {
        // メインフラグメントが無い時は更新しない
        if (mainFragment != null) {
            update();
        }
    }
}
