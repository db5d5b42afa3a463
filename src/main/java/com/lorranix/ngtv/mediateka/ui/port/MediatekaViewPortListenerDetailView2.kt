package com.lorranix.ngtv.mediateka.ui.port

/**
 * Calling this invokes showProgramDetail on the receiver.
 */
internal class MediatekaViewPortListenerDetailView2(
  private val receiver: MediatekaViewPort,
) : Function0<Unit> by(receiver::showProgramDetail)
