/*
 * Crops an image, whose URI arrives as a string in the "SendImageData" extra, with the uCrop
 * library and hands the cropped file's URI back to the caller. onCreate picks a fresh output file
 * in the cache directory, configures uCrop and launches it for a result. onActivityResult receives
 * that result, puts the output URI in the "CROP" extra under result code 101 and always finishes.
 */
package com.taldenex.lovlicator.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.taldenex.lovlicator.R;
import com.yalantis.ucrop.UCrop;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.UUID;

public class UCropperActivity extends AppCompatActivity {

    public Uri sourceUri;
    public String outputFileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cropper);

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // The extra is read only when the intent carries extras.
            sourceUri = Uri.parse(intent.getStringExtra("SendImageData"));
        }

        // A random UUID name means each crop writes a new cache file instead of overwriting an
        // earlier one.
        outputFileName = UUID.randomUUID().toString() + ".jpg";

        // Configure uCrop options
        UCrop.Options options = new UCrop.Options();
        // JPEG quality on a 0 to 100 scale.
        options.setCompressionQuality(70);
        options.setToolbarTitle("CROP");
        options.setHideBottomControls(true);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.TRANSPARENT);
        options.setToolbarWidgetColor(Color.WHITE);

        // The 1:2 width-to-height ratio matches the 128x256 maximum size. start launches uCrop
        // with request code UCrop.REQUEST_CROP, which onActivityResult checks.
        UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), outputFileName)))
                .withOptions(options)
                .withAspectRatio(1f, 2f)
                .withMaxResultSize(128, 256)
                .start(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop skips setResult, so the caller gets the default
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            Intent intent = new Intent();
            intent.putExtra("CROP", "" + resultUri);
            // The result code is 101, not RESULT_OK, so callers must test for 101.
            setResult(101, intent);
        }
        finish();
    }
}
