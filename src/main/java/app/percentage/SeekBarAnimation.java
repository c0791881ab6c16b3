/*
 * Animation that moves an IndicatorSeekBar's progress linearly from startProgress to endProgress,
 * setting it on every frame.
 */
package app.percentage;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.text.StringHelper;

import com.warkiz.widget.IndicatorSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarAnimation extends Animation {
    public float endProgress;
    public IndicatorSeekBar progressBar;
    public float startProgress;

    public SeekBarAnimation(IndicatorSeekBar progressBar, float startProgress, float endProgress) {
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Computes (end - start) * time + start. For start 20, end 80 and interpolatedTime 0.25
        // this sets 60 * 0.25 + 20 = 35.
        this.progressBar.setProgress(StringHelper.scaleOffset(this.endProgress, this.startProgress, interpolatedTime,this.startProgress));
    }
}
