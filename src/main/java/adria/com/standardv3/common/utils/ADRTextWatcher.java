package adria.com.standardv3.common.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose subclasses only override the callbacks they need.
 */
public abstract class ADRTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
