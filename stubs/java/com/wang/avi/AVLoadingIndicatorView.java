// Stand-in for AVLoadingIndicatorView (com.wang.avi), a library no registry here serves: a loading
// indicator that the screens show and hide with setVisibility. A plain view that draws nothing.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
