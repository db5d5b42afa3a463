package com.lorranix.ngtv.databinding;

import androidx.viewbinding.ViewBinding;

public final class KinozalItemGenreChooserBinding implements ViewBinding {}
