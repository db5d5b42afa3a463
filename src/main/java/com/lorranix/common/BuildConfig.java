package com.lorranix.common;

public final class BuildConfig {
}
