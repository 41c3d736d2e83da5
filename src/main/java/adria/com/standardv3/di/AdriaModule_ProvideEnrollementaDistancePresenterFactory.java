/*
 * Delegates to AdriaModule.provideEnrollementaDistancePresenter() so Dagger can obtain
 * EnrolementADistancePresenter through a Factory. The instance path, create() then get(), checks
 * the result for null; the static proxy reaches the same module method without that check.
 */
package adria.com.standardv3.di;

import adria.com.standardv3.enrolementadistance.EnrolementADistancePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link EnrolementADistancePresenter}.
 */
public final class AdriaModule_ProvideEnrollementaDistancePresenterFactory implements Factory<EnrolementADistancePresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideEnrollementaDistancePresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public EnrolementADistancePresenter get() {
    // checkNotNull returns the presenter unchanged when it is non-null and otherwise throws a
    // NullPointerException with the given message, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideEnrollementaDistancePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnrolementADistancePresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideEnrollementaDistancePresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideEnrollementaDistancePresenter()}.
   */
  public static EnrolementADistancePresenter proxyProvideEnrollementaDistancePresenter(AdriaModule instance) {
    return instance.provideEnrollementaDistancePresenter();
  }
}
