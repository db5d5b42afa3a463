package com.lorranix.ngtv.contracts;

/**
 * Authenticator and its Listener declare no methods, so implementing them adds no obligations.
 */
public interface AuthContract {
    interface Authenticator {
        interface Listener {
        }
    }
}
