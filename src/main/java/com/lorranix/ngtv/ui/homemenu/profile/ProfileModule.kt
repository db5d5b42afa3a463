/*
 * Declares a Dagger module for the profile screen that contributes no bindings.
 */
package com.lorranix.ngtv.ui.homemenu.profile

import dagger.Module

@Module
abstract class ProfileModule {}
