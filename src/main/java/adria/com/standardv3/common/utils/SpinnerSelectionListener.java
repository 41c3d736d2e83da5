package adria.com.standardv3.common.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * Abstract class: subclasses get onUserSelectItem only for selections after the first one.
 */
public  abstract class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{
    /**
     * Public and never reset, so if a caller changes the selection in code, it is still counted as
     * a user selection.
     */
    public int selectCount = 0;

    // The first selection is fired by the spinner itself on setup, so only later ones come from the user.
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectCount++;
        if(selectCount > 1){
            onUserSelectItem();
        }
    }

    public abstract void onUserSelectItem();

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
