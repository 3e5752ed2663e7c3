/*
 * Receives the picture picked for the user photo and hands it to the crop activity. The activity
 * is started from the fragment with request code 100, so the crop result returns to that fragment.
 */
package callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.taldenex.lovlicator.Activities.UCropperActivity;

import app.home.sheet.ListsFragment;

/** A picture picked for the user photo goes on to the crop screen (request 100). */
public final class ActivityResultHandler implements ActivityResultCallback<Uri> {
    public final ListsFragment fragment;
    public final int kind;

    public ActivityResultHandler(ListsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null Uri, given when nothing was picked, starts no crop screen.
        if (uri != null) {
            Intent intent = new Intent(fragment.requireContext(), UCropperActivity.class);
            intent.putExtra("SendImageData", uri.toString());
            fragment.startActivityForResult(intent, 100);
        }
    }
}
