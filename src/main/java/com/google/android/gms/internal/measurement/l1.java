/*
 * Each of g, h and i first calls e() and then hands its value to a static m1_2 method, together
 * with w cast to m1_2.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends o2 {
    public l1(p2_2 instance) {
        super(instance);
    }

    public final void g(long value) {
        e();
        m1_2.r((m1_2)this.w, value);
    }

    public final void h(String value) {
        e();
        m1_2.t((m1_2)this.w, value);
    }

    public final void i(String value) {
        e();
        m1_2.y((m1_2)this.w, value);
    }
}
