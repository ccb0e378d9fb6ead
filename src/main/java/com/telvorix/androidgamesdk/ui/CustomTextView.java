/*
 * A TextView that loads a typeface from the asset path given in its font attribute. In the layout
 * editor it skips font loading and wraps its text in bar characters.
 */
package com.telvorix.androidgamesdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvorix.androidgamesdk.R;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            String fontAttr;
            // The array is recycled right after reading the string. A missing attribute returns
            // null, which leaves the default typeface.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CustomTextView, 0, 0);
            fontAttr = typedArray.getString(R.styleable.CustomTextView_font);
            typedArray.recycle();
            if (fontAttr != null)
                setTypeface(Typeface.createFromAsset(context.getAssets(), fontAttr));
        }
    }

    public void setText(CharSequence text, BufferType type) {
        if (isInEditMode()) {
            // In the editor, text "Score" is shown as "|Score|".
            super.setText("|" + text + "|", type);
        } else {
            super.setText(text, type);
        }
    }
}
