package com.lorranix.ngtv.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty body: declares no view fields, inflate or bind methods.
 */
public final class GalleryViewItemMediatekaBinding implements ViewBinding {
}
