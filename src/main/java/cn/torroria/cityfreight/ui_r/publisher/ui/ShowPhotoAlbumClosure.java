/*
 * Holds the activity, the context argument and a join point in its state array; run passes them in
 * that order to showPhotoAlbumBody, ignores its own arguments and returns null.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowPhotoAlbumClosure extends AroundClosure {

    public ShowPhotoAlbumClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        UserInfomationActivity.showPhotoAlbumBody((UserInfomationActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
