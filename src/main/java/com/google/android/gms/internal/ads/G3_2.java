package com.google.android.gms.internal.ads;

import android.view.View;

/** View binding of the About screen (layout activity_about); fields a..k in constructor order. */
public final class G3_2 {
    public final View root, a, b, c, d, e, f, g, h, i, j, k;

    public G3_2(View root, View a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
