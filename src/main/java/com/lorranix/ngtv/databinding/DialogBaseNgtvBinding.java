package com.lorranix.ngtv.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no bind or inflate method.
 */
public final class DialogBaseNgtvBinding implements ViewBinding {
}
