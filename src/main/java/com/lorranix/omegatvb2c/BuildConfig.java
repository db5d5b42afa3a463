package com.lorranix.omegatvb2c;

public final class BuildConfig {
}
