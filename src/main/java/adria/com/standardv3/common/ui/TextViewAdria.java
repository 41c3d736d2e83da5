/*
 * TextView that always applies a Gotham Rounded typeface loaded from the assets folder. Styleable
 * attributes choose bold, light or regular and can set or clear all-caps. Each constructor stores
 * the context before calling initController, because loading fonts reads its assets. Without
 * attributes the regular face is used.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewAdria extends AppCompatTextView {


  public Context context;

  public TextViewAdria(Context context) {
    super(context);
    this.context = context;
    initController(null, 0);
  }

  public TextViewAdria(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initController(attrs, 0);
  }

  public TextViewAdria(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initController(attrs, defStyleAttr);
  }

  public void initController(AttributeSet attrs, int defStyle) {
    if (attrs != null) {
      // Values come from the TextViewAdria styleable, read by raw index as listed below.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewAdria, defStyle, 0);
      try {
        // styleable indices: 5 = uppercase flag, 4 = font style, 0 = all caps
        boolean toUpperCase = typedArray.getBoolean(5, false);

        if (typedArray.hasValue(4)) {
          int fontStyle = typedArray.getInt(4, 1);

          // Style 2 gives bold and style 3 gives light; 1, the default, and any other value give
          // regular.
          if (fontStyle == 2) {
            setFontBold();
          } else if (fontStyle == 3)
            setFontLight();
          else {
            setFontRegular();
          }
        } else
          setFontRegular();

        if (typedArray.hasValue(0)) {
          int typeValue = typedArray.getInt(0, 1);
          // Only 1 turns all-caps on, any other value turns it off, and a missing attribute leaves
          // the setting untouched.
          if (typeValue == 1)
            setAllCaps(true);
          else setAllCaps(false);
        }

        if (toUpperCase) {
          CharSequence currentData = this.getText();
          String data = currentData.toString().toUpperCase();
        }
      } finally {
        // Recycling in finally returns the TypedArray even if a read throws.
        typedArray.recycle();
      }
    } else setFontRegular();
  }


  public void setFontRegular() {
    // Each call builds a new Typeface from the asset file, and nothing is cached between views.
    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Book.otf");
    setTypeface(tf);
  }

  public void setFontLight() {
    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Light.otf");
    setTypeface(tf);
  }

  /**
   * No styleable value selects the medium face, so only direct calls apply it.
   */
  public void setFontMedium() {
    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Medium.otf");
    setTypeface(tf);
  }

  public void setFontBold() {
    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Bold.otf");
    setTypeface(tf);
  }
}
