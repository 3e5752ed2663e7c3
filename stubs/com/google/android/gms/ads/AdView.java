// Stand-in for the Google Mobile Ads banner view (the ads SDK is not rebuilt here): it keeps the last
// request and reports a load to its listener; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adevents.AdListenerBase;
import adrequest.AdRequest;

public class AdView extends FrameLayout {
    public AdRequest lastRequest;
    public AdListenerBase adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListenerBase listener) {
        adListener = listener;
    }

    /**
     * Calls back inside loadAd; Google's SDK reports later, after a fetch.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
