package com.google.android.gms.internal.ads;

import android.view.View;

/** View binding of the full-screen ad page: v the ad container, w the close button. */
public final class vI {
    public View v;
    public View w;
}
