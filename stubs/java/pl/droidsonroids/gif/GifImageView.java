/*
 * Stand-in for GifImageView of android-gif-drawable, whose native library cannot load on the JVM:
 * a plain ImageView, so a GIF resource shows as its first frame.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
