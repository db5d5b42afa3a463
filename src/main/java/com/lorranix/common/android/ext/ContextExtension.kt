package com.lorranix.common.android.ext
