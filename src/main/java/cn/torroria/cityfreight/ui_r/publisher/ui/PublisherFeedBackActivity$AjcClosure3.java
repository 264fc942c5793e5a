/*
 * Carries the activity and its join point, and when the permission aspect lets the call proceed,
 * runs the camera-launch body for that activity and returns null.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublisherFeedBackActivity$AjcClosure3 extends AroundClosure {
  public PublisherFeedBackActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    PublisherFeedBackActivity.dispatchTakePhotoIntent_aroundBody2((PublisherFeedBackActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
