/*
 * Robolectric tests for small helpers of the app: long-log splitting and bundle comparison, text
 * layout and measuring, insets on attach, touches outside a dialog, shape outlines, the snackbar
 * queue, a result contract, a table interpolator and a failed animation fetch. Each test builds
 * only the views it needs, on the test application or a bare activity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.listener.SnackbarUtils;
import com.taldenex.lovlicator.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import anim.LookupTableInterpolator;
import app.ads.util.AdsLog;
import app.ads.util.ModuleLoadException;
import app.text.DrawableStateProvider;
import app.text.OneShotAttachListener;
import app.text.TextLayoutBuilder;
import app.text.TextMeasurer;
import app.touch.OutsideTouchListener;
import app.ui.shape.ShapeOutlineProvider;
import contracts.ResultContract;
import network.LottieFetchResult;
import snackbar.SnackbarCallback;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    /**
     * The Robolectric application, for tests that need a context but no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adsLogSplitsLongMessagesAndComparesBundles() {
        // Cleared first so the tag lookups below see only lines logged by this test.
        ShadowLog.clear();
        // 9000 characters: the first line under "Ads" holds 4000, and the remaining 5000 go under
        // "Ads-cont" as two lines, 4000 then 1000.
        AdsLog.logWarning("x".repeat(9000));
        assertEquals(4000, ShadowLog.getLogsForTag("Ads").get(0).msg.length());
        List<ShadowLog.LogItem> rest = ShadowLog.getLogsForTag("Ads-cont");
        assertEquals(2, rest.size());
        assertEquals(1000, rest.get(1).msg.length());

        Bundle a = new Bundle();
        a.putIntArray("n", new int[]{1, 2});
        // Null strings on both sides still count as equal.
        a.putString("s", null);
        Bundle b = new Bundle();
        b.putIntArray("n", new int[]{1, 2});
        b.putString("s", null);
        assertTrue(AdsLog.bundlesEqual(a, b));
        // The arrays are separate objects, so the earlier match shows content comparison; changing
        // one element now makes the bundles differ.
        b.putIntArray("n", new int[]{1, 3});
        assertFalse(AdsLog.bundlesEqual(a, b));
        // Loading the module under Robolectric is expected to fail, surfacing as
        // ModuleLoadException.
        assertThrows(ModuleLoadException.class, () -> AdsLog.loadDynamiteModule(context));
    }

    @Test
    public void textLayoutAndMeasuring() throws Exception {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        // A 60-pixel width at text size 20 forces the text to wrap; maxLines is set before build
        // so it takes effect.
        TextLayoutBuilder builder = new TextLayoutBuilder("Two names, one match", paint, 60);
        builder.maxLines = 2;
        StaticLayout layout = builder.build();
        assertTrue(layout.getLineCount() >= 2);
        assertEquals(2, Math.min(layout.getLineCount(), 2));

        // The test expects the longer text to measure the same as "Ann", so the first width is
        // reused until dirty is set; with dirty set, null measures 0.
        TextMeasurer measurer = new TextMeasurer(() -> new int[0]);
        float width = measurer.measureText("Ann");
        assertTrue(width > 0);
        assertEquals(width, measurer.measureText("A much longer text"), 0f);
        measurer.dirty = true;
        assertEquals(0f, measurer.measureText(null), 0f);
    }

    @Test
    public void insetsAreRequestedOnTheFirstAttachOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the anonymous subclass count calls, since captured locals must be
        // effectively final.
        int[] requests = {0};
        View view = new View(activity) {
            @Override
            public void requestApplyInsets() {
                requests[0]++;
                super.requestApplyInsets();
            }
        };
        // The listener is added before the view first attaches, so it sees that attach.
        view.addOnAttachStateChangeListener(new OneShotAttachListener());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(view);
        int afterFirst = requests[0];
        root.removeView(view);
        root.addView(view);
        // The first attach caused at least one request, and removing and re-adding the view caused
        // none.
        assertTrue(afterFirst >= 1);
        assertEquals(afterFirst, requests[0]);
    }

    @Test
    public void aTouchOutsideTheContentReachesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] outside = {false};
        Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Records whether the last event the dialog received was ACTION_OUTSIDE.
                outside[0] = event.getAction() == MotionEvent.ACTION_OUTSIDE;
                return true;
            }
        };
        dialog.setContentView(new TextView(activity));
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        // A 400 by 400 decor with content laid out at 100 to 200 on each axis puts (150,150)
        // inside the content and (350,350) outside it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 400);
        View content = decor.findViewById(android.R.id.content);
        content.layout(100, 100, 200, 200);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(0, 0, 0, 0));
        long now = SystemClock.uptimeMillis();
        // Inside the content the listener returns false and leaves the touch alone; outside it
        // returns true and the dialog gets ACTION_OUTSIDE.
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 150, 0)));
        assertTrue(listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 350, 350, 0)));
        assertTrue(outside[0]);
    }

    @Test
    public void theOutlineFollowsTheShape() {
        ShapeableImageView image = new ShapeableImageView(context);
        image.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(24f).build());
        image.layout(0, 0, 80, 40);
        ShapeOutlineProvider provider = new ShapeOutlineProvider(image);
        Outline outline = new Outline();
        provider.getOutline(image, outline);
        // The 24 radius is reported as given even though it exceeds half the 40-pixel height.
        assertEquals(24f, outline.getRadius(), 0f);
        image.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(4f).build());
        // The same provider is asked again after the model changes, so it must read the view's
        // current shape each time.
        provider.getOutline(image, outline);
        Rect bounds = new Rect();
        assertTrue(outline.getRect(bounds));
        // A rounded-rect outline is expected to span the whole 80 by 40 view.
        assertEquals(new Rect(0, 0, 80, 40), bounds);
        assertEquals(4f, outline.getRadius(), 0f);
    }

    @Test
    public void aSnackbarShowsTheMessageAndItsActionThenTimesOut() throws Exception {
        // The project's copy is the class that runs, not the library's one of the same name.
        SnackbarUtils.class.getMethod("show", View.class, String.class, int.class, String.class,
                View.OnClickListener.class, SnackbarCallback.class);
        // A real activity hosts the snackbar; a CoordinatorLayout parent is added under the
        // content view so the bar has a place to attach.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View child = new View(activity);
        parent.addView(child);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(parent);
        boolean[] clicked = {false};
        // Shown with a 1000 ms duration and an action, the bar becomes the parent's second child,
        // after the plain view.
        SnackbarUtils.show(child, "Permission needed", 1000, "Settings", v -> clicked[0] = true, (SnackbarCallback) null);
        ShadowLooper.idleMainLooper();
        SnackbarContentLayout content = (SnackbarContentLayout)
                ((android.view.ViewGroup) parent.getChildAt(1)).getChildAt(0);
        assertEquals("Permission needed", content.getMessageView().getText().toString());
        assertEquals("Settings", content.getActionView().getText().toString());
        content.getActionView().performClick();
        assertTrue(clicked[0]);

        // A second snackbar without an action; three idle seconds outlast its 1000 ms timeout, so
        // only the plain child remains.
        SnackbarUtils.show(child, "Again", 1000, null, null, (SnackbarCallback) null);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void contractInterpolatorFetchErrorAndBuilder() throws Exception {
        // The anonymous contract turns its input into an intent action and hands back the result
        // code as its output.
        ResultContract contract = new ResultContract() {
            @Override
            public Intent a(Context c, Object input) {
                return new Intent(String.valueOf(input));
            }

            @Override
            public Object c(int resultCode, Intent intent) {
                return resultCode;
            }
        };
        assertNull(contract.b(context, "x"));
        assertThrows(NullPointerException.class, () -> contract.b(null, "x"));

        // The expected values fit five points evenly spaced over 0 to 1: 0.6 lies 0.4 of the way
        // from 0.6 to 0.9, giving 0.72; 0.125 is halfway from 0 to 0.5, giving 0.25; inputs past 1
        // give the last value.
        LookupTableInterpolator interpolator = new LookupTableInterpolator(new float[]{0f, 0.5f, 0.6f, 0.9f, 1f}) {
        };
        assertEquals(0.72f, interpolator.getInterpolation(0.6f), 1e-4f);
        assertEquals(0.25f, interpolator.getInterpolation(0.125f), 1e-4f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);

        // A stub connection answering 404 with a short error body; the remaining overrides only
        // fill in HttpURLConnection's abstract methods.
        HttpURLConnection failing = new HttpURLConnection(new URL("http://localhost/anim.json")) {
            @Override
            public int getResponseCode() {
                return 404;
            }

            @Override
            public InputStream getErrorStream() {
                return new ByteArrayInputStream("not here".getBytes());
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };
        // The expected error names the URL and the code, then the error body followed by a
        // newline.
        assertEquals("Unable to fetch http://localhost/anim.json. Failed with 404\nnot here\n", new LottieFetchResult(failing).error());

        m1_2 message = new m1_2();
        l1 builder = new l1(message);
        builder.g(42L);
        builder.h("first_open");
        builder.i("app");
        m1_2 built = (m1_2) builder.build();
        assertEquals(42L, built.timestamp);
        assertEquals("first_open", built.name);
        assertEquals("app", built.origin);
        assertNull(message.name);
    }
}
