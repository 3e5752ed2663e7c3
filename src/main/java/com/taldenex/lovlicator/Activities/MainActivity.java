/*
 * Sets up the main screen: it binds the required views, starts ads initialization at most once
 * across callers, fills the ViewPager2 with MainPagerAdapter, and wires the tab controls to
 * MainTabListener. Consent information is requested in onCreate and again on every onResume
 * through the stored consentInformation. A pulsing new badge is shown until hideNewBadge records
 * its dismissal in shared preferences; after that, later launches hide it at once.
 */
package com.taldenex.lovlicator.Activities;

import components.ConsentController;

import consent.ActivityHelper;
import consent.ConsentRequestConfig;
import consent.IntentLauncher;

import providers.InstanceProvider;

import callbacks.InitializationListener;

import androidx.viewbinding.ViewBindings;

import com.taldenex.lovlicator.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.Ym;
import com.google.android.gms.internal.ads.k8;
import com.google.android.gms.internal.ads.vk;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import shared.AdsConfig;
import shared.AdsInitTask;
import shared.AdsSettingsManager;
import shared.MainBinding;

import adsutil.AdExecutors;
import app.ads.util.AdsLog;

import adapters.MainPagerAdapter;

import pager.PageChangeListener;

import app.ui.MainResultListener;
import app.ui.MainTabListener;

public class MainActivity extends AppCompatActivity {

    public MainBinding binding;

