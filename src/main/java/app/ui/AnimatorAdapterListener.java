/*
 * Reacts to animation events for one of two targets chosen by kind. With kind 0 the target is a
 * SplashScreen: start sets navigated, and end opens MainActivity and finishes the splash. With any
 * other kind the target is a RelationFragment: each repeat swaps the two name inputs, end restores
 * focusable-in-touch-mode on both containers, and cancel also puts their translationY back to 0.
 */
package app.ui;

import android.animation.Animator;
import android.content.Intent;

import databinding.RelationBinding;
import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.Activities.SplashScreen;

import app.home.sheet.RelationFragment;

public final class AnimatorAdapterListener implements Animator.AnimatorListener {

    public final int kind;

    /**
     * This must be a SplashScreen for kind 0 and a RelationFragment otherwise, or the casts below
     * throw.
     */
    public final Object target;

    public AnimatorAdapterListener(Object t, int kind) {

        this.kind = kind;

        this.target = t;
    }

    private void ignoreStart(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                return;
            default:
                RelationFragment fragment = (RelationFragment)target;

                // Only cancel resets translation to 0; onAnimationEnd leaves translation as it is
                // and only restores focus.
                fragment.binding.firstNameContainer.setTranslationY(0);
                fragment.binding.secondNameContainer.setTranslationY(0);

                fragment.binding.firstNameContainer.setFocusableInTouchMode(true);
                fragment.binding.secondNameContainer.setFocusableInTouchMode(true);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                SplashScreen splashScreen = (SplashScreen)target;
                // finish() runs after the start call, so the splash screen leaves the back stack.
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                splashScreen.finish();
                return;
            default:
                RelationFragment fragment = (RelationFragment)target;

                fragment.binding.firstNameContainer.setFocusableInTouchMode(true);
                fragment.binding.secondNameContainer.setFocusableInTouchMode(true);
        }
    }

    private void ignoreEnd(Animator animator) {

    }

    private void ignoreResume(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

        switch (kind) {
            case 0:
                return;
            default:
                RelationFragment fragment = (RelationFragment)target;
                // Swap the texts of the two input fields
                String firstText = fragment.binding.firstNameInput.getText().toString();
                RelationBinding binding = fragment.binding;
                binding.firstNameInput.setText(binding.secondNameInput.getText().toString());
                fragment.binding.secondNameInput.setText(firstText);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                SplashScreen splashScreen = (SplashScreen)target;
                // The flag is set when the animation starts, before onAnimationEnd navigates.
                splashScreen.navigated = true;
                return;
            default:
                return;
        }
    }
}
