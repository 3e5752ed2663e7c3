/*
 * Handles taps in the result sheet, and the action code picks what a tap does. Code 0 closes the
 * sheet. Codes 1 to 3 share the result image to one app package. Code 4 saves the image to the
 * device gallery. Code 5 and any other code open a general share. Every share or save path first
 * logs an analytics event and calls setData with the trimmed first name, second name and relation,
 * and only then shares or saves. The share helper's state therefore always reflects the sheet's
 * current values.
 */
package app.home.sheet;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.Objects;

import app.message.MessageUtils;
import app.ui2.ShareImageHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final HomeBottomSheet fragment;

    public ShareClickListener(HomeBottomSheet sheet, int action) {
        this.action = action;
        fragment = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The same listener class is attached with different codes. An unknown code falls through
        // to the general share path, just as 5 does.
        switch (action) {
            case 0: {
                this.fragment.dismiss();
                break;
            }
            case 1:
                HomeBottomSheet fragment = this.fragment;
                fragment.analytics.logEvent("MainShareImage", "WhatsApp");
                // setData must run before shareToPackage so the bitmap is built from the current
                // names and relation.
                fragment.imageLoader.setData(fragment.firstName.trim(), fragment.secondName.trim(), fragment.relation.trim());
                fragment.imageLoader.shareToPackage("com.whatsapp");
                break;

            case 2:
                HomeBottomSheet fragment1 = this.fragment;
                fragment1.analytics.logEvent("MainShareImage", "Instagram");
                fragment1.imageLoader.setData(fragment1.firstName.trim(), fragment1.secondName.trim(), fragment1.relation.trim());
                fragment1.imageLoader.shareToPackage("com.instagram.android");
                break;

            case 3:
                HomeBottomSheet fragment2 = this.fragment;
                fragment2.analytics.logEvent("MainShareImage", "Snapchat");
                fragment2.imageLoader.setData(fragment2.firstName.trim(), fragment2.secondName.trim(), fragment2.relation.trim());
                fragment2.imageLoader.shareToPackage("com.snapchat.android");
                break;

            case 4:
                // Gallery logic
                HomeBottomSheet fragment3 = this.fragment;
                fragment3.analytics.logEvent("MainShareImage", "Gallery");
                fragment3.imageLoader.setData(
                        fragment3.firstName.trim(),
                        fragment3.secondName.trim(),
                        fragment3.relation.trim()
                );

                ShareImageHelper helper = fragment3.imageLoader;
                // helper.activity is cast to FragmentActivity for the success and error messages
                // below. A plain Context there would throw ClassCastException, including inside
                // the catch block.
                Context context = helper.activity;

                // The save is refused when either name on the helper is empty after setData. Toast
                // duration 0 is Toast.LENGTH_SHORT.
                if (helper.textPrimary.isEmpty() || helper.textSecondary.isEmpty()) {
                    Toast.makeText(context, "Empty Fields", 0).show();
                } else {
                    Bitmap bitmap = helper.createShareBitmap();
                    // Both names drop every character that is not an ASCII letter or digit, but
                    // the middle part is only trimmed. For example, " Anna-Marie ", "Friend" and
                    // "Bob!" give AnnaMarie_Friend_Bob.png.
                    String fileName =
                            helper.textPrimary.trim().replaceAll("[^a-zA-Z\\d]", "") + "_" + helper.textTertiary.trim() + "_" + helper.textSecondary.trim().replaceAll("[^a-zA-Z\\d]", "") + ".png";

                    try {
                        // From API 29 (Q) the image goes through MediaStore into
                        // Pictures/Lovlicator. Older releases use insertImage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Android 10+ (Scoped Storage)
                            ContentResolver resolver = context.getContentResolver();
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Lovlicator");
                            // insert can return null. requireNonNull turns that into an exception,
                            // which the catch below reports as a save error.
                            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            Objects.requireNonNull(uri);
                            OutputStream fos = resolver.openOutputStream(uri);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                            Objects.requireNonNull(fos);
                            fos.close();
                            MessageUtils.showSuccess((FragmentActivity) context);
                            Log.d("D", "Image Saved With Version Code ABOVE > 29");
                        } else {
                            // Android 9 and below (Fallback)
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, "Image from Lovlicator");
                            MessageUtils.showSuccess((FragmentActivity) context);
                            Log.d("D", "Image Saved With Version Code BELOW < 29");
                        }
                    } catch (Exception e) {
                        // Any failure on either path, including a null Uri or stream, shows one
                        // generic error and leaves the app running.
                        MessageUtils.showError((FragmentActivity) context, "Error Saving Image");
                    }

                }
                break;

            case 5:
                HomeBottomSheet fragment4 = this.fragment;
                fragment4.analytics.logEvent("MainShareImage", "OtherApps");
                fragment4.imageLoader.setData(fragment4.firstName.trim(), fragment4.secondName.trim(), fragment4.relation.trim());
                fragment4.imageLoader.shareResult();
                break;

            default:
                HomeBottomSheet fragment5 = this.fragment;
                fragment5.analytics.logEvent("MainShareImage", "OtherApps");
                fragment5.imageLoader.setData(fragment5.firstName.trim(), fragment5.secondName.trim(), fragment5.relation.trim());
                fragment5.imageLoader.shareResult();
                break;

        }
    }
}
