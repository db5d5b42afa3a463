/*
 * Package-private subclass fixing the value type to Long, adding no members.
 */
package com.lorranix.ngtv.misc.config;

class RemoteConfigValueLong extends RemoteConfigValue<Long> {
}
