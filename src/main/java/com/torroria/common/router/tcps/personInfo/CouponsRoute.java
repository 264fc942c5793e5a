/*
 * Route to the coupons path; its constructor passes PATH to setRouterPath of the CheckLoginRouter
 * base.
 */
package com.torroria.common.router.tcps.personInfo;

import com.torroria.common.router.CheckLoginRouter;

public class CouponsRoute extends CheckLoginRouter<CouponsRoute>{

    public static final String PATH = "/personInfo/coupons_path";

    public CouponsRoute(){
        setRouterPath(PATH);
    }
}
