/*
 * Pins StringHelper's results on fixed inputs under Robolectric, which supplies the RecyclerView,
 * Log, Parcel and RemoteException the helpers touch. Each assertion is one contract that a change
 * must keep.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void helpersComputeWhatTheirCommentsSay() {
        // The leading int does not appear in the result, and a null piece prints as the text null.
        assertEquals("anullc", StringHelper.joinStrings3(1, "a", null, "c"));
        assertEquals(18f, StringHelper.scaleOffset(5, 1, 2, 10), 0f);
        assertEquals(2, StringHelper.proportionalOffset(3, 2, 4, 1));
        // A zero third argument must raise integer division's ArithmeticException instead of
        // returning a value.
        assertThrows(ArithmeticException.class, () -> StringHelper.proportionalOffset(3, 2, 0, 1));
        assertEquals(6, StringHelper.sumLength(null, 2));
        assertEquals("id=7", StringHelper.buildStringWithInt(0, "id=", 7));
        assertEquals("x1y2", StringHelper.buildStringWithInts(0, "x", 1, "y", 2));

        StringBuilder names = new StringBuilder(">");
        assertEquals(">String vs String!", StringHelper.appendClassNames(String.class, names, " vs ", "!"));
        // The builder passed in is filled in place: after the call it holds exactly the returned
        // text.
        assertEquals(">String vs String!", names.toString());

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        StringBuilder state = new StringBuilder("state:");
        String label = StringHelper.appendRecyclerState(list, state);
        assertEquals(label, state.toString());
        // A fresh RecyclerView has neither an adapter nor a layout manager, so both print as null,
        // followed by the application context.
        assertTrue(label.endsWith(", adapter:null, layout:null, context:" + RuntimeEnvironment.getApplication()));

        StringHelper.logWarning(0, "a", "b", "Tag");
        assertEquals("ab", ShadowLog.getLogsForTag("Tag").get(0).msg);

        RemoteException remote = StringHelper.createRemoteException("message", new IllegalStateException());
        // Neither the message nor the cause passed in is kept on the exception.
        assertNull(remote.getMessage());
        assertNull(remote.getCause());

        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        // A null binder written and then read back from position 0 gives a null interface.
        assertNull(StringHelper.readBinderInterface(parcel));
    }
}
