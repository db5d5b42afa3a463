/*
 * Declares the AspectRatioManager class, which has no fields or methods.
 */
package com.lorranix.ngtv.exoplayer.video;

public class AspectRatioManager {
}
