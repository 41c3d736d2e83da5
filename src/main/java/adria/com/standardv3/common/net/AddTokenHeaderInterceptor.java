/*
 * OkHttp interceptor that rebuilds each outgoing request and, when the session token is non-empty,
 * sets it as the X-CSRF-TOKEN header before passing the request down the chain.
 */
package adria.com.standardv3.common.net;

import adria.com.standardv3.models.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddTokenHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserSession.getInstance().getToken();

        Request.Builder builder = request.newBuilder();

        // getToken must not return null, because equals is called on it; header replaces any
        // existing value instead of adding a second one.
        if (!token.equals("")) {
            builder = builder.header("X-CSRF-TOKEN", token);//For CSRF Token
        }
        Request request1 = builder.method(request.method(), request.body()).build();
        return chain.proceed(request1);
    }
}
