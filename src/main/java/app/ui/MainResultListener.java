/*
 * In kind 0, when an update is available and allowed, builds the remove-limitation dialog and
 * checks each required child view. It wires cancel to ActionClickListener and confirm to
 * ListSelectListener kind 0, so confirm both closes the dialog and starts the update flow. One
 * WebViewInitCallback drives both the opening reveal, through DialogShowListener, and the closing
 * reveal. Kind 1 starts the update flow again with the given AppUpdateInfo, and other kinds pass
 * the result on unchanged.
 */
package app.ui;

import appupdate.AppUpdateFlow;
import appupdate.AppUpdateInfo;
import appupdate.AppUpdateOptions;

import android.app.Dialog;
import android.content.IntentSender;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.R;

import app.ads.util.WebViewInitCallback;

/**
 * Success callback with three modes. Kind 0 may offer the remove-limitation dialog. Kind 1 acts on
 * an AppUpdateInfo whose updateAvailability is 3. Any other kind passes the result to the target's onSuccess().
 */
public final class MainResultListener implements OnSuccessListener {

    /**
     * Holds a MainActivity for kinds 0 and 1, or another OnSuccessListener for any other kind.
     */
    public final Object activity;
    public final int kind;

    public MainResultListener(Object context, int i) {

        this.kind = i;
        activity = context;
    }

    @Override
    public void onSuccess(Object t) {

        final Object result = t;
        final Object thisObj = this.activity;

        switch (kind) {
            case 0:
                AppUpdateInfo resultData = (AppUpdateInfo) result;

                MainActivity activity = (MainActivity) thisObj;
                activity.getClass();

                // The dialog is shown only when an update is available and allowed. Any other
                // result does nothing.
                if (resultData.updateAvailability == 2 && resultData.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions())) {

                    WebViewInitCallback helper = new WebViewInitCallback(activity);

                    View inflate = View.inflate(activity, R.layout.dialog_remove_limitation, null);
                    Dialog loadingDialog = new Dialog(activity, R.style.CustomDialog);
                    loadingDialog.setContentView(inflate);
                    // Touching outside does not dismiss the dialog, so it can only be closed
                    // through its buttons.
                    loadingDialog.setCanceledOnTouchOutside(false);

                    // id tracks the view being looked up, so the exception names the first missing
                    // one. The six views are checked in order: cancel, confirm, congrats, end,
                    // sub, title. If congrats is missing, the message names R.id.congrats.
                    int id = R.id.cancel;
                    TextView cancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel);
                    if (cancel != null) {
                        id = R.id.confirm;
                        TextView confirm = (TextView) ViewBindings.findChildViewById(inflate, R.id.confirm);
                        if (confirm != null) {
                            id = R.id.congrats;
                            LottieAnimationView congrats = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.congrats);
                            if (congrats != null) {
                                id = R.id.end;
                                TextView end = (TextView) ViewBindings.findChildViewById(inflate, R.id.end);
                                if (end != null) {
                                    id = R.id.sub;
                                    TextView sub = (TextView) ViewBindings.findChildViewById(inflate, R.id.sub);
                                    if (sub != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                        if (title != null) {
                                            // The layout root must be a LinearLayout, or this cast
                                            // throws.
                                            LinearLayout dialog = (LinearLayout) inflate;
                                            loadingDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                                            // Kind 1 makes the reveal run with mode 1 when the
                                            // dialog appears.
                                            loadingDialog.setOnShowListener(new DialogShowListener(helper, inflate, 1));

                                            // The view is hidden before show() so that the reveal
                                            // starts from an invisible state.
                                            inflate.setVisibility(View.INVISIBLE);
                                            loadingDialog.show();

                                            // Both buttons close the dialog with the reveal.
                                            // Confirm also starts the update flow through
                                            // ListSelectListener kind 0.
                                            cancel.setOnClickListener(new ActionClickListener(helper, inflate, loadingDialog));
                                            confirm.setOnClickListener(new ListSelectListener(activity, helper, inflate, loadingDialog, resultData, 0));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when one of the nested lookups returned null.
                    String name = inflate.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
                // This return is also reached when the update condition fails.
                return;
            case 1:
                AppUpdateInfo resultData1 = (AppUpdateInfo) result;

                MainActivity activity1 = (MainActivity) thisObj;
                activity1.getClass();
                // Only an update in progress (3) is acted on. Every other value is ignored.
                if (resultData1.updateAvailability == 3) {
                    try {
                        // The discarded getClass() call throws NullPointerException if
                        // consentInformation is null.
                        activity1.consentInformation.getClass();
                        AppUpdateFlow.startUpdateFlowForResult(resultData1, activity1);
                    } catch (IntentSender.SendIntentException e) {
                        // The checked SendIntentException is wrapped in a RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
                return;
            default:
                // In this mode the target must be an OnSuccessListener, or the cast throws.
                OnSuccessListener handler = (OnSuccessListener) thisObj;
                handler.onSuccess(result);
        }
    }
}
