/*
 * Static helpers with no shared state. Most join strings and numbers with StringBuilder or +,
 * where a null string appears as the text null. Others do int or float arithmetic, write to the
 * Android log, or unwrap a binder from a Parcel. Most helpers taking a StringBuilder append to the
 * caller's builder, which stays changed, and return its whole text, including what it held before.
 */
package app.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import i.c.b.b.c.k_2;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * capacity only presizes the builder, so longer results still fit, while a negative value
     * throws NegativeArraySizeException.
     */
    public static String joinStrings3(int capacity, String first, String second, String third) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).toString();
    }

    public static String joinStrings4(int capacity, String first, String second, String third, String fourth) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Linear mapping (value - min) * scale + base. With value 80, min 20, scale 0.5 and base 20 it
     * gives 50, the midpoint of 20 to 80.
     */
    public static float scaleOffset(float value, float min, float scale, float base) {
        return (value - min) * scale + base;
    }

    /**
     * Multiplies before dividing in int arithmetic and truncates toward zero: value 7, numerator
     * 3, denominator 2 and base 10 give 10 + 21 / 2 = 20. A zero denominator throws
     * ArithmeticException, and a large product wraps silently.
     */
    public static int proportionalOffset(int value, int numerator, int denominator, int base) {
        return base + value * numerator / denominator;
    }

    public static String appendRecyclerState(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager()
                + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * The simple name appears twice, around mid: String.class with " vs " and "." appends String
     * vs String. to the builder.
     */
    public static String appendClassNames(Class cls, StringBuilder sb, String mid, String end) {
        sb.append(cls.getSimpleName());
        sb.append(mid);
        sb.append(cls.getSimpleName());
        sb.append(end);
        return sb.toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatWithIntAndString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatWithTwoInts(String prefix, int value, String middle, int value2) {
        return prefix + value + middle + value2;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithType(String prefix, Type type) {
        return prefix + type;
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * String.valueOf turns null into "null", so a null lead counts as 4: lead abc with idx 5 gives
     * 8, and null with idx 5 gives 9.
     */
    public static int sumLength(String lead, int idx) {
        return String.valueOf(lead).length() + idx;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder4(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * Returns the builder itself so callers can keep appending before calling toString.
     */
    public static StringBuilder newBuilderWith1(String s1) {
        return new StringBuilder().append(s1);
    }

    public static StringBuilder newBuilderWith2(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newBuilderWith3(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static void logWarning(int capacity, String a, String b, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(a).append(b).toString());
    }

    public static void logWarningWithTag(int capacity, String a, String b, String c, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(a).append(b).append(c).toString());
    }

    /**
     * Appends the fragment's toString to the caller's builder before logging its full content.
     */
    public static void logDebugFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * The message and cause go only to k_2.S2, and the returned exception carries neither.
     */
    public static RemoteException createRemoteException(String message, Throwable cause) {
        k_2.S2(message, cause);
        return new RemoteException();
    }

    public static i.c.b.b.d.a readBinderInterface(Parcel parcel) {
        // The binder is read and wrapped before recycle, because the parcel returns to the pool
        // and must not be used afterwards, by this method or by the caller.
        final i.c.b.b.d.a wrapper = i.c.b.b.d.a.a_2.R0(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String buildStringWithInt(int capacity, String s, int intValue) {
        return new StringBuilder(capacity).append(s).append(intValue).toString();
    }

    public static String buildStringWithInts(int capacity, String s, int intValue, String s2, int intValue2) {
        return new StringBuilder(capacity).append(s).append(intValue).append(s2).append(intValue2).toString();
    }

    public static String buildString2(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }
}
