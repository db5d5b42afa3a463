package com.lorranix.omegatv.auth;

public final class BuildConfig {
}
