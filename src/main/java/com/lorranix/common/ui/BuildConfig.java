package com.lorranix.common.ui;

public final class BuildConfig {
}
