/*
 * Applies one pixel text size to two things: the Paint that NumberPicker draws its wheel with,
 * read by reflection from the private field mSelectorWheelPaint, and its EditText child.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 *  NumberPickerのテキストサイズを変更できるように継承
 */
public class CanChangedTextSizeNumberPicker extends NumberPicker {

    public CanChangedTextSizeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSize(int size) {
        try {
            // With no children the loop never runs, so the wheel paint is left unchanged too.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                // NumberPickerからテキスト描画に使用しているPaintクラスのオブジェクトを取得
                Field selectorWheelPaint = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
                selectorWheelPaint.setAccessible(true);
                ((Paint)selectorWheelPaint.get(this)).setTextSize(size);

                if (child instanceof EditText) {
                    // EditTextのテキストサイズも変更する
                    ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    invalidate();
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field is only logged, tagged with the app name.
            Log.e(getResources().getString(R.string.app_name),"", e);
        }
    }
}
