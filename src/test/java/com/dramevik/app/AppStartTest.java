package com.dramevik.app;

import static org.junit.Assert.assertTrue;

import com.dramevik.app.success_calculator.ForYouCalculatorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appPassesTheSplashToTheCalculator() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idleUntil(() -> StartApp.current(activity) instanceof ForYouCalculatorFragment);
    }
}
