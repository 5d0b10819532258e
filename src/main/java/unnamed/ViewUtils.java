package unnamed;

import android.view.View;

/**
 * View helpers.
 */
class ViewUtils {
    /**
     * 0 is left-to-right, 1 right-to-left.
     */
    static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
