package com.taldenex.lovlicator.Activities;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import actions.ClickAction;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.O_2;

import com.google.android.gms.internal.ads.vI;

import androidx.appcompat.app.AppCompatActivity;

import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.models.Shape;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Full-screen ad page with a close button and a confetti view.
 */
public class ShowAdActivity extends AppCompatActivity {

    public vI binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558430, null, false);
        int missingId;
        // Looks up the required views; a missing one ends in the exception below
        views: {
            missingId = 2131361866;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131361866);
            if (adContainer == null) break views;
            missingId = 2131361918;
            ImageView closeAd = (ImageView) ViewBindings.findChildViewById(view, 2131361918);
            if (closeAd == null) break views;
            missingId = 2131362117;
            // The KonfettiView and both TextViews are only checked for presence; none of them is
            // stored in binding.
            if ((KonfettiView) ViewBindings.findChildViewById(view, 2131362117) == null) break views;
            missingId = 2131362477;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362477) == null) break views;
            missingId = 2131362478;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362478) == null) break views;

            RelativeLayout root = (RelativeLayout) view;
            // Only the ad container (v) and the close button (w) are kept in binding.
            vI newBinding = new vI();
            newBinding.v = adContainer;
            newBinding.w = closeAd;
            binding = newBinding;
            setContentView(root);

            int primaryColor = getResources().getColor(2131099774);
            int secondaryColor = getResources().getColor(2131099772);
            int tertiaryColor = getResources().getColor(2131099766);
            int FceEecolor = getResources().getColor(2131099762);
            int blackColor = getResources().getColor(2131100448);

            ((ImageView) binding.w).setOnClickListener(new ClickAction(this, 4));

            O_2 callback = new O_2(this);
            // The callback is tied to this activity's lifecycle, so the dispatcher drops it when
            // the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, callback);

            Drawable imageDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131230964);
            if (imageDrawable == null) {
                Intrinsics.checkNotNull(null, "image");
                throw null;
            }
            Party party = new PartyFactory(new Emitter(100L, TimeUnit.MILLISECONDS).max(100))
                    .shapes(new Shape.DrawableShape(imageDrawable, true))
                    .colors(Arrays.asList(primaryColor, secondaryColor, tertiaryColor, FceEecolor, blackColor))
                    .spread(360).position(0.5, 0.3).build();
            ((KonfettiView) findViewById(2131362117)).start(party);
            return;
        }
        // missingId holds the id of the first required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
