/*
 * A settings row that shows an icon and a title, both filled from XML attributes when the row is
 * inflated from a layout. The two-argument constructor inflates and binds the row before it reads
 * the attributes, because initController writes into the bound views. The one-argument constructor
 * only inflates and binds, leaving the icon and title as the layout defines them.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AdriaSettingItem extends RelativeLayout {

    public Context context;

    @BindView(R.id.img_icon) public ImageView imgIcon;
    @BindView(R.id.txt_title) public TextViewAdria txtTitle;

    public AdriaSettingItem(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public AdriaSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // initView must run first, because initController writes to txtTitle and imgIcon, which
        // stay null until binding.
        initView();
        initController(attrs, 0);
    }

    private void initView(){
        View view = inflate(super.getContext(), R.layout.adria_setting_item, this);
        ButterKnife.bind(this, view);
    }

    public void initController(AttributeSet attrs, int defStyle){
        if(attrs != null){

            // Values are read by position in the returned array, so they depend on the order of
            // R.styleable.AdriaSettingItem.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AdriaSettingItem, defStyle, 0);

            // index 1: title text
            if(attributes.hasValue(1)){
                String title = attributes.getString(1);
                txtTitle.setText(title);
            }

            // index 0: icon drawable
            if(attributes.hasValue(0)){
                Drawable icon = attributes.getDrawable(0);
                // A drawable attribute may still resolve to null, in which case the layout's icon
                // is kept.
                if(icon != null){
                    imgIcon.setImageDrawable(icon);
                }
            }

            // The TypedArray is recycled once both values are read and must not be used
            // afterwards.
            attributes.recycle();
        }
    }
}
