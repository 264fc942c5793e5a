/*
 * Holds the activity and a join point in its state array; run passes both to
 * UserInfomationActivity.dispatchTakePhotoIntentBody, ignores its own arguments and returns null.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DispatchTakePhotoIntentClosure extends AroundClosure {

    public DispatchTakePhotoIntentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        UserInfomationActivity.dispatchTakePhotoIntentBody((UserInfomationActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
