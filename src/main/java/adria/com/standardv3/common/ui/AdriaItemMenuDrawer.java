/*
 * Inflates a drawer menu row into this RelativeLayout, binds its highlight bar, disabled overlay,
 * icon and title views, and then applies XML attributes to them. Each constructor inflates and
 * binds before initController runs, because initController writes to the bound views. The
 * one-argument constructor skips initController, so the highlight keeps its layout state until
 * onSelectItem or unSelectItem is called.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AdriaItemMenuDrawer extends RelativeLayout {

    @BindView(R.id.view_hl)
    public View viewHl;

    @BindView(R.id.enabled_v)
    public View enabledView;

    @BindView(R.id.img_icon)
    public ImageView imgIcon;

    @BindView(R.id.txt_title)
    public TextViewAdria txtTitle;

    /**
     * Read by initController to obtain styled attributes; the four-argument constructor takes it
     * from its last argument, not from the first.
     */
    public Context context;


    public AdriaItemMenuDrawer(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AdriaItemMenuDrawer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
        initController(attrs, 0);
    }

    public AdriaItemMenuDrawer(Context context, AttributeSet defAttrs, int defStyle, Context context1) {
        super(context, defAttrs, defStyle);
        initView();
        this.context = context1;
        initController(defAttrs, defStyle);
    }

    private void initView() {
        // Passing this as root attaches the inflated children to this view, so ButterKnife finds
        // all four ids under it.
        View rootView = inflate(getContext(), R.layout.adria_item_menu_drawer, this);
        ButterKnife.bind(this, rootView);
    }

    public void initController(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Each index below belongs to R.styleable.AdriaItemMenuDrawer; an index with no value
            // leaves its view as inflated.
            TypedArray tArr = context.obtainStyledAttributes(attrs, R.styleable.AdriaItemMenuDrawer, defStyle, 0);

            // Index 2 true shows the highlight in mainColor, false hides it.
            if (tArr.hasValue(2)) {
                if (tArr.getBoolean(2, false))
                    onSelectItem();
                else unSelectItem();
            }

            // Index 0 true hides the disabled overlay, false shows it over the row.
            if (tArr.hasValue(0)) {
                if (tArr.getBoolean(0, true))
                    enabledView.setVisibility(GONE);
                else enabledView.setVisibility(VISIBLE);
            }

            if (tArr.hasValue(3)) {
                String title = tArr.getString(3);
                txtTitle.setText(title);
            }

            if (tArr.hasValue(1)) {
                Drawable d = tArr.getDrawable(1);
                // A null drawable keeps the icon that came from the layout.
                if (d != null) imgIcon.setImageDrawable(d);
            }
            // The TypedArray must not be read after recycle.
            tArr.recycle();
        } else {
            // Without attributes the row starts unselected.
            unSelectItem();
        }


    }

    public void onSelectItem() {
        viewHl.setVisibility(View.VISIBLE);
        viewHl.setBackgroundColor(getResources().getColor(R.color.mainColor));
    }

    public void setIcon(int resource) {
        imgIcon.setImageResource(resource);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void unSelectItem() {
        // INVISIBLE keeps the bar's space, so the row does not shift when selection changes.
        viewHl.setVisibility(View.INVISIBLE);
    }
}
