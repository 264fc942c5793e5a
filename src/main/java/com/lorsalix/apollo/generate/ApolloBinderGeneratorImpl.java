/*
 * Subscribes objects to named app events and sends events out as Android broadcasts. generate
 * checks the runtime class of the object it is given against a fixed list of classes. For each
 * class that matches, it subscribes to one event tag through Apollo.toFlowable and adds the
 * subscriber to a single ApolloBinderImpl, which it returns. Each subscription is set up on the
 * provider's IO scheduler, hands events to its MAIN scheduler, and calls exactly one method on the
 * bound object, sometimes only after an instanceof check on the payload. broadcastEvent serializes
 * an event with Apollo's serializer and sends it as an Intent limited to the app's own package,
 * and instance hands out one shared generator created on its first call.
 */
package com.lorsalix.apollo.generate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.ui.addOil.AddOilDetailActivity;
import cn.torroria.cityfreight.ui.addOil.OrderConfirmActivity;
import cn.torroria.cityfreight.ui.main.revision.MallWrapperFragment;
import cn.torroria.cityfreight.ui.mine.MallDialogFragment;
import cn.torroria.cityfreight.ui.mine.helper.AroundPOIDialogFragment;
import cn.torroria.cityfreight.ui.mine.helper.DistanceCalculateActivity;
import cn.torroria.cityfreight.ui.mine.helper.RealTimeTrafficActivity;
import cn.torroria.cityfreight.ui.navigation.NavigationFragment;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.ui.auth.driver.AuthenticationDriverActivity;
import cn.torroria.cityfreight.ui.auth.driver.AuthenticationDriverNextStepActivity;
import cn.torroria.cityfreight.ui.mine.CollectDriverDialogFragment;
import cn.torroria.cityfreight.ui.mine.address.NewAddressDialogFragment;
import cn.torroria.cityfreight.ui.mine.address.UsualAddressDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.balance.ReceiveCashAccountDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.SelectIdentityDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.balance.TakeCashDialogFragment;
import cn.torroria.cityfreight.ui.mine.rsmine.MineNFragment;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.ui_r.MainActivity;
import cn.torroria.cityfreight.ui_r.MallMainActivity;
import cn.torroria.cityfreight.ui_r.publisher.invoce.AddTaxInvoiceActivity;
import cn.torroria.cityfreight.ui_r.publisher.invoce.InvoceMainActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.AppointDriverActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.DriverPaymentOrderListActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderDetailsActivity;
import cn.torroria.cityfreight.ui.order.OrderRsDetailActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishNewHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherCompanyRenzheng;

import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;

import io.reactivex.subscribers.DisposableSubscriber;

import static com.lorsalix.apollo.core.Apollo.getContext;
import static com.lorsalix.apollo.core.Apollo.getSchedulerProvider;
import static com.lorsalix.apollo.core.Apollo.getSerializer;
import static com.lorsalix.apollo.core.Apollo.toFlowable;

/**
 * Apart from the shared sInstance, no fields are kept, so every call to generate builds fresh
 * subscribers and shares nothing with earlier binders.
 */
public final class ApolloBinderGeneratorImpl implements ApolloBinderGenerator {

  /**
   * Holds the one generator returned by instance. It is null until the first call and is written
   * only inside that synchronized method.
   */
  private static ApolloBinderGenerator sInstance;

  /**
   * Nothing is sent when Apollo has no context or holds an object that is not an Android Context.
   * The instanceof test is also false for null.
   */
  @Override
  public void broadcastEvent(Event apolloEvent) {
    if (getContext() != null && getContext() instanceof Context) {
      // "apollo" is the action a receiver must filter on to get these broadcasts.
      Intent intent = new Intent("apollo");
      Context context = (Context) getContext();
      // Setting the package limits delivery to receivers in this app's own package, so other
      // installed apps are not handed the serialized event.
      intent.setPackage(context.getPackageName());
      // The event goes out as whatever the Apollo serializer produces, stored under the "event"
      // extra, and a receiver reads it back from that key.
      intent.putExtra("event", getSerializer().serialize(apolloEvent));
      context.sendBroadcast(intent);
    }
  }

