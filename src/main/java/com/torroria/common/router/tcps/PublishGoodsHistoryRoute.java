/*
 * Route to the often-published goods path; its constructor hands PATH to setRouterPath of the
 * CheckLoginRouter base instead of overriding getPath.
 */
package com.torroria.common.router.tcps;

import com.torroria.common.router.CheckLoginRouter;

public class PublishGoodsHistoryRoute extends CheckLoginRouter<PublishGoodsHistoryRoute>{
    public static final String PATH = "/goods/often_publish_goods_path";

    public PublishGoodsHistoryRoute(){
        setRouterPath(PATH);
    }
}
