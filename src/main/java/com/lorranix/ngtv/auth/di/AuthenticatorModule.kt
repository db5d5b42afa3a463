/*
 * Dagger module that contributes no bindings to any component.
 */
package com.lorranix.ngtv.auth.di

import dagger.Module

@Module
class AuthenticatorModule {

}
