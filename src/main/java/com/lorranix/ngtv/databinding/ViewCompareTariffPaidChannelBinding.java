package com.lorranix.ngtv.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding; this class body declares no views or methods.
 */
public final class ViewCompareTariffPaidChannelBinding implements ViewBinding {
}
