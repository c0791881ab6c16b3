/*
 * Drives the app on Robolectric the way a user and a device would, for the tests and for its own
 * start() run, which prints the screen after each step. The helpers assume that MainActivity hosts
 * a NavHostFragment whose primary navigation fragment is the current screen. paste, pick and
 * awaitPercentage read that screen's views, so calculator() must have reached the calculator
 * first. All waiting goes through idleUntil, which advances the main looper's clock in 100 ms
 * steps so that posted and delayed tasks run. It also sleeps for real time between steps, so that
 * work on other threads, such as the HTTP calls to the server, can progress.
 */
package com.dramevik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import backend.BackendServer;

import com.dramevik.app.success_calculator.ForYouCalculatorFragment;
import com.dramevik.calculator.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Starts the app as Android would, with Robolectric as the device and the stub server as its
 * backend, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the stub server and points the app's settings at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = new BackendServer();
        System.setProperty("backend.url", server.url());
        System.setProperty("oembed.url", server.url() + "oembed");
        return server;
    }

    /** Runs the main thread, its clock going forward, until the condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 steps of 100 ms give 20 s of looper time. The condition is checked before each step,
        // so a condition that already holds returns without idling.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked once more, so a condition that became true during the last step still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The fragment on screen in the navigation host. */
    public static Fragment current(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination on screen, e.g. the splash until it
        // hands over.
        return ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** One line a view: its class, id, visibility and what it shows. */
    public static String describe(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Views without an id print no #name. Others print their entry name, e.g.
            // #paste_button.
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // A visible view adds nothing; a gone view adds (gone); any other view adds (invisible).
        out.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Indeterminate bars such as spinners have no meaningful progress, so only determinate
        // ones print it.
        if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            out.append(" progress=").append(((ProgressBar) view).getProgress());
        }
        if (view instanceof ImageView) {
            out.append(((ImageView) view).getDrawable() == null ? " no image" : " image");
        }
        out.append('\n');
        // Children follow their parent, indented two more spaces for each level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    /** Starts the app and waits until the splash has handed over to the calculator. */
    public static MainActivity calculator() throws InterruptedException {
        // setup() runs create, start and resume and makes the window visible, so the navigation
        // host exists before the wait.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> current(activity) instanceof ForYouCalculatorFragment);
        return activity;
    }

    /** Pastes the link into the calculator. */
    public static void paste(MainActivity activity, String link) {
        // The clipboard must hold the link before the click, because the paste button reads from
        // it.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", link));
        current(activity).requireView().findViewById(R.id.paste_button).performClick();
    }

    /** Picks the video in the document chooser that the calculator opens. */
    public static void pick(MainActivity activity, Uri video) {
        current(activity).requireView().findViewById(R.id.choose_video_button).performClick();
        // The click started the chooser for a result; taking it here lets the result be sent back
        // to that same request.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The device decodes the video: its frame is registered with Robolectric's retriever.
        ShadowMediaMetadataRetriever.addFrame(activity, video, 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        // RESULT_OK with the video as the intent's data, as a real chooser returns it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(video));
    }

    /** Waits until the seek bar has reached the percentage and the wait spinner is gone. */
    public static int awaitPercentage(MainActivity activity) throws InterruptedException {
        View screen = current(activity).requireView();
        ProgressBar seekBar = screen.findViewById(R.id.horizontal_progress);
        // The wait spinner is hidden once the percentage has arrived.
        idleUntil(() -> screen.findViewById(R.id.wait_progress_bar).getVisibility() == View.GONE);
        // Five more seconds of looper time let delayed updates to the seek bar finish before its
        // value is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return seekBar.getProgress();
    }

    private static void show(String title, MainActivity activity) {
        System.out.println(title + ":\n" + describe(current(activity).requireView(), "  "));
    }

    @Test
    public void start() throws Exception {
        BackendServer server = startServer();
        MainActivity activity = calculator();
        show("Calculator, after the splash", activity);

        String link = "https://www.tiktok.com/@someone/video/7000000000000000001";
        paste(activity, link);
        awaitPercentage(activity);
        show("After pasting " + link + " (the server answered " + server.lastRank() + ")", activity);

        pick(activity, Uri.parse("content://media/external/video/media/42"));
        awaitPercentage(activity);
        show("After picking a video (the server answered " + server.lastRank() + ")", activity);

        MainActivity second = calculator();
        // Waiting for the stored percentages means the second paste can be answered from them.
        idleUntil(() -> !((ForYouCalculatorFragment) current(second)).getPercentages().isEmpty());
        paste(second, link);
        awaitPercentage(second);
        show("A second calculator, pasting the same link (the server answered " + server.lastRank() + ")", second);
        server.stop();
    }
}
