/*
 * Generic base pairing a key with a default value; the final toString fixes one format for every
 * subclass.
 */
package com.lorranix.ngtv.misc.config;

public abstract class RemoteConfigValue<T> {
    private String key;
    private Object defalutValue;

    @Override
    public final String toString() {
        return "RemoteConfigValue(" +
                "key=" + key +
                ", defalutValue=" + defalutValue +
                ']';
    }
}
