/*
 * Draws a wrapped drawable shifted sideways by a fraction of its width, and mirrors it in
 * right-to-left layouts. setOffset stores the offset and invalidates the drawable so it redraws.
 * draw reads the layout direction from the held activity's window on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

class SlidingInsetDrawable extends InsetDrawable implements Drawable.Callback {

    private Rect bounds;
    private boolean rtl;
    private float offset;
    private float slideFactor;

    ActivityHolder activity;

    SlidingInsetDrawable(ActivityHolder activity, Drawable wrapped, float slideFactor) {
        super(wrapped, 0);
        this.activity = activity;
        this.bounds = new Rect();
        this.slideFactor = slideFactor;
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidateSelf();
    }

    public float getOffset() {
        return offset;
    }

    @Override
    public void draw(Canvas canvas) {
        copyBounds(bounds);
        canvas.save();

        final boolean rtlLayout = ViewUtils.getLayoutDirection(activity.activity.getWindow().getDecorView()) == View.LAYOUT_DIRECTION_RTL;

        int mul = rtlLayout ? -1 : 1;

        final int width = bounds.width();
        // For a 100 px wide drawable with slideFactor 0.5 and offset 1, this is 50, which moves
        // the drawable 50 px left, or 50 px right in RTL.
        final float translationX = width * slideFactor * offset;
        canvas.translate(-mul * translationX, 0);

        if (rtlLayout && !rtl) {
            // Flip left/right icon
            canvas.translate(width, 0);
            canvas.scale(-1, 1);
        }

        super.draw(canvas);
        canvas.restore();
    }
}
