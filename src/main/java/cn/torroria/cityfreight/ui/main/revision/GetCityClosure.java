/*
 * Holds the fragment and join point that getCity packs as state[0] and state[1]; when the
 * permission aspect proceeds, run calls doGetCity with them and returns null.
 */
package cn.torroria.cityfreight.ui.main.revision;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetCityClosure extends AroundClosure {
    public GetCityClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] paramArrayOfObject){
        Object[] state = this.state;
        DriverHomeFragment.doGetCity((DriverHomeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
