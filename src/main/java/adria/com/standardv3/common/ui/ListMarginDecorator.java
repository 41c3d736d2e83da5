/*
 * Gives every RecyclerView item the same spacing on all four sides.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListMarginDecorator extends RecyclerView.ItemDecoration {
    public int margin;

    public ListMarginDecorator(int margin) {
        // Converts the dp value to pixels once, using the application context. For example, 8
        // gives 8dp on each side, so neighbouring items end up 16dp apart.
        this.margin = Utils.dpToPixel(AdriaApp.getInstance(), margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.set(margin, margin, margin, margin);
    }
}
