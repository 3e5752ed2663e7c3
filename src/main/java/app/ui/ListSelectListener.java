/*
 * Handles clicks in two unrelated modes that share five untyped fields. Kind 0 is the confirm
 * button of the update dialog: it starts the close reveal and then starts the update flow. Any
 * other kind is a row click in a list picker. It moves the check mark and bold style from the
 * adapter's previous selection to the clicked row, logs a List_Select event, shows the list name
 * and image in the ListsFragment, and stores the row's items. It then closes the loading dialog
 * and posts a DelayedAction 100 ms later.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.R;

import appupdate.AppUpdateFlow;
import appupdate.AppUpdateInfo;

import tasks.DelayedAction;

import app.ads.util.WebViewInitCallback;

import app.home.sheet.ListsFragment;

import listeners.ItemSelectListener;

import adapters.ItemListAdapter;

import adapters.ListRowHolder;

import analytics.AnalyticsTracker;

import java.io.File;
import java.util.List;

import com.squareup.picasso.Picasso;

import com.squareup.picasso.RequestCreator;

/**
 * Field meaning depends on kind. For kind 0: MainActivity, WebViewInitCallback, content view,
 * Dialog, AppUpdateInfo. For other kinds: ItemListAdapter, ListRowHolder, list name, image file name, list
 * of strings.
 */
public final class ListSelectListener implements View.OnClickListener {

    /**
     * A field that does not match its kind fails only at the cast in onClick.
     */
    public final Object owner, helper, value, extra, result;
    public final int kind;

    public ListSelectListener(Object owner, Object helper, Object value, Object extra, Object result, int kind) {

        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
        this.value = value;
        this.extra = extra;
        this.result = result;
    }

    @Override
    public void onClick(View v) {

        final Object extra = this.extra;
        final Object result = this.result;
        final Object value = this.value;
        final Object thisObj = this.helper;
        final Object parent = this.owner;

        switch (kind) {
            case 0:
                final AppUpdateInfo resultData = (AppUpdateInfo) result;

                MainActivity activity = (MainActivity) parent;
                activity.getClass();
                // The close animation starts before the update flow starts. A SendIntentException is
                // rethrown unchecked.
                Dialog dialog2 = (Dialog) extra;
                ((WebViewInitCallback) thisObj).animateCircularReveal((View) value, 1, false, dialog2);
                try {

                    // If the activity's consentInformation is null, this throws
                    // NullPointerException after the close animation has already started.
                    activity.consentInformation.getClass();
                    AppUpdateFlow.startUpdateFlowForResult(resultData, activity);
                    return;

                } catch (IntentSender.SendIntentException e) {

                    throw new RuntimeException(e);
                }

            default:
                ItemListAdapter adapter = (ItemListAdapter) parent;
                ItemSelectListener listener = adapter.listener;

                // With no listener, the click is ignored and the selection stays unchanged.
                if (listener != null) {
                    CheckedTextView selected = adapter.selected;
                    ListRowHolder holder = (ListRowHolder) thisObj;
                    // The old row is unchecked and set to style 0 (normal). The clicked row is
                    // then checked, set to style 1 (bold) and kept as the selection.
                    if (selected != null) {
                        (adapter.selected).setChecked(false);
                        (adapter.selected).setTypeface(holder.typeface, 0);
                    }

                    // The same holder typeface is used for both the old row and the new row.
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setTypeface(holder.typeface, 1);
                    adapter.selected = holder.checkBox;
                    adapter.selectedName = (String) value;

                    ListsFragment fragment = (ListsFragment) listener.fragment;
                    String listName = (String) value;

                    AnalyticsTracker tracker = fragment.analyticsHelper;
                    Bundle bundle = new Bundle();
                    bundle.putString("list_name", listName);
                    // The locked_list value is always the string "false" on this path.
                    bundle.putString("locked_list", "false");
                    ((FirebaseAnalytics) tracker.analytics).logEvent("List_Select", bundle);

                    fragment.binding.listButton.setBackgroundResource(R.drawable.bg_r25_stroke_inner_unselected);
                    fragment.binding.listName.setText(listName);

                    // uiMode is masked down to its night bits. Night yes gives white text and
                    // night no gives black. Undefined keeps the current colour.
                    int nightModeType = fragment.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    switch (nightModeType) {
                        case Configuration.UI_MODE_NIGHT_NO:
                            fragment.binding.listName.setTextColor(Color.BLACK);
                            break;
                        case Configuration.UI_MODE_NIGHT_YES:
                            fragment.binding.listName.setTextColor(Color.WHITE);
                            break;
                        case Configuration.UI_MODE_NIGHT_UNDEFINED:
                            break;
                    }
                    fragment.binding.listName.setTypeface(fragment.defaultTypeface, Typeface.NORMAL);

                    Context context = fragment.requireContext();
                    // The image is looked for at itemImages/<extra> under the app's files
                    // directory. When that file is missing, Picasso is skipped and the placeholder
                    // is set directly.
                    File localFile = new File(context.getFilesDir(), "itemImages");
                    String imageUrl1 = (String) extra;
                    localFile = new File(localFile, imageUrl1);
                    if (!localFile.exists()) {
                        Log.e("D", "Local file not found for URL: " + imageUrl1);
                        localFile = null;
                    }

                    if (localFile != null) {
                        RequestCreator request = Picasso.get().load(localFile);
                        // The placeholder drawable shows while loading and on error.
                        request.placeholder(R.drawable.cat_placeholder).error(R.drawable.cat_placeholder)
                                .into(fragment.binding.image);
                    } else {
                        fragment.binding.image.setImageResource(R.drawable.cat_placeholder);
                    }

                    // This is an unchecked cast, and the list is stored as given.
                    fragment.items = (List<String>) result;
                    // The loading dialog is closed only when one exists, animating the listener's
                    // view.
                    if (fragment.loadingDialog != null)
                        fragment.loaderHelper.animateCircularReveal((View) listener.view, 1, false, fragment.loadingDialog);

                    // A Handler made with no looper posts to the looper of the thread it is
                    // created on. A click runs on the UI thread, so DelayedAction with code 16
                    // runs there 100 ms later.
                    new Handler().postDelayed(new DelayedAction(fragment, 16), 100);
                }
        }
    }
}
