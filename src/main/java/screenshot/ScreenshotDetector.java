/*
 * Serves two roles. bind wraps an inflated hint include, keeping its layout, text and icon, while
 * the two-argument constructor makes a detector. start registers a content observer on the images
 * collection, run on the main thread, and keeps in job a CancelableJob whose cancel unregisters it
 * once. Each change runs onPictureAdded, which tells the listener of a screenshot or of a missing
 * permission.
 */
package screenshot;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taldenex.lovlicator.R;

import jobs.CancelableJob;

/**
 * Two parts of the result sheets: the binding of the screenshot-hint include (bind), and the
 * screenshot detector, which watches the picture store while the sheet shows (start; job stops it).
 */
public final class ScreenshotDetector {
    public ViewGroup sectionLayout;
    public TextView sectionText;
    public ImageView sectionIcon;

    public FragmentActivity activity;
    public ScreenshotListener listener;
    public Object job;

    /**
     * Only bind uses this constructor; such instances have no activity or listener, so start must
     * not be called on them.
     */
    private ScreenshotDetector() {
    }

    public ScreenshotDetector(FragmentActivity activity, ScreenshotListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static ScreenshotDetector bind(View view) {
        ScreenshotDetector binding = new ScreenshotDetector();
        binding.sectionLayout = (ViewGroup) view;
        binding.sectionText = view.findViewById(R.id.hintMessage);
        binding.sectionIcon = view.findViewById(R.id.hintIcon);
        return binding;
    }

    public void start() {
        ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                onPictureAdded(uri);
            }
        };
        // Passing true also reports changes to rows below the collection URI, which is where each
        // new picture's own URI falls.
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        job = new CancelableJob(() -> activity.getContentResolver().unregisterContentObserver(observer));
    }

    void onPictureAdded(Uri uri) {
        // From API 33, reading images needs READ_MEDIA_IMAGES in place of the older storage
        // permission.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The permission is checked before the URI, so onScreenshotDeclined fires on each change
        // while the permission is missing, even a change with no URI.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            listener.onScreenshotDeclined();
            return;
        }
        if (uri == null) {
            return;
        }
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()
                    && cursor.getString(0).toLowerCase().contains("screenshot")) {
                listener.onScreenshotTaken();
            }
        }
    }
}
