/*
 * A styled EditText that sets a fixed background, black text, grey hint and a regular font from
 * assets, then lets XML attributes override the font, caps and background. Each constructor stores
 * the context right after super, because the font setters reach the assets through that field. The
 * one-argument constructor stops after the defaults. The other two apply the defaults and then
 * read the EditTextAdria styleable, where a later attribute block can replace the background
 * chosen by an earlier one.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EditTextAdria extends AppCompatEditText {
    /**
     * Read by setFontBold and setFontRegular to load fonts from assets.
     */
    public Context context;
    public EditTextAdria(Context context) {
        super(context);
        this.context = context;
        initController();
    }
    /**
     * Sets the defaults. The attribute pass calls this first, so any attribute that is present
     * wins over it.
     */
    public void initController() {
        this.setBackground(getResources().getDrawable(R.drawable.text_edit_background));
        setTextColor(getResources().getColor(R.color.colorBlack));
        setHintTextColor(getResources().getColor(R.color.grayColor));
        setFontRegular();

    }

    public void removeBorder(){
        this.setBackground(null);
    }
    public void setFontBold(){
        // Creates a new Typeface from the asset on every call.
        setTypeface( Typeface.createFromAsset(context.getAssets(),"fonts/GothamRounded-Bold.otf" ));
    }

    public  void  setFontRegular(){
        setTypeface( Typeface.createFromAsset(context.getAssets(),"fonts/GothamRounded-Book.otf" ));
    }
    public EditTextAdria(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initController(attrs,0);
    }

    public void initController(AttributeSet attrs, int defStyle) {
        /**
         * init controller by default
         */
        initController();
        /**
         * update view with attributes sets
         */
        if (attrs != null) {
            // defStyle is passed on as the default style attribute; the two-argument constructor
            // passes 0, meaning none.
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.EditTextAdria, defStyle, 0);

            // font type
            if (attr.hasValue(4)) {
                // Only 2 gives bold; any other value, including the default 1, gives regular.
                int textFontType = attr.getInt(4, 1);
                if (textFontType == 2) {
                    setFontBold();
                } else {
                    setFontRegular();
                }
            } else
                setFontRegular();

            // all caps
            if (attr.hasValue(0)) {
                // Only 1 turns caps on. If the attribute is absent, caps stay as the superclass
                // set them.
                int allCaps = attr.getInt(0, 1);
                if (allCaps == 1) {
                    setAllCaps(true);
                } else
                    setAllCaps(false);
            }

            // border
            if (attr.hasValue(2)) {
                // A value of 1 removes the background; any other value restores the default
                // drawable.
                int show = attr.getInt(2, 1);
                if (show == 1) {
                    setBackground(null);
                } else {
                    setBackground(getResources().getDrawable(R.drawable.text_edit_background));
                }
            }

            // custom background
            if (attr.hasValue(1)) {
                // This block runs after the border block, so it decides when both are set. For
                // example, border 1 and background 2 ends with bg_edittext_white.
                int show = attr.getInt(1, 1);
                if (show == 1){
                    setBackground(getResources().getDrawable(R.drawable.text_edit_background));

                } else {
                    setBackground(getResources().getDrawable(R.drawable.bg_edittext_white));
                }
            }

            // Returns the TypedArray to the framework; attr must not be read after this.
            attr.recycle();
        }
    }

    public EditTextAdria(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initController(attrs, defStyleAttr);
    }
}
