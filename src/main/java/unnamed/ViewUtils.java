package unnamed;

import android.view.View;

/**
 * View helpers.
 */
class ViewUtils {
    /**
     * View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL.
     */
    static int getLayoutDirection(View view) {
        // Returns the resolved direction, taken from the parent or the locale.
        return view.getLayoutDirection();
    }
}
