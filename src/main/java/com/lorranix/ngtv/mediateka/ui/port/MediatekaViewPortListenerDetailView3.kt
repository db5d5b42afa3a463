package com.lorranix.ngtv.mediateka.ui.port

/**
 * Calling this invokes showMotionLayout on the receiver, the same as DetailView1.
 */
internal class MediatekaViewPortListenerDetailView3(
  private val receiver: MediatekaViewPort,
) : Function0<Unit> by(receiver::showMotionLayout)
