/*
 * A no-argument callback that delegates straight to the view port's showProgramDetail.
 */
package com.lorranix.ngtv.mediateka.ui.port

internal class ShowProgramDetailListener(
  private val receiver: MediatekaViewPort,
) : Function0<Unit> by(receiver::showProgramDetail)
