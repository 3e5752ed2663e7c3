// Stand-in for the ads SDK's flag keys and flag-store set-up (the ads SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class K7 {
    public static final Object Ka = "gads:init_on_bg_thread";
    public static final Object n9 = "gads:signals:webview_init";
    public static final Object o9 = "gads:signals:webview_init_retries";
    public static boolean loaded;

    public static void a(Context context) {
        loaded = true;
    }
}
