package edu.mit.mobile.android.appupdater;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
