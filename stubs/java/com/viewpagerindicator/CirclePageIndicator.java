// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator), a library no
// registry here serves (only as an apklib): the page indicator of a ViewPager. A plain view that
// keeps its pager and draws nothing.
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View {

    private ViewPager mViewPager;

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager view) {
        mViewPager = view;
        invalidate();
    }
}
