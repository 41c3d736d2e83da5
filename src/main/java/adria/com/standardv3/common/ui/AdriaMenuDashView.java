/*
 * Inflates a dashboard menu tile into this LinearLayout: an icon, a title, a disabled overlay and
 * a notification counter. It then applies XML attributes through initController. The public
 * setters change the same views at runtime: setAppyTint repeats the attribute's tint branch,
 * setItemEnabled toggles the overlay, and setCountHidden toggles the counter. Every constructor
 * stores the context and binds the views before initController, which reads attributes through
 * that context and writes to the bound views.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AdriaMenuDashView extends LinearLayout {

    /**
     * Used both to read styled attributes and to resolve the tint color.
     */
    public Context context;

    @BindView(R.id.image_view)
    public ImageView imageView;

    @BindView(R.id.txt_view)
    public TextViewAdria txtView;

    @BindView(R.id.not_enabled_view)
    public View not_enabled_view;

    @BindView(R.id.count_notification)
    public TextViewAdria count_notification;

    /**
     * No attributes are read here, so every view keeps its layout defaults.
     */
    public AdriaMenuDashView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public AdriaMenuDashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initController(attrs, 0);
    }

    public AdriaMenuDashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initController(attrs, defStyleAttr);
    }

    private void initViews() {
        View rootView = inflate(getContext(), R.layout.adria_menudash_view, this);
        ButterKnife.bind(this, rootView);
    }

    public void initController(@Nullable AttributeSet attrs, int defStyleAttr) {

        if (attrs != null) {
            TypedArray tArr = context.obtainStyledAttributes(attrs, R.styleable.AdriaMenuDashView, defStyleAttr, 0);
            // The finally block recycles the TypedArray even if a setter throws.
            try {
                // Index 2 supplies the title; when it is absent the layout's text stays.
                if (tArr.hasValue(2)) {
                    String text = tArr.getString(2);
                    txtView.setText(text);
                }

                if (tArr.hasValue(0)) {
                    Drawable d = tArr.getDrawable(0);
                    if (d != null) imageView.setImageDrawable(d);
                }

                // Index 1 false gives the icon the ic_orange background; true multiplies the
                // icon's pixels by iconBtnMainColor.
                if (tArr.hasValue(1)) {
                    if (!tArr.getBoolean(1, true))
                        imageView.setBackground(getResources().getDrawable(R.drawable.ic_orange));
                    else
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.iconBtnMainColor), PorterDuff.Mode.MULTIPLY);
                }
            } finally {
                tArr.recycle();
            }
        }


    }

    public void setAppyTint(boolean tint) {
        // Each branch only adds its own effect, so calling with true after false keeps the orange
        // background as well.
        if (!tint)
            imageView.setBackground(getResources().getDrawable(R.drawable.ic_orange));
        else
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.iconBtnMainColor), PorterDuff.Mode.MULTIPLY);
    }

    public void setIcon(Drawable d) {
        imageView.setImageDrawable(d);
    }

    public void setTitle(String title) {
        txtView.setText(title);

    }

    public void setCount(int count) {
        // Only the text changes, e.g. 12 displays "12"; visibility is left to setCountHidden.
        count_notification.setText(String.valueOf(count));
    }


    /**
     * True hides the disabled overlay.
     */
    public void setItemEnabled(boolean enabled) {
        // false shows the overlay on top of the tile.
        if (enabled)
            not_enabled_view.setVisibility(View.GONE);
        else not_enabled_view.setVisibility(View.VISIBLE);
    }

    /**
     * True hides the counter and false shows it.
     */
    public void setCountHidden(boolean hidden) {
        if (hidden)
            count_notification.setVisibility(View.GONE);
        else count_notification.setVisibility(View.VISIBLE);
    }
}
