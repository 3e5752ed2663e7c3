// Stand-in for a measurement SDK message (not served here): a timestamp and two names.
package com.google.android.gms.internal.measurement;

public class m1_2 extends p2_2 {
    public long timestamp;
    public String name;
    public String origin;

    public static void r(m1_2 message, long value) {
        message.timestamp = value;
    }

    public static void t(m1_2 message, String value) {
        message.name = value;
    }

    public static void y(m1_2 message, String value) {
        message.origin = value;
    }
}
