/*
 * Full-screen dialog listing helper tools, with the toolbar set to back mode after creation. Each
 * public handler opens one tool: the distance activity, the real-time traffic activity, a
 * nearby-POI dialog with a keyword and category filter, or a web page dialog for violation
 * queries.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.os.Bundle;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

/** 我的助手 */
@Deprecated
public class HelperDialogFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar mToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_help_partner;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        mToolBar.backMode(this, "我的助手");
    }

    /** 里程计算按钮被点击 */
    public void onDistanceCalculationClick() {
        // Relies on getActivity(), so it must run while the fragment is attached.
        DistanceCalculateActivity.startAction(getActivity());
    }

    public void onRealTimeTrafficStatus() {
        RealTimeTrafficActivity.startAction(getActivity());
    }

    public void onAroundFillingStation() {
        // The second argument is a pipe-separated category list passed along with the keyword. The
        // fuel, gas and water station lookups share the same list.
        AroundPOIDialogFragment.newInstance("加油站", "交通设施服务|道路附属设施|公共设施|生活服务").show(getFragmentManager(), null);
    }

    public void onTireRepairClick() {
        // Tire repair and vehicle repair use the same vehicle-service category list with different
        // keywords.
        AroundPOIDialogFragment.newInstance("轮胎修理", "汽车服务|汽车销售|汽车维修|摩托车服务|生活服务").show(getFragmentManager(), null);
    }

    public void onCarFixClick() {
        AroundPOIDialogFragment.newInstance("车辆维修", "汽车服务|汽车销售|汽车维修|摩托车服务|生活服务").show(getFragmentManager(), null);
    }

    public void onAroundLogisticsParkClick() {
        // Logistics parks are searched with a null category, by keyword only.
        AroundPOIDialogFragment.newInstance("物流园", null).show(getFragmentManager(), null);
    }

    public void onAroundGasStationClick() {
        AroundPOIDialogFragment.newInstance("加气站", "交通设施服务|道路附属设施|公共设施|生活服务").show(getFragmentManager(), null);
    }

    public void onAroundWaterStationClick() {
        AroundPOIDialogFragment.newInstance("加水站", "交通设施服务|道路附属设施|公共设施|生活服务").show(getFragmentManager(), null);
    }

    public void onViolationQueryClick() {
        // Opens the query page in the app's web view dialog titled 违章查询.
        WebViewDialogFragment.show(WebViewDialogFragment.newInstance("http://m.weizhang8.cn", "违章查询"), getFragmentManager());
    }
}
