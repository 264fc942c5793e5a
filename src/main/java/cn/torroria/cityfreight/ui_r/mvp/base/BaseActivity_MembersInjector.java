/*
 * Dagger member injector for BaseActivity that sets its mDataLayer field from a Provider.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectMDataLayer writes the field without that explicit check.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

import cn.torroria.cityfreight.data.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseActivity_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
    this.mDataLayerProvider = mDataLayerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DataLayer> mDataLayerProvider) {
    return new BaseActivity_MembersInjector(mDataLayerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether activities share a DataLayer depends on
    // the provider's own scoping.
    instance.mDataLayer = mDataLayerProvider.get();
  }

  public static void injectMDataLayer(BaseActivity instance, Provider<DataLayer> mDataLayerProvider) {
    instance.mDataLayer = mDataLayerProvider.get();
  }

}
