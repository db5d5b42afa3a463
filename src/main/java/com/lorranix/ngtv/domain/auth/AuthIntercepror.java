/*
 * Rewrites each outgoing OkHttp request so that its User-Agent header carries the session's
 * content access token, then passes the request on down the chain.
 */
package com.lorranix.ngtv.domain.auth;

import com.lorranix.core.session.Session;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthIntercepror  implements Interceptor {

    private Session session;

    public AuthIntercepror(Session session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any User-Agent already set, and toString() runs on the token for every
        // request.
        return chain.proceed(request.newBuilder().header("User-Agent",session.getContentAccessToken().toString()).method(request.method(), request.body()).build());
    }

}
