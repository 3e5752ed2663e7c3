/*
 * Runs the About screen: it inflates and checks the layout, fills in the version, logo and current
 * theme, and wires each tappable view to a shared AboutClickListener keyed by an integer. The five
 * link URLs start from built-in values and are replaced by parseLinks from a JSON file. When
 * online, app_links.json is downloaded from Firebase Storage into files/LinksData, and the success
 * and failure listeners receive this activity and that file. When offline, a previously downloaded
 * copy is read, or the bundled raw resource if none exists. openLinksStream opens a file with the
 * raw resource as fallback, and parseLinks turns a stream into the URL fields.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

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

import com.taldenex.lovlicator.R;

import databinding.AboutBinding;

import androidx.viewbinding.ViewBindings;

public class AboutActivity extends AppCompatActivity {
    public AboutBinding binding;
    public AnalyticsTracker helper;
    /**
     * Built-in defaults: each keeps its value until parseLinks reads the matching key, so they
     * stay in use if parsing never succeeds.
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

        // Inflated with no parent, so the root's layout params are only applied once
        // setContentView attaches it.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        int missingId;
        // Looks up the required views; a missing one ends in the exception below
        views: {
            // missingId is set before each lookup, so the exception below names the first view
            // that was not found. about_header, about_links and the three about_text views are
            // only checked, not kept in the binding.
            missingId = R.id.about_header;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.about_header) == null) break views;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) break views;
            missingId = R.id.about_links;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.about_links) == null) break views;
            missingId = R.id.badge_instagram;
            ImageView badgeInstagram = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_instagram);
            if (badgeInstagram == null) break views;
            missingId = R.id.badge_playstore;
            ImageView badgePlaystore = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_playstore);
            if (badgePlaystore == null) break views;
            missingId = R.id.themeHolder;
            LinearLayout themeHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.themeHolder);
            if (themeHolder == null) break views;
            missingId = R.id.badge_twitter;
            ImageView badgeTwitter = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_twitter);
            if (badgeTwitter == null) break views;
            missingId = R.id.badge_youtube;
            ImageView badgeYoutube = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_youtube);
            if (badgeYoutube == null) break views;
            missingId = R.id.appLogo;
            ShapeableImageView appLogo = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.appLogo);
            if (appLogo == null) break views;
            missingId = R.id.version;
            TextView version = (TextView) ViewBindings.findChildViewById(view, R.id.version);
            if (version == null) break views;
            missingId = R.id.about_text1;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.about_text1) == null) break views;
            missingId = R.id.about_text2;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.about_text2) == null) break views;
            missingId = R.id.shareApp;
            TextView shareApp = (TextView) ViewBindings.findChildViewById(view, R.id.shareApp);
            if (shareApp == null) break views;
            missingId = R.id.privacyPolicy;
            TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.privacyPolicy);
            if (privacyPolicy == null) break views;
            missingId = R.id.about_text3;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.about_text3) == null) break views;
            missingId = R.id.themeText;
            TextView themeText = (TextView) ViewBindings.findChildViewById(view, R.id.themeText);
            if (themeText == null) break views;

            // The layout's root must be a LinearLayout, since it is cast here and used as the
            // binding root.
            LinearLayout root = (LinearLayout) view;
            binding = new AboutBinding(root, toolbar, badgeInstagram, badgePlaystore, themeHolder, badgeTwitter, badgeYoutube,
                    appLogo, version, shareApp, privacyPolicy, themeText);
            setContentView(root);

            setSupportActionBar(binding.toolbar);

            helper = new AnalyticsTracker(this);

            // The version label is a fixed string, not read from the installed package.
            binding.version.setText("Version 1.3");
            // The integer picks the action inside AboutClickListener. This screen uses 0 for
            // toolbar navigation, 1 for the theme row, 2 for the privacy policy, 3 for sharing,
            // and 4 to 7 for the four badges.
            binding.toolbar.setNavigationOnClickListener(new AboutClickListener(this, 0));

            binding.appLogo.setImageResource(R.drawable.app_logo);

            // Points at app_links.json at the storage root; nothing is fetched until getFile is
            // called below.
            StorageReference linksRef = FirebaseStorage.getInstance().getReference().child("app_links.json");
            File appDir = getFilesDir();
            File linksDir = new File(appDir,"LinksData");

            // Creates files/LinksData on the first run; later runs find it already there and skip
            // mkdirs.
            if(!linksDir.exists()) {
                if(linksDir.mkdirs()) {
                    Log.d("D", "App Links Data Directory created");
                }
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which counts as
            // offline; a network that is still connecting counts as online.
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            File localFile = new File(linksDir, "app_links.json");

            if(isConnected) {
                // getFile writes the download into localFile. Nothing is parsed on this branch:
                // that is left to the listeners, which get the activity and the target file.
                FileDownloadTask downloadTask = linksRef.getFile(localFile);
                downloadTask.addOnSuccessListener(new FileDownloadSuccessListener(this, localFile, 0));

                downloadTask.addOnFailureListener(new FileDownloadFailureListener(this, localFile, 0));
            } else {
                InputStream inputStream;

                // Offline order: the last downloaded copy first, then the bundled links resource.
                // parseLinks closes the stream once its read returns.
                if(localFile.exists()) {
                    Log.d("D", "Sent Previously Downloaded File!!");
                    inputStream = openLinksStream(localFile);
                } else {
                    Log.d("D", "Sent Raw Res File!!");
                    inputStream = getResources().openRawResource(R.raw.links);
                }

                parseLinks(inputStream);
            }

            binding.privacyPolicy.setOnClickListener(new AboutClickListener(this, 2));

            binding.shareApp.setOnClickListener(new AboutClickListener(this, 3));

            binding.badgeTwitter.setOnClickListener(new AboutClickListener(this, 4));

            binding.badgeInstagram.setOnClickListener(new AboutClickListener(this, 5));

            binding.badgePlaystore.setOnClickListener(new AboutClickListener(this, 6));

            binding.badgeYoutube.setOnClickListener(new AboutClickListener(this, 7));

            // Maps the default night mode to an icon and label. -100 (unspecified) and -1 (follow
            // system) show Auto, 1 shows Light and 2 shows Dark. Any other mode leaves the icon id
            // 0 and the label empty.
            int themeId = AppCompatDelegate.getDefaultNightMode();
            String themeName = "";
            int iconResId = 0;

            if (( themeId == -100 ) || ( themeId == -1 )) {
                iconResId = R.drawable.ic_theme_auto;
                themeName = "Auto";
            } else if (themeId == 1) {
                iconResId = R.drawable.ic_theme_light;
                themeName = "Light";
            } else if (themeId == 2) {
                iconResId = R.drawable.ic_theme_dark;
                themeName = "Dark";
            }

            Resources resources = getResources();
            Drawable icon = ResourcesCompat.getDrawable(resources, iconResId, null);

            binding.themeText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            binding.themeText.setText(themeName);

            binding.themeHolder.setOnClickListener(new AboutClickListener(this, 1));
            return;
        }
        // getResourceName returns the full package:type/entry name, so the message identifies
        // exactly which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Reads the stream in a single read call sized by available(), decodes it as UTF-8, and copies
     * the five URL fields from the JSON object in order. On IOException or JSONException the stack
     * trace is printed, and fields not yet assigned keep their previous values. For example, a
     * file without twitterUrl updates privacyUrl and both Instagram fields but leaves twitterUrl
     * and youtubeUrl unchanged.
     */
    public final void parseLinks(InputStream inputStream) {
        try {
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            int bytesRead = inputStream.read(buffer);

            // A short read is only logged; the buffer is decoded as is, with unread bytes left as
            // zero.
            if (bytesRead == -1) {
                Log.d("D", "end of stream reached");
            } else if (bytesRead != size) {
                Log.d("D", "not all bytes were read");
            }

            inputStream.close();

            String jsonString = new String(buffer, StandardCharsets.UTF_8);

            JSONObject jsonObject = new JSONObject(jsonString);

            privacyUrl = jsonObject.getString("privacyUrl");
            instagramSchemeUrl = jsonObject.getString("instagramSchemeUrl");
            instagramPathUrl = jsonObject.getString("instagramPathUrl");
            twitterUrl = jsonObject.getString("twitterUrl");
            youtubeUrl = jsonObject.getString("youtubeUrl");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the bundled links resource when the file cannot be opened, for example if it
     * was removed after the exists check, so the result is never null. The caller is responsible
     * for closing it.
     */
    public final InputStream openLinksStream(File localFile) {
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(localFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            inputStream = getResources().openRawResource(R.raw.links);
        }

        return inputStream;
    }
}
