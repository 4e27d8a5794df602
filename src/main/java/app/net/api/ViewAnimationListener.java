/*
 * Callback that receives the animated view once its animation has ended.
 */
package app.net.api;

import android.view.View;

public interface ViewAnimationListener {
    void onAnimationEnd(View view);
}
