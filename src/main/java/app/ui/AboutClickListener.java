/*
 * Handles clicks on the about screen, choosing one action by the kind fixed at construction. Kind
 * 0 closes the activity with its transition, 1 opens the theme picker, 2 opens the privacy URL and
 * 3 shares through ShareHelper. Kinds 4, 5, 6 and any other value log an event and then open a
 * social or store page, trying the installed app first and falling back to a general view intent.
 * The theme picker keeps its Dialog in the activity's dialog field and gives each option a
 * ThemeOptionListener that shares one preferences editor.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.taldenex.lovlicator.Activities.AboutActivity;
import com.taldenex.lovlicator.R;

import databinding.ThemeDialogBinding;

import share.ShareHelper;

import app.ads.util.WebViewInitCallback;

import androidx.appcompat.app.AppCompatDelegate;

public final class AboutClickListener implements View.OnClickListener {

    public final AboutActivity activity;
    /**
     * Values outside 0 to 6 fall through to the YouTube branch.
     */
    public final int kind;

    public AboutClickListener(AboutActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0:
                activity.finishAfterTransition();
                return;
            case 1:
                // The dialog lives on the activity, so a second click while it is showing does
                // nothing instead of stacking a new dialog.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    return;
                }
                View inflate = View.inflate(activity, R.layout.dialog_about_theme, null);
                // id always names the view being looked up, so a failed lookup reports the first
                // missing view. For example, if autoOption is found but darkOption is not, id is
                // R.id.darkOption when the exception is built.
                int id = R.id.autoOption;
                CheckedTextView autoOption = (CheckedTextView) ViewBindings.findChildViewById(inflate, R.id.autoOption);
                if (autoOption != null) {
                    id = R.id.darkOption;
                    CheckedTextView darkOption = (CheckedTextView) ViewBindings.findChildViewById(inflate, R.id.darkOption);
                    if (darkOption != null) {
                        id = R.id.lightOption;
                        CheckedTextView lightOption = (CheckedTextView) ViewBindings.findChildViewById(inflate, R.id.lightOption);
                        if (lightOption != null) {
                            // The root of the layout must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout themePopup = (LinearLayout) inflate;

                            ThemeDialogBinding themeViews = new ThemeDialogBinding(autoOption, darkOption, lightOption);
                            activity.dialog = new Dialog(activity, R.style.CustomDialog);
                            activity.dialog.setContentView(inflate);
                            WebViewInitCallback helper = new WebViewInitCallback(activity);
                            // All options are cleared, then the one matching the default night mode is checked.
                            // Both -1 and -100 mean auto. Any other value leaves no option
                            // checked.
                            autoOption.setChecked(false);
                            lightOption.setChecked(false);
                            darkOption.setChecked(false);
                            int i = AppCompatDelegate.getDefaultNightMode();

                            switch (i) {
                                case -1:
                                case -100:
                                    autoOption.setChecked(true);
                                    break;
                                case 1:
                                    lightOption.setChecked(true);
                                    break;
                                case 2:
                                    darkOption.setChecked(true);
                                    break;
                            }

                            // getWindow() can return null, and the background is set only when a
                            // window exists.
                            if (activity.dialog.getWindow() != null) {
                                activity.dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                            }
                            // The show listener with kind 0 runs the reveal animation once the
                            // dialog is up. The view is hidden before show() so that the reveal
                            // starts from an invisible state.
                            activity.dialog.setOnShowListener(new DialogShowListener(helper, inflate, 0));

                            inflate.setVisibility(View.INVISIBLE);
                            activity.dialog.show();

                            // All three options write through this one editor into the "appTheme"
                            // preferences.
                            SharedPreferences sharedPref = activity.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();

                            // The option codes 0 (auto), 1 (light) and 2 (dark) must match the
                            // kinds that ThemeOptionListener handles.
                            autoOption.setOnClickListener(new ThemeOptionListener(activity, editor, themeViews, 0));
                            lightOption.setOnClickListener(new ThemeOptionListener(activity, editor, themeViews, 1));
                            darkOption.setOnClickListener(new ThemeOptionListener(activity, editor, themeViews, 2));

                            return;
                        }
                    }
                }
                // This is reached only when one of the three lookups returned null. The exception
                // message carries that view's resource name.
                String name = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            case 2:
                // startActivity is not wrapped here, so if no app can view the URL,
                // ActivityNotFoundException propagates.
                Uri uriPolicy = Uri.parse(activity.privacyUrl);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uriPolicy));
                return;
            case 3:
                ShareHelper.share(activity, null);
                return;
            case 4:
                activity.helper.track("Twitter");
                try {
                    // getPackageInfo throws NameNotFoundException when the app is not installed,
                    // which sends the user to the web URL instead. When the app is found, the
                    // intent names its profile activity directly and passes a numeric extra.
                    activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
                    intent.putExtra("example_dev", 342391L);
                    activity.startActivity(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    Uri uriPolicy1 = Uri.parse(activity.twitterUrl);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uriPolicy1));
                }
                return;
            case 5:
                activity.helper.track("Instagram");
                String uri = activity.instagramSchemeUrl;
                String uri1 = activity.instagramPathUrl;
                // This catch takes any Exception, so a failure to start the app intent also falls
                // back to the path URL. A failure in the fallback is not caught.
                try {
                    activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
                    Uri uriPolicy3 = Uri.parse(uri);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uriPolicy3));
                } catch (Exception e) {
                    Uri uriPolicy4 = Uri.parse(uri1);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uriPolicy4));
                }
                return;
            case 6:
                activity.helper.track("Playstore");
                // The intent is first limited to the Play Store package. If that activity is
                // missing, the package is cleared and the same intent is sent again to any
                // handler.
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                intent2.setPackage("com.android.vending");
                try {
                    activity.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    intent2.setPackage(null);
                    activity.startActivity(intent2);
                }
                return;
            default:
                activity.helper.track("Youtube");
                String youtubeUrl = activity.youtubeUrl;
                PackageManager packageManager = activity.getPackageManager();
                try {
                    // Only whether this call throws matters here; the returned info is not used.
                    packageManager.getPackageInfo("com.google.android.youtube", 1);
                    // setPackage makes the YouTube app handle the URL. The fallback below leaves
                    // the handler open.
                    Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                    intent3.setPackage("com.google.android.youtube");
                    activity.startActivity(intent3);
                } catch (PackageManager.NameNotFoundException e) {
                    Uri uriPolicy5 = Uri.parse(youtubeUrl);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uriPolicy5));
                }
        }
    }
}
