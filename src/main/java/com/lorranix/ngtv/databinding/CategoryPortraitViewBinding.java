package com.lorranix.ngtv.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so nothing is bound to a layout.
 */
public final class CategoryPortraitViewBinding implements ViewBinding {
}
