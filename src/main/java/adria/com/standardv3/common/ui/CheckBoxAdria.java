/*
 * A CheckBox that applies the regular bundled font from assets in both constructors. The context
 * stored in the field supplies the asset manager.
 */
package adria.com.standardv3.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CheckBoxAdria extends CheckBox {

    public Context context;

    public CheckBoxAdria(Context context) {
        super(context);
        this.context=context;
        initController();
    }

    public CheckBoxAdria(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initController();
    }


    public void initController() {
        // The font is loaded anew for each instance; a missing asset makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Book.otf");
        setTypeface(tf);
    }
}
