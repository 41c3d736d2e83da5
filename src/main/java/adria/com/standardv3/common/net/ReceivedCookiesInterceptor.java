package adria.com.standardv3.common.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Saves every Set-Cookie header from responses into default shared preferences under PREF_COOKIES.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    @SuppressLint("CommitPrefEdits")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // Stored cookies are left untouched when the response sets none.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // Copy the stored set: the instance returned by getStringSet must not be modified
            HashSet<String> cookies = new HashSet<>(PreferenceManager.getDefaultSharedPreferences(context).getStringSet(ApiManager.PREF_COOKIES, new HashSet<String>()));

            for (String header : originalResponse.headers("Set-Cookie")) {
                // Whole header strings are stored; a cookie sent again with a new value replaces
                // the entry of the same name.
                String name = header.split("=", 2)[0];
                for (Iterator<String> it = cookies.iterator(); it.hasNext(); )
                    if (it.next().split("=", 2)[0].equals(name)) it.remove();
                cookies.add(header);
            }

            SharedPreferences.Editor memes = PreferenceManager.getDefaultSharedPreferences(context).edit();
            memes.putStringSet(ApiManager.PREF_COOKIES, cookies).apply();
            memes.commit();
        }
        return originalResponse;
    }

    public Context context;

    /**
     * The context must be non-null; it is read on every response that sets cookies.
     */
    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }
}
