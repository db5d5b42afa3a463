/*
 * Sends each OkHttp logging-interceptor message through the builder under category tag and target
 * HTTP.
 */
package com.lorranix.ngtv.domain.helpers.logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    /**
     * Must be set before use: while tag is null, the builder drops every message.
     */
    public String tag;

    @Override
    public void log(String message) {
        LoggerHelper.newBuilder()
                .setCategory(tag)
                .setTarget("HTTP")
                .setExtra(message)
                .log();
    }
}
