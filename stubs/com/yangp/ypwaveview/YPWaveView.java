// Stand-in for the YPWaveView library (not served by the registries here): a round view filled from the
// bottom to its progress out of 100.
package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class YPWaveView extends View {
    public int progress;
    public int max = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YPWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is a flat line with no moving wave, unlike YPWaveView, which animates its wave
        // surface.
        float level = getHeight() * (1f - progress / (float) max);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(229, 57, 80));
        canvas.save();
        canvas.clipRect(0, level, getWidth(), getHeight());
        canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
        canvas.restore();
    }
}
