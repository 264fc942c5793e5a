/*
 * Carries the activity, the context argument and the join point, and when the permission aspect
 * proceeds, runs the album-picking body with them and returns null.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublisherFeedBackActivity$AjcClosure1 extends AroundClosure {
  public PublisherFeedBackActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    PublisherFeedBackActivity.showPhotoAlbum_aroundBody0((PublisherFeedBackActivity) state[0], state[1], (JoinPoint) state[2]);
    return null;
  }
}
