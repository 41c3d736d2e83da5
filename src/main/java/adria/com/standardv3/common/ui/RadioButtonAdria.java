/*
 * A radio button styled with the main text colour and, on API 21 and later, a grey or green button
 * tint, with font and caps taken from XML attributes. Each constructor sets the context field
 * before initController runs, because the font setters load assets through it. With no attribute
 * set, as in the one-argument constructor, only the colour and tint are applied and no font is set
 * here. Attributes are read from the TextViewAdria styleable at the same indices for font type and
 * caps.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class RadioButtonAdria extends AppCompatRadioButton {
    public Context context;

    public RadioButtonAdria(Context context) {
        super(context);
        this.context = context;
        initController(null, 0);
    }

    public void initController(AttributeSet attrs, int defStyle) {
        this.setTextColor(getResources().getColor(R.color.txtMainColor));
        setButtonTint();

        /**
         * update view with attributes sets
         */
        if (attrs != null) {
            // defStyle is the style attribute from the three-argument constructor, or 0 for none.
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.TextViewAdria, defStyle, 0);
            // font type
            if (attr.hasValue(4)) {
                // 2 gives bold, 3 gives light, and any other value, including the default 1, gives
                // regular. If the attribute is absent, regular is used too.
                int textFontType = attr.getInt(4, 1);
                if (textFontType == 2) {
                    this.setFontBold();
                } else if (textFontType == 3) {
                    this.setFontLight();
                } else {
                    setFontRegular();
                }
            } else
                setFontRegular();

            // all caps
            if (attr.hasValue(0)) {
                // Only 1 turns caps on. If the attribute is absent, the current setting stays.
                int allCaps = attr.getInt(0, 1);
                if (allCaps == 1) {
                    setAllCaps(true);
                } else
                    setAllCaps(false);
            }
            // Returns the TypedArray to the framework; it must not be read afterwards.
            attr.recycle();
        }
    }

    public void setFontBold() {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Bold.otf"));
    }

    public void setFontLight() {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Light.otf"));
    }

    /**
     * Creates a new Typeface from the medium asset on every call.
     */
    public void setFontMedium() {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Medium.otf"));
    }

    public void setFontRegular() {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Book.otf"));
    }


    public RadioButtonAdria(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initController(attrs, 0);
    }

    public RadioButtonAdria(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initController(attrs, defStyleAttr);
    }

    public void setButtonTint() {

        // setButtonTintList exists on the platform radio button only from API 21, so older devices
        // keep the default button colour.
        if (Build.VERSION.SDK_INT >= 21) {
            // A state list uses the first spec that matches. A disabled button matches the first
            // spec and is grey; an enabled one matches the second and is green.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                    },
                    new int[]{

                            getResources().getColor(R.color.grayColor) //disabled
                            , getResources().getColor(R.color.green_600) //enabled


                    }
            );

            setButtonTintList(colorStateList);//set the color tint list
            invalidate();
        }
    }
}
