// Stand-in for textview-rich-drawable's TextViewRichDrawable (com.tolstykh.textviewrichdrawable,
// not on Maven Central). The real view adds attributes to size its compound drawables; only its
// type is used (statistics layouts), so it is a plain TextView here.
package com.tolstykh.textviewrichdrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewRichDrawable extends AppCompatTextView {
    public TextViewRichDrawable(Context context) {
        super(context);
    }

    public TextViewRichDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRichDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
