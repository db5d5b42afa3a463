package com.lorranix.tools.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