  /**
   * Creates the shared generator lazily. The method is synchronized on the class, so two threads
   * calling it at the same moment still get the same instance rather than two.
   */
  public synchronized static ApolloBinderGenerator instance() {
    if (sInstance == null) {
      sInstance = new ApolloBinderGeneratorImpl();
    }
    return sInstance;
  }

  @Override
  public ApolloBinder generate(final Object bindObject) {
    ApolloBinderImpl binder = new ApolloBinderImpl(bindObject);
    // isAssignableFrom matches the named class and every subclass of it. The if blocks are
    // independent, not else-if, so one object can pick up several subscribers. For example, a
    // DriverPaymentOrderListActivity gets three: two on EVENT_PAY_SUCCESS and one on
    // "commodity_pay_succeed".
    if (DriverPaymentOrderListActivity.class.isAssignableFrom(bindObject.getClass())) {
      // toFlowable takes an array of tags, and every block here passes just one. subscribeOn picks
      // the IO scheduler for setting up the subscription. observeOn moves each delivered event
      // onto the MAIN scheduler before onNext runs. subscribeWith returns the subscriber itself,
      // so binder.add can hold on to it.
      binder.add(toFlowable(new String[]{"EVENT_PAY_SUCCESS"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            // For this tag the payload is never read: any event delivered under it triggers the
            // call.
            @Override public void onNext(Object event) {
              // An exception thrown by the handler is caught and dropped here, so it never leaves
              // onNext. The same pattern repeats in every subscriber in this method.
              try {
                ((DriverPaymentOrderListActivity) bindObject).onPayResult();
              } catch (Exception e) {
              }
            }

            // Stream errors are discarded. Under Reactive Streams rules no onNext follows an
            // onError, so after one this subscriber stops calling its handler.
            @Override public void onError(Throwable t) {
            }

            // Completion is ignored as well. After it, the bound method is not called again by
            // this subscriber.
            @Override public void onComplete() {
            }
          })
      );
    }
    // This checks the imported ui_r MainActivity. The next block checks a different class with the
    // same simple name in the ui.main package, so the two get different tags. The tag here is
    // "register_success", which is not the same string as the "registered_successfully" tag used
    // further down.
    if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"register_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((MainActivity) bindObject).getNewUserCouponSpree();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The full package is spelled out because the simple name MainActivity is already bound to the
    // ui_r import. Only instances of this ui.main class or its subclasses get the "token_expired"
    // subscriber.
    if (cn.torroria.cityfreight.ui.main.MainActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"token_expired"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((cn.torroria.cityfreight.ui.main.MainActivity) bindObject).onTokenExpired();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // MainFragment is also named by its full package and has only this one subscriber, on
    // "orderingState".
    if (cn.torroria.cityfreight.ui.main.MainFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"orderingState"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                // The instanceof guard keeps the cast below from failing. An event of any other
                // type on "orderingState" is dropped without a call instead of raising an
                // exception.
                if (event instanceof cn.torroria.cityfreight.bean.response.info.OrderJPushTypeInfo) {
                  ((cn.torroria.cityfreight.ui.main.MainFragment) bindObject).receiveJp(
                      (cn.torroria.cityfreight.bean.response.info.OrderJPushTypeInfo) event);
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // PublishNewHomeActivity is matched by four separate blocks in this method: this one,
    // "fresh_order_status_changed", "new_version_detected" and "register_success". Each block adds
    // its own subscriber to the same binder.
    if (PublishNewHomeActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"order_status_changed"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((PublishNewHomeActivity) bindObject).hasOrderStatusChanged();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // EVENT_PAY_SUCCESS is also used by the payment list and confirm-order screens. Each
    // subscribing type gets its own subscriber, and here the payload is not read.
    if (OrderDetailsActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"EVENT_PAY_SUCCESS"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((OrderDetailsActivity) bindObject).onPayResult();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Calls criSuccess for every event on "has_cri_success", whatever its payload.
    if (OrderRsDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"has_cri_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((OrderRsDetailActivity) bindObject).criSuccess();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // On "LOGOUT_SUCCESS" MineNFragment calls update. The ui_r MainActivity subscribes to the same
    // tag further down and calls loginout instead.
    if (MineNFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"LOGOUT_SUCCESS"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((MineNFragment) bindObject).update();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // PhotoPickDialogFragment gets two subscribers, split by tag and by payload type: a String on
    // this tag and a Uri on the next one.
    if (PhotoPickDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"take_a_carmera_path"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                // This cast sits inside the try but cannot fail, because the enclosing if has
                // already confirmed the type of bindObject.
                PhotoPickDialogFragment binderObject = (PhotoPickDialogFragment) bindObject;
                // Only a String payload is passed on. String.class.cast is a checked cast, and the
                // instanceof above has already satisfied it.
                if (event instanceof String) {
                  binderObject.getCarmeraPhotopath(String.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // A second subscriber for the same dialog type. Separate tags let the path form and the Uri
    // form arrive independently of each other.
    if (PhotoPickDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"take_a_carmera_uri"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                PhotoPickDialogFragment binderObject = (PhotoPickDialogFragment) bindObject;
                // The expected payload is android.net.Uri. Anything else, including a String sent
                // on this tag, is skipped.
                if (event instanceof Uri) {
                  binderObject.getCarmeraPhotoUri(Uri.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The confirm-order screen subscribes twice: EVENT_PAY_SUCCESS here with no payload, and
    // "select_coupons" further down with a String payload.
    if (PublisherComfirOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"EVENT_PAY_SUCCESS"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((PublisherComfirOrderActivity) bindObject).onPayResult();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The second subscriber for the ui_r MainActivity. Together with "register_success" above and
    // "new_version_detected" below, it has three in total.
    if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"LOGOUT_SUCCESS"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((MainActivity) bindObject).loginout();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // AppointDriverActivity takes two tags without payloads, "re_scan" here and
    // "scan_result_comfir" further down, and each calls its own method.
    if (AppointDriverActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"re_scan"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((AppointDriverActivity) bindObject).intentScan();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // This is a second EVENT_PAY_SUCCESS subscriber on DriverPaymentOrderListActivity, separate
    // from the one at the top of this method. An event on that tag leads to both onPayResult and
    // refreshData being called, each through its own subscriber and its own try.
    if (DriverPaymentOrderListActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"EVENT_PAY_SUCCESS"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((DriverPaymentOrderListActivity) bindObject).refreshData();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // A different tag from "order_status_changed" above. The two tags call different methods on
    // the same activity.
    if (PublishNewHomeActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"fresh_order_status_changed"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((PublishNewHomeActivity) bindObject).freshOrderTips();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // PickedPhoto is a nested type of PhotoPickDialogFragment. The same "photo_pick_success" tag
    // is also subscribed to by both driver authentication screens further down, each with its own
    // subscriber.
    if (PublisherCompanyRenzheng.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"photo_pick_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                PublisherCompanyRenzheng binderObject = (PublisherCompanyRenzheng) bindObject;
                // A payload that is not a PickedPhoto is ignored, so onPhotoPicked is never called
                // with an argument of the wrong type.
                if (event instanceof PhotoPickDialogFragment.PickedPhoto) {
                  binderObject.onPhotoPicked(PhotoPickDialogFragment.PickedPhoto.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The selection arrives as a String payload. A non-String event on "select_coupons" produces
    // no call.
    if (PublisherComfirOrderActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"select_coupons"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                PublisherComfirOrderActivity binderObject = (PublisherComfirOrderActivity) bindObject;
                if (event instanceof String) {
                  binderObject.selectCoupon(String.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Version payloads on "new_version_detected" go to three activity types in this method: this
    // one, PublishNewHomeActivity and PublishHomeActivity.
    if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"new_version_detected"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                MainActivity binderObject = (MainActivity) bindObject;
                // This type check keeps onNewVersionDetected from ever getting an argument that is
                // not a Version.
                if (event instanceof Version) {
                  binderObject.onNewVersionDetected(Version.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The third subscriber for the payment list screen. It listens on "commodity_pay_succeed" and
    // calls apply with no payload.
    if (DriverPaymentOrderListActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"commodity_pay_succeed"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((DriverPaymentOrderListActivity) bindObject).apply();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The same Version check and call as the MainActivity block above, repeated for this activity
    // type.
    if (PublishNewHomeActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"new_version_detected"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                PublishNewHomeActivity binderObject = (PublishNewHomeActivity) bindObject;
                if (event instanceof Version) {
                  binderObject.onNewVersionDetected(Version.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // PublishHomeActivity is a different class from PublishNewHomeActivity. It has only this one
    // subscriber, so in this method it reacts to no other tag.
    if (PublishHomeActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"new_version_detected"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                PublishHomeActivity binderObject = (PublishHomeActivity) bindObject;
                if (event instanceof Version) {
                  binderObject.onNewVersionDetected(Version.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // InvoceMainActivity and AddTaxInvoiceActivity both listen on "has_finish_invoice". The first
    // calls getInfo and the second calls finishAct, and neither reads the payload.
    if (InvoceMainActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"has_finish_invoice"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((InvoceMainActivity) bindObject).getInfo();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The tag here is "register_success", the same one the ui_r MainActivity uses. It is not the
    // "registered_successfully" tag that SelectIdentityDialogFragment listens on.
    if (PublishNewHomeActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"register_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((PublishNewHomeActivity) bindObject).getNewUserCouponSpree();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The payload is not inspected: every event on the tag calls finishAct.
    if (AddTaxInvoiceActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"has_finish_invoice"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((AddTaxInvoiceActivity) bindObject).finishAct();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Calls scanResultComfir on each event under "scan_result_comfir". Tags are matched as plain
    // strings, so a publisher must use exactly this spelling.
    if (AppointDriverActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"scan_result_comfir"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((AppointDriverActivity) bindObject).scanResultComfir();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Picked photos reach this screen on the shared "photo_pick_success" tag. They are passed on
    // only when the payload is a PickedPhoto.
    if (AuthenticationDriverActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"photo_pick_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                AuthenticationDriverActivity binderObject = (AuthenticationDriverActivity) bindObject;
                if (event instanceof PhotoPickDialogFragment.PickedPhoto) {
                  binderObject.onPhotoPicked(PhotoPickDialogFragment.PickedPhoto.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // A second subscriber for the same activity, on "auth_success", with no payload read.
    if (AuthenticationDriverActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"auth_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((AuthenticationDriverActivity) bindObject).authResult();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The next-step screen uses the same photo tag and the same payload check as the block above.
    if (AuthenticationDriverNextStepActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"photo_pick_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                AuthenticationDriverNextStepActivity binderObject = (AuthenticationDriverNextStepActivity) bindObject;
                if (event instanceof PhotoPickDialogFragment.PickedPhoto) {
                  binderObject.onPhotoPicked(PhotoPickDialogFragment.PickedPhoto.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The String payload on "truck_card_num_success" is handed to onPlateNumberReceive. Other
    // payload types on that tag are skipped.
    if (AuthenticationDriverNextStepActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"truck_card_num_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                AuthenticationDriverNextStepActivity binderObject = (AuthenticationDriverNextStepActivity) bindObject;
                if (event instanceof String) {
                  binderObject.onPlateNumberReceive(String.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // PoiPickDialogFragment.Result is the payload type for several address and location tags in
    // this method. This block passes it on under "event_receive_address".
    if (NewAddressDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"event_receive_address"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                NewAddressDialogFragment binderObject = (NewAddressDialogFragment) bindObject;
                if (event instanceof PoiPickDialogFragment.Result) {
                  binderObject.onPOIAddressPick(PoiPickDialogFragment.Result.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // UsualAddressDialogFragment gets two tags without payloads: "refresh_usual_address_list"
    // calls fetchContent, and "close_common_address" calls close.
    if (UsualAddressDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"refresh_usual_address_list"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((UsualAddressDialogFragment) bindObject).fetchContent();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // A second tag for the same dialog, and again the payload is not read.
    if (UsualAddressDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"close_common_address"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((UsualAddressDialogFragment) bindObject).close();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The dialog's account handler is called only when the payload is a
    // ReceiveCashAccountDialogFragment.Data, a type nested in another dialog class.
    if (TakeCashDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"alipay_account_picked"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                TakeCashDialogFragment binderObject = (TakeCashDialogFragment) bindObject;
                if (event instanceof ReceiveCashAccountDialogFragment.Data) {
                  binderObject.onAlipayAccount(ReceiveCashAccountDialogFragment.Data.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Closes the dialog on "registered_successfully". This tag string differs from
    // "register_success", so events sent on one never match the other.
    if (SelectIdentityDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"registered_successfully"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((SelectIdentityDialogFragment) bindObject).close();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // take(1) lets this subscriber receive at most one event, after which the stream completes.
    // For example, three location events in a row produce exactly one onLocationChanged call. If
    // the first event is not a Location, take(1) has still used up its one slot, so the handler is
    // never called.
    if (NavigationFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"gaode_location_changed"}).take(1)
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                NavigationFragment binderObject = (NavigationFragment) bindObject;
                // take(1) counts the event before this check, so a first event that is not a
                // Location leaves this subscriber finished with no call made.
                if (event instanceof Location) {
                  binderObject.onLocationChanged(Location.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // City picks arrive on "event_city_pick" as Region payloads and go to onCityPicked. This
    // subscriber has no take(1), so every pick is delivered.
    if (NavigationFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"event_city_pick"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                NavigationFragment binderObject = (NavigationFragment) bindObject;
                if (event instanceof Region) {
                  binderObject.onCityPicked(Region.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Address picks reuse PoiPickDialogFragment.Result. NavigationFragment ends up with three
    // subscribers, one per tag.
    if (NavigationFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"event_address_pick"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                NavigationFragment binderObject = (NavigationFragment) bindObject;
                if (event instanceof PoiPickDialogFragment.Result) {
                  binderObject.onAddressPicked(PoiPickDialogFragment.Result.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // DistanceCalculateActivity has four tags. The start and end POI tags carry Result payloads,
    // the start and end city tags carry Region payloads, and each tag has its own handler, so
    // start and end picks are kept apart.
    if (DistanceCalculateActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"tag_pick_start_poi"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                DistanceCalculateActivity binderObject = (DistanceCalculateActivity) bindObject;
                if (event instanceof PoiPickDialogFragment.Result) {
                  binderObject.onStartPoiPicked(PoiPickDialogFragment.Result.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The end-point counterpart of the POI block above, with the same Result check but calling
    // onEndPoiPicked.
    if (DistanceCalculateActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"tag_pick_end_poi"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                DistanceCalculateActivity binderObject = (DistanceCalculateActivity) bindObject;
                if (event instanceof PoiPickDialogFragment.Result) {
                  binderObject.onEndPoiPicked(PoiPickDialogFragment.Result.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The start city arrives as a Region on "tag_pick_start_city".
    if (DistanceCalculateActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"tag_pick_start_city"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                DistanceCalculateActivity binderObject = (DistanceCalculateActivity) bindObject;
                if (event instanceof Region) {
                  binderObject.onStartCityPicked(Region.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The end city arrives as a Region. An event with any other payload type on this tag is
    // dropped.
    if (DistanceCalculateActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"tag_pick_end_city"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                DistanceCalculateActivity binderObject = (DistanceCalculateActivity) bindObject;
                if (event instanceof Region) {
                  binderObject.onEndCityPicked(Region.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // AroundPOIDialogFragment listens on its own tags, "event_poi_city_pick" and
    // "event_poi_location_pick", not on the tags NavigationFragment uses.
    if (AroundPOIDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"event_poi_city_pick"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                AroundPOIDialogFragment binderObject = (AroundPOIDialogFragment) bindObject;
                if (event instanceof Region) {
                  binderObject.onCityPicked(Region.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Location picks arrive as PoiPickDialogFragment.Result and go to onAddressPicked.
    if (AroundPOIDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"event_poi_location_pick"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                AroundPOIDialogFragment binderObject = (AroundPOIDialogFragment) bindObject;
                if (event instanceof PoiPickDialogFragment.Result) {
                  binderObject.onAddressPicked(PoiPickDialogFragment.Result.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // RealTimeTrafficActivity also has its own pair of tags for POI and city picks, handled by
    // onAddressPicked and onCityPicked.
    if (RealTimeTrafficActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"event_real_time_traffic_poi_pick"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                RealTimeTrafficActivity binderObject = (RealTimeTrafficActivity) bindObject;
                if (event instanceof PoiPickDialogFragment.Result) {
                  binderObject.onAddressPicked(PoiPickDialogFragment.Result.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The city counterpart, which accepts Region payloads only.
    if (RealTimeTrafficActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"event_real_time_traffic_city_pick"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                RealTimeTrafficActivity binderObject = (RealTimeTrafficActivity) bindObject;
                if (event instanceof Region) {
                  binderObject.onCityPicked(Region.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // This tag string starts with a class name and a dot. Tags are matched as plain strings, so
    // the dot is part of the tag and the publisher must use the identical string.
    if (PoiPickDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"PoiPickDialogFragment.usual_callback"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                PoiPickDialogFragment binderObject = (PoiPickDialogFragment) bindObject;
                // The expected payload is UsualAddressListResult.DataBean, and any other type is
                // skipped.
                if (event instanceof UsualAddressListResult.DataBean) {
                  binderObject.getAddressData(UsualAddressListResult.DataBean.class.cast(event));
                }
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // A second tag for the POI dialog. Any event on it calls close without reading the payload.
    if (PoiPickDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"DELIVER_GOODS_CLOSE_ADDRESS_SELECTION"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((PoiPickDialogFragment) bindObject).close();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // Calls addSucceed on each "add_collect_driver" event.
    if (CollectDriverDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"add_collect_driver"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((CollectDriverDialogFragment) bindObject).addSucceed();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // OrderConfirmActivity and AddOilDetailActivity both call a method named finishA on
    // "czb_SUccess". The mixed case is part of the tag, so a publisher has to match it exactly.
    if (OrderConfirmActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"czb_SUccess"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((OrderConfirmActivity) bindObject).finishA();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The same tag and method name as the block above, for the second activity type.
    if (AddOilDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"czb_SUccess"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((AddOilDetailActivity) bindObject).finishA();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // MallMainActivity has two subscribers: a success tag here that calls its success handler, and
    // a failure tag in the next block.
    if (MallMainActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"wechat_pay_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((MallMainActivity) bindObject).wechatPaySucceed();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The failure counterpart. The payload is ignored and only the failure handler is called.
    if (MallMainActivity.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"YBB_WXPAY_BE_DEFEATED"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((MallMainActivity) bindObject).wechatPayFail();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The success tag from the MallMainActivity block is also subscribed to here and by
    // MallDialogFragment below, and each calls its own success handler.
    if (MallWrapperFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"wechat_pay_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((MallWrapperFragment) bindObject).wechatPaySucceed();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The last type checked. Blocks run from top to bottom, so subscribers are added to the binder
    // in the order they appear in this method.
    if (MallDialogFragment.class.isAssignableFrom(bindObject.getClass())) {
      binder.add(toFlowable(new String[]{"wechat_pay_success"})
          .subscribeOn(getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber<Object>() {
            @Override public void onNext(Object event) {
              try {
                ((MallDialogFragment) bindObject).wechatPaySucceed();
              } catch (Exception e) {
              }
            }

            @Override public void onError(Throwable t) {
            }

            @Override public void onComplete() {
            }
          })
      );
    }
    // The binder now holds one subscriber for each block that matched. For example, a
    // NavigationFragment yields three, a DistanceCalculateActivity four, and an object of an
    // unlisted class none.
    return binder;
  }
}
