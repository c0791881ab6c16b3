/*
 * Animation callback that hides the fragment's wait progress bar the moment the animation starts,
 * and does nothing on repeat or end.
 */
package app.percentage;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.dramevik.app.success_calculator.ForYouCalculatorFragment;
import com.dramevik.calculator.R;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressBarListener implements Animation.AnimationListener {

    public final ForYouCalculatorFragment fragment;

    public HideProgressBarListener(ForYouCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // requireView throws if the fragment has no view when the animation starts.
        ProgressBar waitProgressBar = fragment.requireView().findViewById(R.id.wait_progress_bar);
        Intrinsics.checkNotNullExpressionValue(waitProgressBar, "wait_progress_bar");
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        waitProgressBar.setVisibility(View.GONE);
    }
}
