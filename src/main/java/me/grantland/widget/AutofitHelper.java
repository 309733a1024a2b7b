/*
 * Shrinks a TextView's text size so the text fits its width within maxLines lines, never going
 * below minTextSize. autofit measures the displayed text at maxTextSize and, when it is too wide
 * or wraps too much, calls binarySearchTextSize for a smaller size, applied in pixels. While
 * enabled, the inner listeners rerun autofit on every text and layout change; disabling removes
 * them and restores originalTextSize.
 */
package me.grantland.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class AutofitHelper {

    public interface OnSizeChangeListener{}

    public boolean enabled;
    public ArrayList<OnSizeChangeListener> sizeChangeListeners;

    public TextView textView;
    public TextPaint textPaint;
    public LayoutChangeListener layoutChangeListener;
    public TextChangeListener textWatcher;

    /**
     * originalTextSize is the size put back when autofit is disabled; all three sizes are in
     * pixels.
     */
    public float originalTextSize;
    public float maxTextSize;
    public float minTextSize;

    public float precision;
    public boolean inAutofit;

    public int maxLines;

    /**
     * Recursive bisection over [low, high]: each call tries mid, moving down when the text needs
     * more than maxLines lines or is wider than targetWidth, and up when it needs fewer lines or
     * is narrower. It returns low once the range is narrower than precision, or mid on an exact
     * fit. Example with high 40 and maxLines 2: mid 20 wraps to 3 lines, so [0,20] follows; mid 10
     * fits 2 narrower lines, so [10,20] follows.
     */
    public static float binarySearchTextSize(CharSequence text, TextPaint paint, float targetWidth, int maxLines, float low, float high, float precision, DisplayMetrics displayMetrics) {
        StaticLayout layout = null;
        float maxWidth;

        final float mid = (low + high) / 2.0f;
        int lineCount = 1;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));

        // Single-line text skips the layout; lineCount stays 1, so it always reaches the width
        // comparison below.
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0f, true);
            lineCount = layout.getLineCount();
        }

        if (lineCount > maxLines) {
            if (((high - low) < precision))
                return low;
            else
                return binarySearchTextSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
        } else if (lineCount < maxLines) {
            return binarySearchTextSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
        }

        if (maxLines == 1) {
            maxWidth = paint.measureText(text, 0, text.length());
        } else {
            maxWidth = 0.0f;
            for (int i = 0; i < lineCount; i++) {
                if (layout.getLineWidth(i) > maxWidth)
                    maxWidth = layout.getLineWidth(i);
            }
        }

        if (((high - low) < precision))
            return low;
        else if (maxWidth > targetWidth)
            return binarySearchTextSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
        else if (maxWidth < targetWidth)
            return binarySearchTextSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
        else
            return mid;
    }

    public final void autofit() {
        final TextView textView = this.textView;
        final float textSize = textView.getTextSize();

        inAutofit = true;

        final TextPaint paint = textPaint;
        final float minTextSize = this.minTextSize;
        final float maxTextSize = this.maxTextSize;
        final int maxLines = this.maxLines;
        final float precision = this.precision;

        // Unlimited lines (Integer.MAX_VALUE) or a nonpositive maxLines leaves the size alone.
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {
            final int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            // Width is zero before the view is laid out, so nothing is fitted until a layout pass
            // gives it room.
            if (targetWidth > 0) {
                CharSequence text = textView.getText();
                TransformationMethod method = textView.getTransformationMethod();

                if (method != null) {
                    // Measuring the transformed text, as drawn, keeps the fit right when a
                    // transformation method alters the characters.
                    text = method.getTransformation(text, textView);
                }
                final Context context = textView.getContext();
                DisplayMetrics displayMetrics = context != null
                        ? context.getResources().getDisplayMetrics()
                        : Resources.getSystem().getDisplayMetrics();

                float size;

                paint.set(textView.getPaint());

                paint.setTextSize(maxTextSize);

                // One line: search only when the text at maxTextSize is wider than targetWidth;
                // several lines: search only when a layout at maxTextSize needs more than maxLines
                // lines.
                if (maxLines == 1
                        && paint.measureText(text, 0, text.length()) > targetWidth)
                    size = binarySearchTextSize(text, paint, targetWidth, maxLines, 0.0f, maxTextSize, precision, displayMetrics);
                else {
                    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, maxTextSize, displayMetrics));

                    size = maxTextSize;

                    if (new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0f, true).getLineCount() > maxLines)
                        size = binarySearchTextSize(text, paint, targetWidth, maxLines, 0.0f, maxTextSize, precision, displayMetrics);
                }

                // Clamping comes after the search, so text that does not fit even at minTextSize
                // is still set to minTextSize.
                if (size < minTextSize)
                    size = minTextSize;

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        inAutofit = false;

        // Listeners are visited only when the final size differs from the size read before
        // fitting.
        if (textView.getTextSize() != textSize) {
            final ArrayList<OnSizeChangeListener> listeners = sizeChangeListeners;
            if (listeners != null)
                for (OnSizeChangeListener listener : listeners)
                    listener.getClass();
        }
    }

    public final class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            autofit();
        }
    }

    public final class TextChangeListener implements TextWatcher {

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            autofit();
        }

        @Override
        public final void afterTextChanged(Editable editable) {}

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
    }

    /**
     * Nothing happens when the state is unchanged, so listeners are never added twice.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;

            final LayoutChangeListener layoutChangeListener = this.layoutChangeListener;
            final TextChangeListener textWatcher = this.textWatcher;
            final TextView textView = this.textView;

            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                autofit();
            } else {
                // Listeners are removed before the size is restored so the resulting relayout does
                // not run autofit and shrink the text again.
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }
    }

    public final void setMinTextSize(int minUnit, float minSize) {
        final Context context = textView.getContext();
        // minSize is converted from the given TypedValue unit to pixels, using system metrics when
        // the view has no context; autofit reruns only if the pixel value changed.
        final float size = TypedValue.applyDimension(minUnit, minSize,
                context != null
                        ? context.getResources().getDisplayMetrics()
                        : Resources.getSystem().getDisplayMetrics());

        if (size != minTextSize) {
            minTextSize = size;
            autofit();
        }
    }
}
