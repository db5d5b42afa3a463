package com.lorranix.ngtv.exoplayer;

public final class BuildConfig {
}
