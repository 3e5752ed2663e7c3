/*
 * Supplies a view outline from a ShapeableImageView's shape appearance. getOutline creates one
 * MaterialShapeDrawable on first use and refreshes its shape model on every call. It then sizes
 * the drawable to the padded area and lets it write the outline.
 */
package app.ui.shape;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect tempRect = new Rect();
    public final ShapeableImageView shapeView;
    public MaterialShapeDrawable shadowDrawable;

    public ShapeOutlineProvider(ShapeableImageView tmpView) {
        this.shapeView = tmpView;
    }


    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.shapeView;
        // Without a shape model the outline is left as passed in.
        if (imageView.getShapeAppearanceModel() == null) {
            return;
        }

        if (this.shadowDrawable == null) {
            this.shadowDrawable = new MaterialShapeDrawable(imageView.getShapeAppearanceModel());
        }
        this.shadowDrawable.setShapeAppearanceModel(imageView.getShapeAppearanceModel());

        // Bounds are the area inside the padding, so 100 by 80 with padding 8 gives (8, 8, 92,
        // 72). tempRect is reused across calls for the rounded result.
        RectF bounds = new RectF(view.getPaddingLeft(), view.getPaddingTop(),
                view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
        bounds.round(tempRect);
        this.shadowDrawable.setBounds(tempRect);
        this.shadowDrawable.getOutline(outline);
    }
}
