/*
 * Handles the result sheet's three buttons, chosen by mode: 0 closes the sheet, 1 reverses the
 * list order, and any other mode shares the list as an image. Sharing draws the RecyclerView into
 * a bitmap and places it in a list_share_card layout with a caption. It then renders that card at
 * exactly 800 by 1400 pixels, saves it through ShareImageHelper and offers it to other apps
 * through a chooser.
 */
package app.home.sheet;

import com.taldenex.lovlicator.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.util.WebViewInitCallback;
import input.InputHelper;
import app.ui2.ShareImageHelper;

import java.util.Collections;

public final class ResultClickListener implements View.OnClickListener {
    public final ResultFragment host;
    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.host.dismiss();
                return;
            case 1:
                ResultFragment rf2 = this.host;
                WebViewInitCallback.playSortButtonAnimation((LottieAnimationView) rf2.binding.loadingAnimation, true);
                // Reversing the items in place toggles the order, so a second tap restores the
                // sort made in onCreateView.
                Collections.reverse(rf2.items);
                rf2.adapter.notifyDataSetChanged();
                return;
            default:
                ResultFragment rf3 = this.host;
                rf3.analytics.logEvent("ListShareImage", "OtherApps");
                ShareImageHelper shareImageHelper = rf3.shareHelper;
                String str = rf3.name;
                String trim = str.trim();
                String str2 = rf3.otherWord;
                String str3 = rf3.word;
                String trim3 = str3.trim();
                boolean z = rf3.swapOrder;
                shareImageHelper.textPrimary = trim;
                shareImageHelper.textSecondary = str2;
                shareImageHelper.textTertiary = trim3;
                // With name X, word Loves and otherWord Y, the caption is "X Loves in Y"; with
                // swapOrder it becomes "Y Loves in X", matching the sheet's header order.
                if (z) {
                    shareImageHelper.textPrimary = str2;
                    shareImageHelper.textSecondary = trim;
                }
                RecyclerView recyclerView = (RecyclerView) rf3.binding.resultList;
                // The bitmap has the list's current on-screen size, so only the rows drawn on
                // screen are captured. A zero width or height, as before layout, makes
                // createBitmap throw IllegalArgumentException.
                int width = recyclerView.getWidth();
                int height = recyclerView.getHeight();
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Drawable background = recyclerView.getBackground();
                if (background != null) {
                    background.draw(canvas);
                } else {
                    // Colour 0 is fully transparent, so without a background the capture keeps a
                    // see-through backdrop.
                    canvas.drawColor(0);
                }
                recyclerView.draw(canvas);
                View inflate = shareImageHelper.inflater.inflate(R.layout.list_share_card, null);
                TextView textView = (TextView) inflate.findViewById(R.id.listCaption);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.listImage);
                textView.setText(shareImageHelper.textPrimary.trim() + " " + shareImageHelper.textTertiary.trim() + " in " + shareImageHelper.textSecondary.trim());
                // The caption colour comes from the trimmed relation word, the same lookup that
                // tints the result sheet.
                textView.setTextColor(InputHelper.getRelationColor(shareImageHelper.textTertiary));
                imageView.setImageBitmap(createBitmap);
                // A view inflated without a parent has no size, so it must be measured and laid
                // out before draw produces anything.
                inflate.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
                Bitmap createBitmap2 = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(createBitmap2);
                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                inflate.draw(canvas2);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                Uri saveBitmap = shareImageHelper.saveBitmap(createBitmap2);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; the saved image's Uri travels as
                // EXTRA_STREAM.
                intent.setFlags(268435456);
                intent.putExtra("android.intent.extra.STREAM", saveBitmap);
                intent.putExtra("android.intent.extra.SUBJECT", "Lovlicator Result");
                intent.putExtra("android.intent.extra.TEXT", shareImageHelper.randomMessage() + ShareImageHelper.shareText);
                shareImageHelper.activity.startActivity(Intent.createChooser(intent, "Share Result"));
                return;
        }
    }

    public ResultClickListener(ResultFragment resultFragment, int i) {
        this.mode = i;
        this.host = resultFragment;
    }
}
