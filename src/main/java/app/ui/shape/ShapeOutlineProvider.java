package app.ui.shape;

import app.drawable.OutlineDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect tempRect = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeOutlineProvider(ShapeableImageView tmpView) {
        this.shapeView = tmpView;
    }


    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.shapeView;
        if (imageView.D_3 == null) {
            return;
        }

        if (this.shapeView.C == null) {
            this.shapeView.C = new OutlineDrawable(shapeView.D_3);
        }

        RectF bounds = imageView.w;
        bounds.round(tempRect);
        imageView.C.setBounds(tempRect);
        imageView.C.getOutline(outline);
    }
}
