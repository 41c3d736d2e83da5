/*
 * Supplies the ten digit keys in random order for a keyboard view. getInstance lazily creates one
 * shared presenter. loadKeys shuffles the static key list in place, stores the result in the
 * static KeyboardResponse and, when a view is bound, shows loading and then the keys.
 * loadLocalKeys shuffles only a copy and returns it without touching the view. Because loadKeys
 * reorders the shared list, loadLocalKeys starts from the last shuffled order.
 */
package adria.com.standardv3.common.adapters;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.models.responses.KeyboardResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class KeyboardPresenter extends AdriaBasePresenter<KeyboardView> {

    public static KeyboardPresenter instance;

    /**
     * Arrays.asList is fixed-size but allows set, which Collections.shuffle needs.
     */
    public static List<String> keys = Arrays.asList("0","1","2","3","4","5","6","7","8","9");

    public static KeyboardResponse keyboardResponse = new KeyboardResponse();

    public static KeyboardPresenter getInstance() {

        // Created on first call; every later call returns the same object.
        if (instance == null)
            instance = new KeyboardPresenter();

        return instance;
    }

    public void loadKeys() {
        // The shuffle still runs when no view is bound; only the callbacks are skipped.
        if (view != null) {
            view.showLoading();
        }

        Collections.shuffle(keys);
        // toArray copies, so the response holds a snapshot of this order.
        keyboardResponse.setKeys(keys.toArray(new String[0]));

        if (view != null) {
            view.showKeys(keyboardResponse);
        }
    }

    public String[] loadLocalKeys() {

        // Works on a copy, so the shared keys list is left unchanged.
        String[] randomKeys = keys.toArray(new String[0]);
        Random random =  new Random();
        int n = keys.size();
        for (int i = 0; i < n; i ++)
        {
            // r is picked uniformly from i to n - 1, and the key there is swapped into place i,
            // so every key appears exactly once.
            int r = i + random.nextInt(n - i);
            String t = randomKeys[r];
            randomKeys[r] = randomKeys[i];
            randomKeys[i] = t;
        }
        return randomKeys;
    }
}
