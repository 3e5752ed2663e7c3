package com.taldenex.lovlicator.Activities;

import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.G3_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.storage.c_2;
import com.google.firebase.storage.d_2;
import com.google.firebase.storage.g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AboutClickListener;
import app.ui.FileDownloadFailureListener;
import app.ui.FileDownloadSuccessListener;

import analytics.AnalyticsTracker;

import androidx.viewbinding.ViewBindings;

public class AboutActivity extends AppCompatActivity {
    public static final int DEFAULT = 0;
    public G3_2 binding;
    public AnalyticsTracker helper;
    /**
     * These defaults are used until parseLinks replaces them.
     */
    public String privacyUrl = "https://doc-hosting.flycricket.io/example-privacy-policy/00000000-0000-0000-0000-000000000000/privacy";
    public String instagramSchemeUrl = "http://instagram.com/_u/example_profile";
    public String instagramPathUrl = "https://instagram.com/example_profile";
    public String twitterUrl = "https://twitter.com/example_profile";
    public String youtubeUrl = "https://youtube.com/@example_profile";
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558428, null, false);
        int missingId;
        // Looks up the required views; a missing one ends in the exception below
        views: {
            missingId = 2131361796;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361796) == null) break views;
            missingId = 2131361808;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131361808);
            if (toolbar == null) break views;
            missingId = 2131361883;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361883) == null) break views;
            missingId = 2131361923;
            ImageView facebookBadge = (ImageView) ViewBindings.findChildViewById(view, 2131361923);
            if (facebookBadge == null) break views;
            missingId = 2131361927;
            ImageView twitterBadge = (ImageView) ViewBindings.findChildViewById(view, 2131361927);
            if (twitterBadge == null) break views;
            missingId = 2131361943;
            LinearLayout themeHolder = (LinearLayout) ViewBindings.findChildViewById(view, 2131361943);
            if (themeHolder == null) break views;
            missingId = 2131361944;
            ImageView instaBadge = (ImageView) ViewBindings.findChildViewById(view, 2131361944);
            if (instaBadge == null) break views;
            missingId = 2131361947;
            ImageView youtubeBadge = (ImageView) ViewBindings.findChildViewById(view, 2131361947);
            if (youtubeBadge == null) break views;
            missingId = 2131362012;
            ShapeableImageView appLogo = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362012);
            if (appLogo == null) break views;
            missingId = 2131362430;
            TextView version = (TextView) ViewBindings.findChildViewById(view, 2131362430);
            if (version == null) break views;
            missingId = 2131362433;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362433) == null) break views;
            missingId = 2131362434;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362434) == null) break views;
            missingId = 2131362437;
            TextView privacy = (TextView) ViewBindings.findChildViewById(view, 2131362437);
            if (privacy == null) break views;
            missingId = 2131362450;
            TextView about = (TextView) ViewBindings.findChildViewById(view, 2131362450);
            if (about == null) break views;
            missingId = 2131362453;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362453) == null) break views;
            missingId = 2131362469;
            TextView theme = (TextView) ViewBindings.findChildViewById(view, 2131362469);
            if (theme == null) break views;

            LinearLayout root = (LinearLayout) view;
            binding = new G3_2(root, toolbar, facebookBadge, twitterBadge, themeHolder, instaBadge, youtubeBadge,
                    appLogo, version, privacy, about, theme);
            setContentView(root);

            setSupportActionBar((Toolbar) binding.a);

            helper = new AnalyticsTracker(this);

            ((TextView) binding.h).setText("Version 1.3");
            ((Toolbar) binding.a).setNavigationOnClickListener(new AboutClickListener(this, 0));

            ((ShapeableImageView) binding.g).setImageResource(2131231055);

            g linksRef = d_2.a().c().a("app_links.json");
            File appDir = getFilesDir();
            File linksDir = new File(appDir,"LinksData");

            // If mkdirs fails, nothing stops here. Offline, localFile then cannot exist, so the
            // bundled raw resource is read instead.
            if(!linksDir.exists()) {
                if(linksDir.mkdirs()) {
                    Log.d("D", "App Links Data Directory created");
                }
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, which counts as
            // offline. A network that is still connecting counts as online.
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            File localFile = new File(linksDir, "app_links.json");

            if(isConnected) {
                // Online, the file is downloaded into localFile and the outcome goes to the two
                // listeners. parseLinks is not called on this path within onCreate.
                c_2 downloadTask = linksRef.b(localFile);
                downloadTask.addOnSuccessListener(new FileDownloadSuccessListener(this, localFile, 0));

                downloadTask.addOnFailureListener(new FileDownloadFailureListener(this, localFile, 0));
            } else {
                // Offline, the last downloaded copy is preferred. Without one, the bundled raw
                // resource is used.
                InputStream inputStream;

                if(localFile.exists()) {
                    Log.d("D", "Sent Previously Downloaded File!!");
                    inputStream = openLinksStream(localFile);
                } else {
                    Log.d("D", "Sent Raw Res File!!");
                    inputStream = getResources().openRawResource(2131886082);
                }

                parseLinks(inputStream);
            }

            ((TextView) binding.j).setOnClickListener(new AboutClickListener(this, 2));

            ((TextView) binding.i).setOnClickListener(new AboutClickListener(this, 3));

            ((ImageView) binding.e).setOnClickListener(new AboutClickListener(this, 4));

            ((ImageView) binding.b).setOnClickListener(new AboutClickListener(this, 5));

            ((ImageView) binding.c).setOnClickListener(new AboutClickListener(this, 6));

            ((ImageView) binding.f).setOnClickListener(new AboutClickListener(this, 7));

            int themeId = AppCompatDelegate.getDefaultNightMode();
            String themeName = "";
            int iconResId = 0;

            // Both -100 and -1 show as Auto. Any other value leaves themeName empty and iconResId
            // 0.
            if (( themeId == -100 ) || ( themeId == -1 )) {
                iconResId = 2131230936;
                themeName = "Auto";
            } else if (themeId == 1) {
                iconResId = 2131230983;
                themeName = "Light";
            } else if (themeId == 2) {
                iconResId = 2131230970;
                themeName = "Dark";
            }

            Resources resources = getResources();
            Drawable icon = ResourcesCompat.getDrawable(resources, iconResId, null);

            ((TextView) binding.k).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            ((TextView) binding.k).setText(themeName);

            ((LinearLayout) binding.d).setOnClickListener(new AboutClickListener(this, 1));
            return;
        }
        // missingId holds the id of the first required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Reads the stream once into a buffer of available() bytes, then parses it as UTF-8 JSON. A
     * short read or end of stream is only logged, not retried.
     */
    public final void parseLinks(InputStream inputStream) {
        try {
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            int bytesRead = inputStream.read(buffer);

            if (bytesRead == -1) {
                Log.d("D", "end of stream reached");
            } else if (bytesRead != size) {
                Log.d("D", "not all bytes were read");
            }

            inputStream.close();

            String jsonString = new String(buffer, StandardCharsets.UTF_8);

            JSONObject jsonObject = new JSONObject(jsonString);

            // getString throws JSONException on a missing key. Fields assigned before that key
            // keep their new values; the rest keep their previous ones.
            privacyUrl = jsonObject.getString("privacyUrl");
            instagramSchemeUrl = jsonObject.getString("instagramSchemeUrl");
            instagramPathUrl = jsonObject.getString("instagramPathUrl");
            twitterUrl = jsonObject.getString("twitterUrl");
            youtubeUrl = jsonObject.getString("youtubeUrl");
        } catch (IOException | JSONException e) {
            // Errors are only printed, so the activity keeps whatever URLs it already had.
            e.printStackTrace();
        }
    }

    /**
     * Opens the downloaded file and falls back to the bundled raw resource if it cannot be opened,
     * for example when it vanished after the exists() check.
     */
    public final InputStream openLinksStream(File localFile) {
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(localFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            inputStream = getResources().openRawResource(2131886082);
        }

        return inputStream;
    }
}
