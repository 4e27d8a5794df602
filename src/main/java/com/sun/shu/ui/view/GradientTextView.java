/*
 * Paints its text with a linear gradient from startColor to endColor, read from layout attributes.
 * The gradient runs horizontally when gradientDirection is 0 and vertically otherwise. onDraw
 * rebuilds the shader from the measured size on every draw, and the colour setters invalidate to
 * trigger that rebuild.
 */
package com.sun.shu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dream.bad.danger.R;

public class GradientTextView extends AppCompatTextView {
    public int startColor;
    public int endColor;
    /**
     * 0 means horizontal; any other value gives a vertical gradient.
     */
    public int gradientDirection = 0;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Without attrs both colours stay 0, which as an ARGB value is fully transparent.
        if (attrs != null) {
            // Both colours default to black and direction to 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.sun.shu.R.styleable.GradientTextView);
            startColor = typedArray.getColor(com.sun.shu.R.styleable.GradientTextView_startColor,
                    ContextCompat.getColor(getContext(), R.color.black));
            endColor = typedArray.getColor(com.sun.shu.R.styleable.GradientTextView_endColor,
                    ContextCompat.getColor(getContext(), R.color.black));
            gradientDirection = typedArray.getInt(com.sun.shu.R.styleable.GradientTextView_gradientDirection, 0);
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Shader shader;
        // Built from the current measured size, so the gradient follows size changes; with REPEAT
        // and a width of 200, x = 250 takes the colour of x = 50.
        if (gradientDirection == 0) {
            // 横向
            shader = new LinearGradient(0, 0, getMeasuredWidth(), 0, startColor, endColor, Shader.TileMode.REPEAT);
        } else {
            // 纵向
            shader = new LinearGradient(0, 0, 0, getMeasuredHeight(), startColor, endColor, Shader.TileMode.REPEAT);
        }
        // Set on the text paint before super.onDraw, so the glyphs themselves are filled with the
        // gradient.
        getPaint().setShader(shader);
        super.onDraw(canvas);
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        // invalidate leads to onDraw, which builds a shader with the new colour.
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }
}
