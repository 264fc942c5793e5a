/*
 * AspectJ around-closure that carries the fragment, the boxed item position and the join point,
 * and on run unpacks them in that order to call PublishHomeDistricteFragment.handleOnItemClick.
 */
package cn.torroria.cityfreight.ui_r.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PublishHomeDistricteFragment$OnItemClickClosure extends AroundClosure {
    public PublishHomeDistricteFragment$OnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishHomeDistricteFragment.handleOnItemClick((PublishHomeDistricteFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
