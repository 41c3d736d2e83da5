/*
 * Dagger members injector for TasksFragment that assigns its presenter field from the supplied
 * provider whenever injectMembers or injectPresenter is called.
 */
package adria.com.standardv3.tasks.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksFragment_MembersInjector implements MembersInjector<TasksFragment> {
  public final Provider<TasksPresenter> presenterProvider;

  public TasksFragment_MembersInjector(Provider<TasksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TasksFragment> create(Provider<TasksPresenter> presenterProvider) {
      return new TasksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TasksFragment instance) {
    // A null target fails before the provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the same field without needing an injector instance.
   */
  public static void injectPresenter(TasksFragment instance, Provider<TasksPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
