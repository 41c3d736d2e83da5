/*
 * An AppCompatButton that loads its typeface from bundled font assets and starts with the regular
 * face. setFontBold and setFontRegular switch faces at any time.
 */
package adria.com.standardv3.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class ButtonAdria extends AppCompatButton {

    public Context context;

    public ButtonAdria(Context context) {
        super(context);
        this.context=context;
        initController();
    }

    public ButtonAdria(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initController();
    }


    public void initController(){
        setFontRegular();
    }


    public void setFontBold(){
        // Each call loads the font file from assets again; a missing asset makes createFromAsset
        // throw.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Bold.otf");
        setTypeface(tf);
    }

    public void setFontRegular(){
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Book.otf");
        setTypeface(tf);
    }
}
