/*
 * Red LED image that flags a recent reading. update shows or hides it by the age of the battery's
 * last DeviceData, and startAnimation lights it and then makes it transparent after a delay.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 *  測定中を示す通信インジケーター用
 */
public class IndicatorImageView extends AppCompatImageView {

    public IndicatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setImageResource(R.drawable.redled);
        // Starts fully transparent, so even when visible nothing shows until startAnimation.
        this.setAlpha(0f);
    }

    public void update(Battery battery) {

        int visibility = View.INVISIBLE;

        if (battery != null) {
            DeviceData lastDeviceData = battery.getLastDeviceData();
            if (lastDeviceData != null) {
                long now = System.currentTimeMillis();
                // Visible only if the reading is younger than indicator_update_time in
                // milliseconds; a null battery or reading leaves it invisible.
                if (now - lastDeviceData.getTime() < getResources().getInteger(R.integer.indicator_update_time)) {
                    visibility = View.VISIBLE;
                }
            }
        }

        this.setVisibility(visibility);
    }

    public void startAnimation() {
        this.setAlpha(1f);

        // 表示時間経過後に隠れるようにする
        int delay = getContext().getResources().getInteger(R.integer.indicator_show_time);
        // Duration 0 makes it vanish at once after indicator_show_time milliseconds rather than
        // fade.
        this.animate().alpha(0f).setStartDelay(delay).setDuration(0).start();
    }
}
