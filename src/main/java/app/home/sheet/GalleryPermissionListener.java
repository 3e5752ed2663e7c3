/*
 * Reacts to the outcome of a single Dexter permission request made on behalf of a ListsFragment. A
 * grant launches the fragment's image picker, a denial shows a "Provide Permission" message on the
 * fragment's activity, and a rationale prompt lets the request go on without extra UI. The mode
 * passed at construction is kept, but every branch acts the same for any value.
 */
package app.home.sheet;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.message.MessageUtils;

/**
 * Listener that handles the results of gallery-permission requests.
 */
public final class GalleryPermissionListener implements PermissionListener {
    public final int mode;

    public GalleryPermissionListener(ListsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final ListsFragment fragment;

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        switch (this.mode) {
            case 0:
                // Permission granted – open the image picker
                this.fragment.imagePicker.launch("image/*");
                break;
            default:
                this.fragment.imagePicker.launch("image/*");
                break;
        }
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse deniedResponse) {
        switch (this.mode) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the denial arrives.
                MessageUtils.showMessage(this.fragment.requireActivity(), "Provide Permission");
                break;
            default:
                MessageUtils.showMessage(this.fragment.requireActivity(), "Provide Permission");
                break;
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continue the permission flow without showing additional UI
        switch (this.mode) {
            case 0:
                // Dexter waits until the token is continued or cancelled, so this call is what
                // lets the grant or denial callback follow.
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }
}
