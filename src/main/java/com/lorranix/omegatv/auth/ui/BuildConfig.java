package com.lorranix.omegatv.auth.ui;

public final class BuildConfig {
}
