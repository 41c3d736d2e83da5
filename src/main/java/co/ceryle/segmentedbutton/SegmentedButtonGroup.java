/**
 * A row of buttons, the views inside the group, of which one is selected; the first one at the start.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnClickedButtonPosition {
        void onClickedButtonPosition(int position);
    }

    private OnClickedButtonPosition onClickedButtonPosition;
    private int position = -1;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each view added to the group is one button: a tap on it selects it and tells the listener its position. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = indexOfChild(view);
                select(clicked);
                if (onClickedButtonPosition != null) {
                    onClickedButtonPosition.onClickedButtonPosition(clicked);
                }
            }
        });
        select(position < 0 ? 0 : position);
    }

    public void setOnClickedButtonPosition(OnClickedButtonPosition onClickedButtonPosition) {
        this.onClickedButtonPosition = onClickedButtonPosition;
    }

    /** Selects a button without telling the listener; the selection is not animated, so the duration is not used. */
    public void setPosition(int position, int animationDuration) {
        select(position);
    }

    private void select(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
