/*
 * Runs the calculator end to end. Each test starts the app through StartApp against a fresh local
 * BackendServer, acts by paste, pick or click, and idles the main looper until the screen settles.
 * Outcomes are read from the views, the toasts, ShadowLog lines (OkHttp requests,
 * FirebaseAnalytics events, ad callbacks) and the server's lastRank. setUp points backend.url and
 * oembed.url at the new server, which undoes the bad URLs some tests set. tearDown stops that
 * server and clears the static ad error and the Timber trees, so nothing carries into the next
 * test.
 */
package com.dramevik.app.success_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.LogTree;

import backend.BackendServer;

import com.dramevik.app.MainActivity;
import com.dramevik.app.StartApp;
import com.dramevik.calculator.R;
import com.sun.net.httpserver.HttpServer;

import i.c.b.b.a.l_2;
import i.c.b.b.a.m_2;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * A short-form link that the calculator accepts. The stored-percentage test relies on pasting
     * this same string twice.
     */
    private static final String LINK = "https://vm.tiktok.com/ZMabc123/";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        l_2.loadError = null;
        Timber.uprootAll();
    }

    @Test
    public void pastedLinkShowsItsThumbnailAndTheServersPercentageAfterTheAd() throws Exception {
        MainActivity activity = StartApp.calculator();
        StartApp.paste(activity, LINK);
        int shown = StartApp.awaitPercentage(activity);
        // lastRank is the value the server sent for the only videoRank request, so this equality
        // shows that the seek bar holds the server's number.
        assertEquals(Integer.parseInt(server.lastRank()), shown);
        View screen = StartApp.current(activity).requireView();
        assertEquals(LINK, ((TextView) screen.findViewById(R.id.textInputEditText)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.thumbnail_image_view)).getDrawable());
        // The percentage is asked for once, after the interstitial closed.
        List<String> order = ShadowLog.getLogs().stream().map(item -> item.msg)
                .filter(msg -> msg.equals("onAdClosed") || msg.startsWith("--> GET")).collect(Collectors.toList());
        // Both onAdClosed lines must come before the single GET, so a request sent earlier or
        // twice changes this list.
        assertEquals(List.of("onAdClosed", "onAdClosed", "--> GET " + server.url() + "videoRank"), order);
        assertTrue(analytics("screen_view", "screen_class=ForYouCalculatorFragment", "screen_name=calculator fragment"));
        assertTrue(analytics("paste_clicked", "content=" + LINK));
    }

    @Test
    public void pasteRejectsEmptyInvalidAndForeignLinks() throws Exception {
        MainActivity activity = StartApp.calculator();
        View progress = StartApp.current(activity).requireView().findViewById(R.id.calculator_progress_bar);
        // The clipboard is still empty here, so this click hands the paste check an empty link.
        StartApp.current(activity).requireView().findViewById(R.id.paste_button).performClick();
        StartApp.idleUntil(() -> "url is not valid".equals(ShadowToast.getTextOfLatestToast()));
        StartApp.paste(activity, "not a link");
        // The toast text is the same as before, so the count, not the text, marks this second
        // rejection.
        StartApp.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(View.GONE, progress.getVisibility());
        // A rejected link must not be reported as a paste_clicked event.
        assertFalse(analytics("paste_clicked", "content=not a link"));

        StartApp.paste(activity, "https://example.com/video/1");
        StartApp.idleUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("url is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        // Still null: none of the three rejected links reached videoRank.
        assertNull(server.lastRank());
    }

    @Test
    public void pickedVideoShowsAFrameAndLoadsAtOnceWithoutAnAd() throws Exception {
        // With every ad load failing, the pick must still go straight to the server.
        l_2.loadError = new m_2(3, "No fill");
        MainActivity activity = StartApp.calculator();
        StartApp.pick(activity, Uri.parse("content://media/external/video/media/7"));
        int shown = StartApp.awaitPercentage(activity);
        assertEquals(Integer.parseInt(server.lastRank()), shown);
        assertNotNull(((ImageView) StartApp.current(activity).requireView().findViewById(R.id.thumbnail_image_view)).getDrawable());
        assertTrue(analytics("select_video_result", "success=1", "url=/external/video/media/7"));
        // A count of one shows that the pick sends no second GET.
        assertEquals(1, ShadowLog.getLogsForTag("OkHttp").stream().filter(item -> item.msg.startsWith("--> GET")).count());
    }

    @Test
    public void cancelledPickIsLoggedAndStops() throws Exception {
        MainActivity activity = StartApp.calculator();
        StartApp.current(activity).requireView().findViewById(R.id.choose_video_button).performClick();
        // RESULT_CANCELED with null data is what the chooser returns when the user backs out.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        StartApp.idleUntil(() -> analytics("select_video_result", "success=0", "reason=result not ok"));
        assertEquals(View.GONE, StartApp.current(activity).requireView().findViewById(R.id.calculator_progress_bar).getVisibility());
        // An empty image view and a null lastRank show that the flow stopped before the thumbnail
        // and before the backend.
        assertNull(((ImageView) StartApp.current(activity).requireView().findViewById(R.id.thumbnail_image_view)).getDrawable());
        assertNull(server.lastRank());
    }

    @Test
    public void storedPercentageSurvivesANewCalculatorAndWins() throws Exception {
        MainActivity first = StartApp.calculator();
        StartApp.paste(first, LINK);
        int stored = StartApp.awaitPercentage(first);

        MainActivity second = StartApp.calculator();
        // The server draws a fresh random value for each request, so equality shows that the
        // second screen used the stored percentage. Waiting until getPercentages is filled makes
        // sure the stored list has been read before the paste.
        StartApp.idleUntil(() -> !((ForYouCalculatorFragment) StartApp.current(second)).getPercentages().isEmpty());
        StartApp.paste(second, LINK);
        assertEquals(stored, StartApp.awaitPercentage(second));
    }

    @Test
    public void failedOrNonNumericAnswerAsksForTheConnection() throws Exception {
        // No context of the server matches /missing/videoRank, so the request gets a 404.
        // oembed.url still works, so only the percentage step fails.
        System.setProperty("backend.url", server.url() + "missing/");
        MainActivity activity = StartApp.calculator();
        StartApp.paste(activity, LINK);
        StartApp.idleUntil(() -> "check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, StartApp.current(activity).requireView().findViewById(R.id.calculator_progress_bar).getVisibility());

        HttpServer text = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        text.createContext("/videoRank", exchange -> {
            // The declared length of 4 matches the four bytes of high.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("high".getBytes());
            exchange.close();
        });
        text.start();
        // Only backend.url moves to the text server; oembed.url still points at setUp's server.
        System.setProperty("backend.url", "http://127.0.0.1:" + text.getAddress().getPort() + "/");
        StartApp.paste(StartApp.calculator(), LINK);
        // Same toast text again, so a count of two marks the non-numeric failure.
        StartApp.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        text.stop(0);
        assertEquals("check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureInACoroutineShowsTheNoInternetToast() throws Exception {
        Timber.plant(new LogTree());
        // The lookup now gets a 404, and HttpURLConnection throws FileNotFoundException when the
        // body is read. That is what readText in ThumbnailUrlCoroutine hits.
        System.setProperty("oembed.url", server.url() + "missing");
        StartApp.paste(StartApp.calculator(), LINK);
        // Capital C: this toast differs from the lowercase one that a failed videoRank answer
        // gives.
        StartApp.idleUntil(() -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // DebugTree tags each line with the calling class, which is why CoroutineErrorHandler is
        // the tag looked for here.
        assertTrue(ShadowLog.getLogsForTag("CoroutineErrorHandler").stream()
                .anyMatch(item -> item.msg.startsWith("java.io.FileNotFoundException")));
    }

    @Test
    public void infoImageOpensTheFullWidthDialog() throws Exception {
        MainActivity activity = StartApp.calculator();
        StartApp.current(activity).requireView().findViewById(R.id.info_image_view).performClick();
        // DialogFragment.show commits a fragment transaction that runs later, so the test waits
        // for the info tag.
        StartApp.idleUntil(() -> StartApp.current(activity).getParentFragmentManager().findFragmentByTag("info") != null);
        DialogFragment info = (DialogFragment) StartApp.current(activity).getParentFragmentManager().findFragmentByTag("info");
        assertTrue(info.requireDialog().isShowing());
        // A MATCH_PARENT width is the full-width layout the dialog must keep.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, info.requireDialog().getWindow().getAttributes().width);
    }

    /**
     * Each line from the analytics log has the form name key=value key=value. Splitting only at a
     * space followed by word=, as in screen_view screen_class=ForYouCalculatorFragment
     * screen_name=calculator fragment, keeps calculator fragment whole. Each param only needs to
     * appear among the pieces, so parameter order does not matter.
     */
    private static boolean analytics(String event, String... params) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith(event + " ")
                && List.of(params).stream().allMatch(param -> List.of(item.msg.split(" (?=\\w+=)")).contains(param)));
    }
}
