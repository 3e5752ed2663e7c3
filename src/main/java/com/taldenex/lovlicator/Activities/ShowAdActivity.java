/*
 * Shows a full-screen ad page. It checks the layout's required views, keeps the ad container and
 * the close button in a binding, and hands the close button to ClickAction and back presses to
 * CloseOnBack. On creation it also fires a one-off burst of heart-shaped confetti tinted with five
 * app colours.
 */
package com.taldenex.lovlicator.Activities;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import actions.ClickAction;
import actions.CloseOnBack;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldenex.lovlicator.R;

import databinding.ShowAdBinding;

import androidx.appcompat.app.AppCompatActivity;

import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.models.Shape;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class ShowAdActivity extends AppCompatActivity {

    public ShowAdBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_show_ad, null, false);
        int missingId;
        // Looks up the required views; a missing one ends in the exception below
        views: {
            // missingId names the first absent view in the exception below. konfettiView, ad_title
            // and ad_subtitle are only checked here, not stored.
            missingId = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer == null) break views;
            missingId = R.id.closeAd;
            ImageView closeAd = (ImageView) ViewBindings.findChildViewById(view, R.id.closeAd);
            if (closeAd == null) break views;
            missingId = R.id.konfettiView;
            if ((KonfettiView) ViewBindings.findChildViewById(view, R.id.konfettiView) == null) break views;
            missingId = R.id.ad_title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.ad_title) == null) break views;
            missingId = R.id.ad_subtitle;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.ad_subtitle) == null) break views;

            RelativeLayout root = (RelativeLayout) view;
            // Only the ad container and the close button are kept in binding.
            ShowAdBinding newBinding = new ShowAdBinding();
            newBinding.adContainer = adContainer;
            newBinding.closeAd = closeAd;
            binding = newBinding;
            setContentView(root);

            // These five colours form the confetti palette below.
            int lovesColor = getResources().getColor(R.color.Loves);
            int likesColor = getResources().getColor(R.color.Likes);
            int hatesColor = getResources().getColor(R.color.Hates);
            int friendsColor = getResources().getColor(R.color.Friends);
            int blackColor = getResources().getColor(R.color.black);

            binding.closeAd.setOnClickListener(new ClickAction(this, 4));

            CloseOnBack callback = new CloseOnBack(this);
            // Registered with this activity as the lifecycle owner, so the dispatcher drops the
            // callback when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, callback);

            Drawable imageDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.confetti_heart);
            if (imageDrawable == null) {
                // checkNotNull with a null value throws a NullPointerException whose message
                // mentions image, so the throw after it is not reached.
                Intrinsics.checkNotNull(null, "image");
                throw null;
            }
            // Emits up to 100 particles over 100 ms from 50% across and 30% down the view,
            // spreading over all 360 degrees. The heart drawable is tinted with the palette
            // colours. The KonfettiView is looked up again by id because the binding does not hold
            // it.
            Party party = new PartyFactory(new Emitter(100L, TimeUnit.MILLISECONDS).max(100))
                    .shapes(new Shape.DrawableShape(imageDrawable, true))
                    .colors(Arrays.asList(lovesColor, likesColor, hatesColor, friendsColor, blackColor))
                    .spread(360).position(0.5, 0.3).build();
            ((KonfettiView) findViewById(R.id.konfettiView)).start(party);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