    /**
     * Null until requestConsentInfoUpdate runs near the end of onCreate; onResume skips its
     * refresh while it is null.
     */
    public IntentLauncher consentInformation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId;
        // Looks up the required views; a missing one ends in the exception below
        views: {
            // missingId tracks the current lookup, so the exception names the first absent view.
            // main_tabs, main_toolbar, main_header and main_title are only checked, not stored in
            // the binding.
            missingId = R.id.tabLovlicator;
            ImageView tabLovlicator = (ImageView) ViewBindings.findChildViewById(view, R.id.tabLovlicator);
            if (tabLovlicator == null) break views;
            missingId = R.id.main_tabs;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.main_tabs) == null) break views;
            missingId = R.id.btnStars;
            ToggleButton btnStars = (ToggleButton) ViewBindings.findChildViewById(view, R.id.btnStars);
            if (btnStars == null) break views;
            missingId = R.id.btnLovlicators;
            ToggleButton btnLovlicators = (ToggleButton) ViewBindings.findChildViewById(view, R.id.btnLovlicators);
            if (btnLovlicators == null) break views;
            missingId = R.id.isNewBadge;
            ImageView isNewBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.isNewBadge);
            if (isNewBadge == null) break views;
            missingId = R.id.main_toolbar;
            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.main_toolbar) == null) break views;
            missingId = R.id.main_header;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.main_header) == null) break views;
            missingId = R.id.main_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.main_title) == null) break views;
            missingId = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
            if (pager == null) break views;

            LinearLayout root = (LinearLayout) view;
            binding = new MainBinding(root, tabLovlicator, btnStars, btnLovlicators, isNewBadge, pager);
            setContentView(root);

            InitializationListener initializationListener = new InitializationListener();
            // Only the first caller starts the ads initialization; later ones just queue their listener
            AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
            boolean startInitialization = false;
            // Three states under lock. While initializing, the listener is queued. Before any
            // initialization, this caller marks it started, queues its listener and goes on to
            // start it. Once initialized, only getStatus is called and the listener is not queued.
            synchronized (settingsManager.lock) {
                if (settingsManager.initializing) {
                    settingsManager.listeners.add(initializationListener);
                } else if (!settingsManager.initialized) {
                    settingsManager.initializing = true;
                    settingsManager.listeners.add(initializationListener);
                    startInitialization = true;
                } else {
                    settingsManager.getStatus();
                }
            }
            // The start itself runs outside lock but under initLock, so other callers can still
            // queue listeners while the client is being created.
            if (startInitialization) {
                synchronized (settingsManager.initLock) {
                    try {
                        settingsManager.createClient(this);
                        settingsManager.client.setInitCallback(new Ym(settingsManager, 1));
                        settingsManager.client.setAdapterCreator(new Qa());
                    } catch (RemoteException e) {
                        AdsLog.logErrorWithThrowable("MobileAdsSettingManager initialization failed", e);
                    }
                    K7.a(this);
                    // The thread is picked from k8.a and k8.b, each combined with the K7.Ka flag.
                    // The first pair hands the work to backgroundExecutor and the second to
                    // secondaryExecutor; otherwise initialize runs here, on the thread running
                    // onCreate.
                    if ((Boolean) k8.a.s() && (Boolean) AdsConfig.instance.flags.a(K7.Ka)) {
                        AdsLog.logInfo("Initializing on bg thread");
                        AdExecutors.backgroundExecutor.execute(new vk(settingsManager, 23, this));
                    } else if ((Boolean) k8.b.s() && (Boolean) AdsConfig.instance.flags.a(K7.Ka)) {
                        AdExecutors.secondaryExecutor.execute(new AdsInitTask(settingsManager, 0, this));
                    } else {
                        AdsLog.logInfo("Initializing on calling thread");
                        settingsManager.initialize(this);
                    }
                }
            }

            ActivityHelper.setUp(this);
            ActivityHelper.register(this);

            FragmentManager fm = getSupportFragmentManager();
            Lifecycle lifecycle = getLifecycle();

            binding.pager.setAdapter(new MainPagerAdapter(fm,lifecycle));

            ViewPager2 viewPager = binding.pager;
            PageChangeListener pageChangeListener = new PageChangeListener(this, 2);
            viewPager.registerOnPageChangeCallback(pageChangeListener);

            // The integer selects which action MainTabListener runs: 0 for the logo tab, 1 for the
            // Lovlicators toggle, 2 for the Stars toggle.
            binding.tabLovlicator.setOnClickListener(new MainTabListener(this, 0));
            binding.btnLovlicators.setOnClickListener(new MainTabListener(this, 1));
            binding.btnStars.setOnClickListener(new MainTabListener(this, 2));

            requestConsentInfoUpdate();

            // Mode 0 is MODE_PRIVATE. newText stays false until hideNewBadge stores true, so the
            // badge pulses on every launch before that.
            SharedPreferences lockedSharedPref = getSharedPreferences("NewTextLockedState", 0);

            if(lockedSharedPref.getBoolean("newText", false)) {
                hideNewBadge();
            } else {
                binding.isNewBadge.clearAnimation();
                // Scales from 100% to 115% around the badge centre over 400 ms, then reverses,
                // repeating forever, so one full pulse takes 800 ms.
                Animation scaleAnimation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(400);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                binding.isNewBadge.startAnimation(scaleAnimation);
            }

            binding.pager.setUserInputEnabled(true);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        if(consentInformation == null) {
            return;
        }

        // Code 1 selects the resume handling in MainResultListener, as distinct from code 0 used
        // for the first request in onCreate.
        consentInformation.requestUpdate().addOnSuccessListener(new MainResultListener(this, 1));
    }

    public final void requestConsentInfoUpdate() {
        ConsentController consentInformationProvider;
        // The shared consent component is created once and reused
        synchronized (ActivityHelper.class) {
            if (ActivityHelper.instance == null) {
                Context applicationContext = getApplicationContext();
                // The controller lives in a static field, so the application context is passed
                // when available and the activity is used only if that is null.
                ConsentRequestConfig config = new ConsentRequestConfig(applicationContext == null ? this : applicationContext, false);
                ActivityHelper.instance = new ConsentController(config);
            }
            consentInformationProvider = ActivityHelper.instance;
        }
        // The launcher is fetched from the shared controller's provider on every call and kept in
        // consentInformation for onResume.
        consentInformation = (IntentLauncher) ((InstanceProvider) consentInformationProvider.informationProvider).provide();
        consentInformation.requestUpdate().addOnSuccessListener(new MainResultListener(this, 0));
    }

    /**
     * Clears the animation before hiding the badge, then stores newText as true. apply writes the
     * preference in the background, so onCreate takes the hide branch on later launches.
     */
    public final void hideNewBadge() {
        binding.isNewBadge.clearAnimation();
        binding.isNewBadge.setVisibility(View.GONE);
        SharedPreferences lockedSharedPref = getSharedPreferences("NewTextLockedState", 0);
        SharedPreferences.Editor editor = lockedSharedPref.edit();
        editor.putBoolean("newText", true);
        editor.apply();
    }
}
