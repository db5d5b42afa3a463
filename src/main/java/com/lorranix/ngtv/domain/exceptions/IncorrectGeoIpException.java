/*
 * Wraps a failed call and reads the error body of its HttpException cause as JSON to pull out the
 * reported IP.
 */
package com.lorranix.ngtv.domain.exceptions;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class IncorrectGeoIpException extends Exception {

    private String errorIp;

    public IncorrectGeoIpException(Throwable e) {
        super(e);

        try {
            // The cause is expected to be a Retrofit HttpException; string() consumes the body, so
            // it can be read only once.
            ResponseBody body = ((HttpException) e).response().errorBody();
            String errorBody = body.string();
            if(errorBody != null ) {
                GeoIpResponse response = new Gson().fromJson(errorBody, GeoIpResponse.class);
                if (response != null) {
                    errorIp = response.getIp();
                }
            }
        } catch (IOException ex) {
           // When reading fails, errorIp stays null.
           ex.printStackTrace();
        }

    }

    public String getErrorIp() {
        return errorIp;
    }
}
