/*
 * Stand-in for MaterialRangeBar (com.appyvet:materialrangebar), which no registry serves here: a
 * single-pin bar over the ticks tickStart..tickEnd (step 1) that keeps its pin, shows the pin's
 * text and reports each move to its listener with the texts the pins show. Only the members the
 * app calls; nothing is drawn but the pin's text.
 */
package com.appyvet.rangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RangeBar extends TextView {

    public interface PinTextFormatter {
        String getText(String value);
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private float tickStart = 0;
    private float tickEnd = 5;
    private int pinIndex;
    private PinTextFormatter formatter;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTickHeight(float height) {
    }

    public void setTickStart(float start) {
        tickStart = start;
        setSeekPinByIndex(Math.min(pinIndex, getTickCount() - 1));
    }

    public void setTickEnd(float end) {
        tickEnd = end;
        setSeekPinByIndex(Math.min(pinIndex, getTickCount() - 1));
    }

    private int getTickCount() {
        return Math.max(1, (int) (tickEnd - tickStart) + 1);
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.formatter = formatter;
        setText(pinText(pinIndex));
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Ignored outside the ticks, as the bar does. */
    public void setSeekPinByIndex(int index) {
        if (index < 0 || index >= getTickCount()) {
            return;
        }
        pinIndex = index;
        setText(pinText(index));
        if (listener != null) {
            listener.onRangeChangeListener(this, 0, index, pinText(0), pinText(index));
        }
    }

    public void setSeekPinByValue(float value) {
        setSeekPinByIndex((int) (value - tickStart));
    }

    private String pinText(int index) {
        String value = String.valueOf((int) (tickStart + index));
        return formatter == null ? value : formatter.getText(value);
    }
}
