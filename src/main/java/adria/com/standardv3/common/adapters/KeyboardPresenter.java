package adria.com.standardv3.common.adapters;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.models.responses.KeyboardResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class KeyboardPresenter extends AdriaBasePresenter<KeyboardView> {

    /**
     * Lazily created singleton with no synchronisation.
     */
    public static KeyboardPresenter instance;

    /**
     * Fixed-size list. Shuffling reorders it in place for every caller, because it is static.
     */
    public static List<String> keys = Arrays.asList("0","1","2","3","4","5","6","7","8","9");

    public static KeyboardResponse keyboardResponse = new KeyboardResponse();

    public static KeyboardPresenter getInstance() {

        if (instance == null)
            instance = new KeyboardPresenter();

        return instance;
    }

    public void loadKeys() {
        if (view != null) {
            view.showLoading();
        }

        Collections.shuffle(keys);
        keyboardResponse.setKeys(keys.toArray(new String[0]));

        if (view != null) {
            view.showKeys(keyboardResponse);
        }
    }

    public String[] loadLocalKeys() {

        String[] randomKeys = new String[10];
        Random random =  new Random();
        int n = keys.size();
        for (int i = 0; i < n; i ++)
        {
            // r is 1 or 2. For example, with n = 10 and i = 0, r becomes 1 or 2. When i = 9, (r %
            // 1) + 9 gives 9. Keys are taken without being swapped out, so the result can hold
            // repeats.
            int r = random.nextInt(2) + 1;
            r = (r % (n - i)) + i;
            randomKeys[i] = keys.get(r);
        }
        return randomKeys;
    }
}
