/*
 * A no-argument callback that delegates straight to the view port's showMotionLayout.
 */
package com.lorranix.ngtv.mediateka.ui.port

internal class ShowMotionLayoutListener(
  private val receiver: MediatekaViewPort,
) : Function0<Unit> by(receiver::showMotionLayout)
