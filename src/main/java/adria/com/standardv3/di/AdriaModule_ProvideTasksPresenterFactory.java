package adria.com.standardv3.di;

import adria.com.standardv3.tasks.list.TasksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link TasksPresenter}.
 */
public final class AdriaModule_ProvideTasksPresenterFactory implements Factory<TasksPresenter> {
  public final AdriaModule module;

  public AdriaModule_ProvideTasksPresenterFactory(AdriaModule module) {
    this.module = module;
  }

  @Override
  public TasksPresenter get() {
    return Preconditions.checkNotNull(module.provideTasksPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasksPresenter> create(AdriaModule module) {
    return new AdriaModule_ProvideTasksPresenterFactory(module);
  }

  /**
   * Proxies {@link AdriaModule#provideTasksPresenter()}.
   */
  public static TasksPresenter proxyProvideTasksPresenter(AdriaModule instance) {
    return instance.provideTasksPresenter();
  }
}
