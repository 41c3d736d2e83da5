/*
 * Bridges AdriaModule.provideCardOppositionPresenter to Dagger's Factory interface; the module
 * reference is fixed at construction and used by get and nothing else.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.opposition.card.save.CardOppositionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdriaModule_ProvideCardOppositionPresenterFactory
    implements Factory<CardOppositionPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideCardOppositionPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  /**
   * Builds a new presenter on every call; this factory caches nothing.
   */
  @Override
  public CardOppositionPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCardOppositionPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardOppositionPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideCardOppositionPresenterFactory(module);
  }

  /** Proxies {@link AdriaModule#provideCardOppositionPresenter()}. */
  public static CardOppositionPresenter proxyProvideCardOppositionPresenter(AdriaModule instance) {
    // Unlike get, no null check here: a null from the provider passes straight back to the caller.
    return instance.provideCardOppositionPresenter();
  }
}
