/*
 * Dagger scope: each component marked with it keeps one instance per scoped binding.
 */
package com.lorranix.ngtv.di.channels

import javax.inject.Scope

@Scope
@Retention
annotation class ChannelsScope
