/*
 * Hosts the abnormal-order flow for one order id taken from the intent, swapping either a report
 * form or a processing notice into a single container. On creation it fetches the order's abnormal
 * record. A null record leads to ReportAbnormalFragment. Any record lights progress steps matching
 * its state and then shows DealWithAbnormalFragment. The notice can call showReportFragment to
 * return to the form, and activity results are passed on to the form fragment.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.bean.AbnormalOrderBean;
import cn.torroria.mall.library.util.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class OrderReportAbnormalActivity extends BaseActivity {

    /**
     * Connectors and steps of the progress indicator, filled by the binding class; a higher
     * abnormal state selects more of them.
     */
    View mViewLine1;
    LinearLayout mLlSteep2;
    View mViewLine2;
    LinearLayout mLlSteep3;
    View mViewLine3;
    LinearLayout mLlSteep4;
    ImageView back;

    /**
     * Read from the extra written by enterReportAbnoraml; null if that extra is absent.
     */
    private String orderId;

    /**
     * Set when the form is shown so onActivityResult can reach it; null after recreation until
     * looked up by tag.
     */
    private ReportAbnormalFragment mReportAbnormalFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_report_abnoraml;
    }


    /**
     * The extra key here must match the one read in afterCreate.
     */
    public static void enterReportAbnoraml(Context context, String orderId) {
        Intent intent = new Intent(context, OrderReportAbnormalActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("order_id");
        // The saved-state bundle travels with the query so the later fragment switch can be
        // skipped on recreation.
        queryAbnormalDetail(orderId, savedInstanceState);
    }

    public void queryAbnormalDetail(String orderId, Bundle bundle) {
        bind(getDataLayer().getUserDataSource().getAbnormalOrder(orderId))
                .subscribe(new BaseObserver<AbnormalOrderBean>() {

                    @Override
                    public void doNext(AbnormalOrderBean abnormalOrderBean) {
                        // A null record shows the form; any non-null record shows the notice,
                        // whatever its state.
                        if (abnormalOrderBean.getData().getAbnormalOrders() == null) {
                            showReportFragment(bundle);
                        } else {
                            int abnormalState = abnormalOrderBean.getData().getAbnormalOrders().getAbnormalState();
                            // Steps add up: state 0 selects the first connector and step 2, state
                            // 1 also selects the second connector and step 3, state 2 selects
                            // everything; any other value leaves the indicator unselected but the
                            // notice is still shown.
                            switch (abnormalState) {
                                case 0:
                                    mViewLine1.setSelected(true);
                                    mLlSteep2.setSelected(true);
                                    break;
                                case 1:
                                    mViewLine1.setSelected(true);
                                    mLlSteep2.setSelected(true);
                                    mViewLine2.setSelected(true);
                                    mLlSteep3.setSelected(true);
                                    break;
                                case 2:
                                    mViewLine1.setSelected(true);
                                    mLlSteep2.setSelected(true);
                                    mViewLine2.setSelected(true);
                                    mLlSteep3.setSelected(true);
                                    mViewLine3.setSelected(true);
                                    mLlSteep4.setSelected(true);
                                    break;
                            }
                            showDealWithFragment(bundle);
                        }
                    }

                    @Override
                    public void doError(Throwable e) {

                    }

                    @Override
                    public void doComplete() {

                    }

                    @Override
                    public void doSubscribe(Disposable disposable) {

                    }
                });
    }

    public void showReportFragment(Bundle bundle) {
        // A non-null bundle means recreation; the fragment manager has already restored the
        // fragment shown before, and replacing it would discard that restored instance.
        if (bundle != null) {
            return;
        }
        // The new form is stored in the field as it is created, and the tag lets it be found again
        // after recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, mReportAbnormalFragment = ReportAbnormalFragment.newInstance(orderId),
                ReportAbnormalFragment.TAG).commit();
    }

    public void showDealWithFragment(Bundle bundle) {
        if (bundle != null) {
            return;
        }
        // No field keeps this fragment, so results are never forwarded to it; a later
        // showReportFragment replaces it in the same container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, DealWithAbnormalFragment.newInstance(),
                DealWithAbnormalFragment.TAG).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back click handler through
        // OrderReportAbnormalActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests started from this activity arrive here, not at the fragment, so they
        // are forwarded. After a recreation the field is empty and the restored form is found by
        // its tag.
        if (mReportAbnormalFragment == null) {
            mReportAbnormalFragment = (ReportAbnormalFragment) getSupportFragmentManager()
                    .findFragmentByTag(ReportAbnormalFragment.TAG);
        }
        if (mReportAbnormalFragment != null) {
            mReportAbnormalFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called by the binding class when the back image is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
