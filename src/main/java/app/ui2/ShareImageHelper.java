/*
 * Renders a result card for three strings into a bitmap and shares it. setData must run before
 * shareResult, shareToPackage or createShareBitmap, since all of them read the three text fields
 * and a null there throws. Each share draws the bitmap from an inflated layout, writes it as a PNG
 * in the cache directory, and turns the file into a content Uri through FileProvider. It then
 * sends the image with a random caption followed by the static share text. shareResult opens a
 * chooser, while shareToPackage targets one app and shows a toast if it is missing.
 */
package app.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.iambedant.text.OutlineTextView;
import com.yangp.ypwaveview.YPWaveView;

import scoring.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public final class ShareImageHelper
{
    /**
     * Static, so each new helper overwrites it with text built from its own package name.
     */
    public static String shareText;
    public String textPrimary;
    public String textSecondary;
    public String textTertiary;
    public final Activity activity;
    public final LayoutInflater inflater;
    public final ArrayList<String> messages;
    public final int colorHates;
    public final int colorLikes;
    public final int colorLoves;
    
    /**
     * Colors are read once from resources here; createShareBitmap picks among them by the tertiary
     * text.
     */
    public ShareImageHelper(final FragmentActivity fragment) {
        this.activity = (Activity)fragment;
        this.inflater = fragment.getLayoutInflater();
        this.colorHates = fragment.getResources().getColor(2131099774);
        this.colorLikes = fragment.getResources().getColor(2131099772);
        this.colorLoves = fragment.getResources().getColor(2131099766);
        ShareImageHelper.shareText = "\nhttps://play.google.com/store/apps/details?id=" + fragment.getPackageName();
        (this.messages = new ArrayList<String>()).add("try this\ud83d\ude01");
        this.messages.add("check this\ud83d\ude02");
        this.messages.add("must download\ud83d\ude06");
        this.messages.add("lovlicator results\ud83d\ude06");
        this.messages.add("from lovlicator\ud83e\udd23");
        this.messages.add("...???\ud83e\udd2f");
        this.messages.add("\ud83e\udd14...?");
        this.messages.add("\ud83d\ude02...?");
        this.messages.add("\ud83d\ude02\ud83d\ude02\ud83d\ude02...?");
        this.messages.add("\ud83d\ude05...?");
    }
    
    public final void shareResult() {
        // Empty primary or secondary text stops with a toast before any bitmap is drawn; the
        // tertiary text is not checked.
        if (this.textPrimary.isEmpty() || this.textSecondary.isEmpty()) {
            Toast.makeText(this.activity, (CharSequence)"Empty Fields", 0).show();
            return;
        }
        final Bitmap createShareBitmap = this.createShareBitmap();
        final Intent intent = new Intent(("android.intent.action.SEND"));
        intent.setType(("image/*"));
        final Uri saveBitmap = this.saveBitmap(createShareBitmap);
        intent.setFlags(268435456);
        intent.putExtra(("android.intent.extra.STREAM"), saveBitmap);
        intent.putExtra(("android.intent.extra.SUBJECT"), ("Lovlicator Result"));
        intent.putExtra(("android.intent.extra.TEXT"), this.randomMessage() + ShareImageHelper.shareText);
        this.activity.startActivity(Intent.createChooser(intent, ("Share Result")));
    }
    
    public final void shareToPackage(final String s) {
        if (this.textPrimary.isEmpty() || this.textSecondary.isEmpty()) {
            Toast.makeText(this.activity, (CharSequence)"Empty Fields", 0).show();
            return;
        }
        final Bitmap createShareBitmap = this.createShareBitmap();
        final Intent intent = new Intent(("android.intent.action.SEND"));
        intent.setType(("image/*"));
        // Restricting the intent to one package means no chooser appears; if that app is absent,
        // startActivity throws and the catch shows a toast.
        intent.setPackage(s);
        final Uri saveBitmap = this.saveBitmap(createShareBitmap);
        intent.setFlags(268435456);
        intent.putExtra(("android.intent.extra.STREAM"), saveBitmap);
        intent.putExtra(("android.intent.extra.SUBJECT"), ("Lovlicator Result"));
        intent.putExtra(("android.intent.extra.TEXT"), this.randomMessage() + ShareImageHelper.shareText);
        try {
            this.activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(this.activity, (CharSequence)"App Not Installed", 0).show();
        }
    }
    
    /**
     * Every call writes to the same file name, so each share replaces the previous image; on an
     * I/O error, a toast shows the message and null is returned.
     */
    public final Uri saveBitmap(final Bitmap bitmap) {
        Uri d = null;
        final File file = new File(this.activity.getCacheDir(), "images");
        try {
            // mkdirs returns false when the directory already exists, which is not treated as an
            // error; a failed write surfaces below as an IOException.
            if (file.mkdirs()) {
                Log.d("D", "");
            }
            final File file2 = new File(file, "shared_images.png");
            final FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            final Context applicationContext = this.activity.getApplicationContext();
            Objects.requireNonNull(applicationContext);
            // FileProvider maps the cached file to a content Uri served under the provider
            // authority named here.
            d = FileProvider.getUriForFile(applicationContext, "com.taldenex.lovlicator.provider", file2);
        }
        catch (IOException ex) {
            Toast.makeText(this.activity, (CharSequence)("Error\n" + ex.getMessage()), 0).show();
        }
        return d;
    }
    
    /**
     * Fills the inflated card with the trimmed texts, the percentage from ViewFinder and its
     * message, sizes the fonts to fit, applies a style chosen by the tertiary text, then draws the
     * card offscreen into a new bitmap.
     */
    public final Bitmap createShareBitmap() {
        final View inflate = this.inflater.inflate(2131558531, null);
        final TextView textView = (TextView)inflate.findViewById(2131362464);
        final YPWaveView ypWaveView = (YPWaveView)inflate.findViewById(2131362328);
        final OutlineTextView outlineTextView = (OutlineTextView)inflate.findViewById(2131362462);
        final TextView textView2 = (TextView)inflate.findViewById(2131362460);
        final TextView textView3 = (TextView)inflate.findViewById(2131362461);
        final ImageView imageView = (ImageView)inflate.findViewById(2131362329);
        final ImageView imageView2 = (ImageView)inflate.findViewById(2131362330);
        final String trim = this.textPrimary.trim();
        final String trim2 = this.textSecondary.trim();
        final String trim3 = this.textTertiary.trim();
        final int b = ViewFinder.calculatePercentage(trim, trim3, trim2);
        // Title size shrinks as the longer of the two names grows: for example, 15 characters
        // falls into the 14-or-more band and gives 40, while 9 or fewer gives 60.
        final int max = Math.max(trim.length(), trim2.length());
        float n;
        if (max >= 18) {
            n = 36.0f;
        }
        else if (max >= 16) {
            n = 38.0f;
        }
        else if (max >= 14) {
            n = 40.0f;
        }
        else if (max >= 12) {
            n = 44.0f;
        }
        else if (max >= 10) {
            n = 54.0f;
        }
        else {
            n = 60.0f;
        }
        textView.setTextSize(0, n);
        textView.setText(new StringBuilder().append(trim).append("\n").append(trim3).append("\n").append(trim2).toString());
        // The wave fill is the complement of the percentage, so 70 percent gives a progress of 30.
        ypWaveView.setProgress(100 - b);
        final String string = b + "%";
        outlineTextView.setText(string);
        final String n2 = ViewFinder.matchMessage(trim, trim3, trim2);
        // n3 counts displayed lines, n4 counts characters in the current line including its
        // newline, and n5 counts newlines seen so far.
        int n3 = 1;
        int n4 = 0;
        int n5 = 0;
        // Only lines ended by a newline get the wrap check, so the text after the last newline
        // counts once whatever its length. Example: a 40-character first line followed by a
        // newline gives an n4 of 41, above 35, so n3 becomes 3.
        for (int i = 0; i < n2.length(); ++i) {
            ++n4;
            if (n2.charAt(i) == '\n') {
                ++n3;
                // A long line wraps, so it counts as two.
                if ((n5 == 0 && n4 > 35) || (n5 > 0 && n4 > 20)) {
                    ++n3;
                }
                n4 = 0;
                ++n5;
            }
        }
        float n6 = 0.0f;
        pickSize: {
            // Font size for the message and percentage falls as the line count rises: 3 gives 50,
            // 4 or 5 give 46, 6 gives 40, 7 gives 34, and 1, 2, or 8 and more fall to 30.
            switch (n3) {
                default: {
                    n6 = 30.0f;
                    break pickSize;
                }
                case 7: {
                    n6 = 34.0f;
                    break pickSize;
                }
                case 6: {
                    n6 = 40.0f;
                    break pickSize;
                }
                case 4:
                case 5: {
                    n6 = 46.0f;
                    break pickSize;
                }
                case 3: {
                    n6 = 50.0f;
                    break pickSize;
                }
            }
        }
        textView2.setTextSize(0, n6);
        textView2.setText((CharSequence)n2);
        textView3.setTextSize(0, n6);
        textView3.setText((CharSequence)string);
        int n7 = 0;
        int n8 = 0;
        int n9 = 0;
        // The tertiary text selects a color, two images and a vertical offset for the percentage,
        // with n3 reused as that offset; any other value leaves color, images and offset at 0.
        pickStyle:
        switch (trim3) {
            case "Likes": {
                n7 = this.colorLikes;
                n8 = 2131230992;
                n9 = 2131230993;
                n3 = 50;
                break pickStyle;
            }
            case "Loves": {
                n7 = this.colorHates;
                n8 = 2131230995;
                n9 = 2131230996;
                n3 = 2;
                break pickStyle;
            }
            case "Hates": {
                n7 = this.colorLoves;
                n8 = 2131230932;
                n9 = 2131230933;
                n3 = 30;
                break pickStyle;
            }
            default: {
                n3 = 0;
                break pickStyle;
            }
        }
        textView.setTextColor(n7);
        outlineTextView.setStrokeColor(n7);
        outlineTextView.setTranslationY((float)n3);
        textView3.setTextColor(n7);
        imageView.setImageResource(n8);
        imageView2.setImageResource(n9);
        // The detached view must be measured and laid out before drawing, or its children have no
        // size or position; the width spec uses 800 and the height spec 1000.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(800, 1073741824), View.MeasureSpec.makeMeasureSpec(1000, 1073741824));
        final Bitmap bitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.draw(canvas);
        return bitmap;
    }
    
    /**
     * Must be called before any share, since the later trimming needs all three strings to be
     * non-null.
     */
    public final void setData(final String textPrimary, final String textSecondary, final String textTertiary) {
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
    }
    
    /**
     * A new Random on each call picks uniformly among the captions; an empty list would throw, but
     * the constructor always adds ten.
     */
    public final String randomMessage() {
        return this.messages.get(new Random().nextInt(this.messages.size()));
    }
}
