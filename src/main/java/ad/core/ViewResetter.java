/*
 * Strips focusability and any animation from a view that the banner helper asks to reset.
 */
package ad.core;

import android.view.View;

public final class ViewResetter
    implements BannerViewHelper.ViewResetCallback
{
    @Override
    public void resetView(View view) {
        view.setFocusable(false);
        view.clearAnimation();
        view.setAnimation(null);
    }
}
