/*
 * Implements the source-configuration listener contract and keeps the ChannelsInteractor it was
 * built with in a public final field.
 */
package com.lorranix.ngtv.domain.interactors;

import com.lorranix.ngtv.contracts.SourceContract;

public final class ChannelsSourceListener implements SourceContract.OnSourceConfigurationChangeListener {
  public final ChannelsInteractor channelsInteractor;

  public ChannelsSourceListener(ChannelsInteractor channelsInteractor) {
    this.channelsInteractor = channelsInteractor;
  }
}
