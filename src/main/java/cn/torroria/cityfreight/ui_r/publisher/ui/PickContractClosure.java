/*
 * Lets the permission aspect's around advice resume contact picking: run casts state slot 0 to the
 * activity and slot 1 to the join point, calls pickContractBody, and returns null.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickContractClosure extends AroundClosure {
    public PickContractClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublisherComfirOrderActivity.pickContractBody((PublisherComfirOrderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
