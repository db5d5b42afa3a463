package com.lorranix.ngtv.mediateka.ui.port

/**
 * Calling this invokes showMotionLayout on the receiver, the same as ShowMotionLayoutListener.
 */
internal class HideProgramDetailListener(
  private val receiver: MediatekaViewPort,
) : Function0<Unit> by(receiver::showMotionLayout)
