/*
 * Gson target for a JSON error body; only its ip field is read.
 */
package com.lorranix.ngtv.domain.exceptions;

class GeoIpResponse {

    private String ip;

    public String getIp() {
        return ip;
    }
}
