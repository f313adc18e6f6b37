// Stand-in for adprogressbarlib's AdCircleProgress (com.app.adprogressbarlib, not on Maven
// Central), a circular progress view. Only its type is used (the progress dialog layout); no code
// sets its progress, so it is a plain View that draws nothing here.
package com.app.adprogressbarlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdCircleProgress extends View {
    public AdCircleProgress(Context context) {
        super(context);
    }

    public AdCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
