package com.lorranix.common.android;

public final class BuildConfig {
}
