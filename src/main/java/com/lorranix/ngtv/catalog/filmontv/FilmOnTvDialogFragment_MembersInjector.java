/*
 * Fills two fields of a FilmOnTvDialogFragment, the presenters bundle and the seasons/series
 * holder, from providers supplied at construction. injectMembers resolves both and writes them
 * directly onto the fragment instance. The static inject methods allow each field to be set on its
 * own.
 */
package com.lorranix.ngtv.catalog.filmontv;

import com.lorranix.ngtv.mediateka.SeasonsSeriesHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilmOnTvDialogFragment_MembersInjector implements MembersInjector<FilmOnTvDialogFragment> {
  @Override
  public void injectMembers(FilmOnTvDialogFragment instance) {
    // The presenters bundle is assigned before the seasons holder; each provider is queried once
    // per injectMembers call.
    injectPresentersProviders(instance, presentersProviders.get());
    injectSeasonsSeriesHolder(instance, seasonsSeriesHolderProvider.get());
  }

  private final Provider<FilmOnTvPresentersProviders> presentersProviders;

  private final Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider;

  public FilmOnTvDialogFragment_MembersInjector(
      Provider<FilmOnTvPresentersProviders> presentersProviders,
      Provider<SeasonsSeriesHolder> seasonsSeriesHolderProvider) {
    this.presentersProviders = presentersProviders;
    this.seasonsSeriesHolderProvider = seasonsSeriesHolderProvider;
  }

  public static void injectPresentersProviders(FilmOnTvDialogFragment instance,
      FilmOnTvPresentersProviders presentersProviders) {
    // Direct field assignment, so the fragment field must be visible to this class in the same
    // package.
    instance.presentersProviders = presentersProviders;
  }

  public static void injectSeasonsSeriesHolder(FilmOnTvDialogFragment instance,
      SeasonsSeriesHolder seasonsSeriesHolder) {
    instance.seasonsSeriesHolder = seasonsSeriesHolder;
  }
}
