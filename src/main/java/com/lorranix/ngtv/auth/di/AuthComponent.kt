/*
 * Dagger subcomponent in AuthScope that declares no modules or injection methods.
 */
package com.lorranix.ngtv.auth.di

import com.lorranix.ngtv.di.auth.AuthScope
import dagger.Subcomponent

@AuthScope
@Subcomponent()
interface AuthComponent
