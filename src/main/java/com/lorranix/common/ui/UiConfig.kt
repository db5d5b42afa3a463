package com.lorranix.common.ui

import javax.inject.Inject

/**
 * UI settings handed to the sign-in fragments (PhoneInput, SelectAuth, Tutorial); they hold it
 * without reading any member yet.
 */
class UiConfig @Inject constructor()
