/*
 * Carries the state of one saveFile call into the permission aspect; run unpacks activity, bitmap
 * and join point by position and calls doSaveFile.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.invite;

import android.graphics.Bitmap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 权限切面放行后执行 saveFile 的原方法体
public class InvitePrizeActivitySaveFileClosure extends AroundClosure {
    public InvitePrizeActivitySaveFileClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        InvitePrizeActivity outerActivity = (InvitePrizeActivity) state[0];
        InvitePrizeActivity.doSaveFile(outerActivity, (Bitmap) state[1], (JoinPoint) state[2]);
        // Returns null because saveFile is void.
        return null;
    }
}
