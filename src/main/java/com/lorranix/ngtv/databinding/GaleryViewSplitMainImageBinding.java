package com.lorranix.ngtv.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or methods, so it binds no views itself.
 */
public final class GaleryViewSplitMainImageBinding implements ViewBinding {
}
