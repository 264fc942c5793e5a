/*
 * Callbacks ComfirOrderPrestener uses to deliver the parsed pricing plan and the outcome of
 * creating an order to the confirmation screen.
 */
package cn.torroria.cityfreight.ui_r.mvp.view;

import cn.torroria.cityfreight.ui_r.mvp.base.BaseView;
import cn.torroria.cityfreight.ui_r.publisher.bean.DistrictPublisherCountWayBean;

public interface PublisherComfirOrderView extends BaseView
{
    
    void getDistrictPubliserCountPriceWay(DistrictPublisherCountWayBean bean);
    
    void comfirOrderFail();
    
    void comfirOrderSuc();
    
}
