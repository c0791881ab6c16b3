// Stand-in for com.warkiz.widget.IndicatorSeekBar (not served): a plain seek bar that takes its
// progress as a float.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Rounds, e.g. 42.5 to 43; the library's IndicatorSeekBar keeps float progress.
        setProgress(Math.round(progress));
    }
}
