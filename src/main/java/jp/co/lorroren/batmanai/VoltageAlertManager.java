/*
 * Tracks batteries whose voltage has fallen to the alert threshold, and drives a looping sound and
 * a repeating vibration while any remain. add puts a battery in lowVoltageSet, prunes the set with
 * checkAlert, and restarts a timer that prunes again after WARNING_VOLTAGE_TIME and stops both
 * alerts if the set is then empty. startAlert and stopAlert switch the alerts on and off.
 * initialize must run before any sound alert or release, since they use the SoundPool it creates.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.lorroren.batmanai.constants.DeviceConstants;

public class VoltageAlertManager {

	private Context context;
	private HashSet<Battery> lowVoltageSet = new HashSet<Battery>();
	private Timer warningTimer;
	private boolean isSoundAlert;
	private boolean isVibrateAlert;
	private BatManPreferences batManPreferences;
	private Vibrator vibrator;
	private SoundPool soundPool;
	private int soundId;
	private int streamId;

	public VoltageAlertManager(Context context, BatManPreferences batManPreferences) {
		this.context = context;
		this.batManPreferences = batManPreferences;
	}

	public void initialize() {
		// サウンドプールの準備
		soundPool = createSoundPool();
		// サウンドファイルをロードする
		soundId = soundPool.load(context, R.raw.beep01, 1);
	}

	private SoundPool createSoundPool() {
		AudioAttributes audioAttribute = new AudioAttributes.Builder()
		 	.setUsage(AudioAttributes.USAGE_NOTIFICATION)
		 	.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
		 	.build();
		 soundPool = new SoundPool.Builder()
		   .setAudioAttributes(audioAttribute)
		   // ストリーム数に応じて
		   .setMaxStreams(1)
		  .build();
		return soundPool;
	}

    public void release() {
        // 再生リソース解放
        stopAlert();
        // clear calls clearDeviceData on each battery still in the set before emptying it.
        clear();
        if (warningTimer != null) {
            warningTimer.cancel();
        }
        soundPool.release();
    }

    private void startSoundAlert() {
    	if (!batManPreferences.isAlertSound()) {
    		return;
    	}
		if (isSoundAlert) {
			return;
		}
		isSoundAlert = true;
    	// A loop count of -1 repeats the sound until stopSoundAlert stops this stream by its saved
    	// id.
    	streamId = soundPool.play(soundId, 1.0f, 1.0f, 0, -1, 1.0f);
    }

    private void stopSoundAlert() {
    	if (!isSoundAlert) {
			return;
		}
    	soundPool.stop(streamId);
        isSoundAlert = false;
     }

    private void startVibrationAlert() {
    	if (!batManPreferences.isAlertVibration()) {
    		return;
    	}
		if (isVibrateAlert) {
			return;
		}
		isVibrateAlert = true;
    	// バイブレーションの取得
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = { 500, 500 }; // 停止時間、鳴動時間を交互に記述する
     // -1 を指定すると一度再生したらそこで再生終了
     // 0 を指定すると永遠と再生
        vibrator.vibrate(pattern, 0);
    }

    private void stopVibrationAlert() {
        if(vibrator != null){
            vibrator.cancel();
            // The flag is reset only once a vibrator has been obtained, which first happens when a
            // vibration alert starts.
            isVibrateAlert = false;
        }
    }

    public void startAlert() {
		// Nothing new is started while either alert is running.
		if (isSoundAlert() || isVibrateAlert()) {
			return;
		}
		if (lowVoltageSet.size() <= 0) {
			return;
		}

		// getFirst takes whichever battery the HashSet yields first, so with several batteries
		// only that one's blackout state is checked.
		if (getFirst().isBlackout()) {
			// 電圧0Vの場合は処理しない
			return;
		}

		startSoundAlert();
		startVibrationAlert();
    }

    public void stopAlert() {
		stopSoundAlert();
		stopVibrationAlert();
    }

    public boolean isVibrateAlert() {
		return isVibrateAlert;
	}

	public boolean isSoundAlert() {
		return isSoundAlert;
	}

    public void add(Battery battery) {

		lowVoltageSet.add(battery);
		checkAlert();

		// Each add cancels the pending check, so the delayed recheck runs WARNING_VOLTAGE_TIME
		// after the most recent add.
		if (warningTimer != null) {
			warningTimer.cancel();
		}

		// true makes the timer thread a daemon, and the task runs on that thread rather than on
		// the caller's.
		warningTimer = new Timer(true);
		warningTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				checkAlert();
				if (lowVoltageSet.size() <= 0) {
					stopSoundAlert();
					stopVibrationAlert();
				}
			}
		}, DeviceConstants.WARNING_VOLTAGE_TIME);
    }

    public void checkAlert() {
		// 未接続、またはアラーム電圧より上になったBatteryオブジェクトをSetから除外する
		Battery[] batteries = lowVoltageSet.toArray(new Battery[lowVoltageSet.size()]);
		// Loops over an array copy, so batteries can be removed from the set without disturbing
		// the iteration.
		for (Battery b : batteries) {
			if (!b.isConnection() || !b.isLowVoltage(batManPreferences.getAlertValue())) {
				lowVoltageSet.remove(b);
			}
		}

    }

    public void remove(Battery battery) {
		lowVoltageSet.remove(battery);

    }

    private void clear() {
		for (Battery b : lowVoltageSet) {
			b.clearDeviceData();
		}
		lowVoltageSet.clear();
    }

    public boolean contains(Battery battery) {
    	return lowVoltageSet.contains(battery);
    }

    public Battery getFirst() {
		return lowVoltageSet.iterator().next();
	}

    public int getSize() {
    	return lowVoltageSet.size();
    }
}
