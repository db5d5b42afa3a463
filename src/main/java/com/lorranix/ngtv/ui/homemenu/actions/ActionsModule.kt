/*
 * Empty Dagger module; as written it contributes no bindings or providers.
 */
package com.lorranix.ngtv.ui.homemenu.actions

import dagger.Module

@Module
abstract class ActionsModule
