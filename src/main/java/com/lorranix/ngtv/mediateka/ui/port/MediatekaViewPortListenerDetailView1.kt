package com.lorranix.ngtv.mediateka.ui.port

/**
 * Calling this invokes showMotionLayout on the receiver.
 */
internal class MediatekaViewPortListenerDetailView1(
  private val receiver: MediatekaViewPort,
) : Function0<Unit> by(receiver::showMotionLayout)
