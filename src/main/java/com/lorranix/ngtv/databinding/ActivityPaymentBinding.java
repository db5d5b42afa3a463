package com.lorranix.ngtv.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields of its own.
 */
public final class ActivityPaymentBinding implements ViewBinding {}
