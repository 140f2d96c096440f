package com.lorrarex.zeus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The layer of words over a GIF: the words are dragged into place, within the layer.
 */
public class GifTextLayout extends FrameLayout {
    private final TextView textView;
    private float startX;
    private float startY;

    public GifTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setShadowLayer(3, 0, 0, Color.BLACK);
        textView.setTextSize(24);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setOnTouchListener(GifTextLayout$$Lambda$1.lambdaFactory$(this));
    }

    boolean handleTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getRawX() - view.getX();
            startY = event.getRawY() - view.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setX(Math.max(0, Math.min(getWidth() - view.getWidth(), event.getRawX() - startX)));
            view.setY(Math.max(0, Math.min(getHeight() - view.getHeight(), event.getRawY() - startY)));
        }
        return true;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * The words shown in the typeface, wrapped to the layer's width and kept within it as a drag
     * keeps them, then drawn as shown, where they are, on a clear picture of the layer's size.
     */
    public Bitmap drawText(Typeface typeface) {
        textView.setTypeface(typeface);
        textView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), 0);
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.setX(Math.max(0, Math.min(getWidth() - textView.getWidth(), textView.getX())));
        textView.setY(Math.max(0, Math.min(getHeight() - textView.getHeight(), textView.getY())));
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(textView.getX(), textView.getY());
        textView.draw(canvas);
        return bitmap;
    }
}
