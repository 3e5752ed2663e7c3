/*
 * Shows a splash layout with a Lottie animation, sets the app-wide night mode from a stored
 * preference, then moves on to MainActivity. onCreate inflates and checks the layout, wraps it in
 * WebViewInitCallback and shows it. It then posts a one-second navigation, guarded by the
 * navigated flag, and starts the animation at double speed with an AnimatorAdapterListener
 * attached. Last, it reads the "theme" preference and applies it.
 */
package com.taldenex.lovlicator.Activities;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.taldenex.lovlicator.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.AnimatorAdapterListener;

import app.ads.util.WebViewInitCallback;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity {

    public WebViewInitCallback binding;
    /**
     * The delayed runnable checks this before navigating; while it is true, the one-second timer
     * does nothing.
     */
    public boolean navigated = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // findChildViewById returns null when the id is not in the inflated tree, so a broken
        // layout fails here with the id's full resource name rather than later on binding.target.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.splashAnimation);
        if (animationView == null) {
            String resourceName = root.getResources().getResourceName(R.id.splashAnimation);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast needs the root of activity_splash to be a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) root;
        binding = new WebViewInitCallback(layout, animationView);
        setContentView(layout);

        // A Handler built without a Looper uses the current thread's looper, here the main thread,
        // so navigation runs on the UI thread after 1000 ms whether or not the animation has
        // finished.
        new Handler().postDelayed(() -> {
            if (!navigated) {
                navigateNext();
            }
        }, 1000);

        ((LottieAnimationView) binding.target).setAnimation(R.raw.modern_dashboard);
        ((LottieAnimationView) binding.target).setSpeed(2);
        ((LottieAnimationView) binding.target).playAnimation();
        ((LottieAnimationView) binding.target).addAnimatorListener(new AnimatorAdapterListener(this, 0));

        SharedPreferences sharedPreferences = getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        String theme = sharedPreferences.getString("theme", "auto");

        // "light" -> 1, "dark" -> 2, anything else -> -1
        int nightMode = -1;
        if (theme.equals("light")) {
            nightMode = 1;
        } else if (theme.equals("dark")) {
            nightMode = 2;
        }
        // These are the AppCompat constants: 1 is MODE_NIGHT_NO, 2 is MODE_NIGHT_YES and -1 is
        // MODE_NIGHT_FOLLOW_SYSTEM, so a stored "dark" gives 2 and the default "auto" gives -1.
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    private void navigateNext() {
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
