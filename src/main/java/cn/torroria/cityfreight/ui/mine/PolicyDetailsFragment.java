/*
 * Shows one policy's details in a full-screen dialog. A caller creates it with newInstance and an
 * id; afterCreate sets up the toolbar, reads the id back from the arguments and requests the
 * record from the user data source. When the request emits a result with non-null data, onNext
 * formats the times, money amounts and route, writes them into the bound views and picks a status
 * image from the state code. The views change only inside onNext; the onError and onComplete
 * callbacks leave them as they are.
 */
package cn.torroria.cityfreight.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.IdBody;
import cn.torroria.cityfreight.bean.response.GuaranteeSlipDetailsResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.time.DateStyle;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

/**
 * @desc 保单详情
 */
@Deprecated
public class PolicyDetailsFragment extends BaseFullScreenDialogFragment {

    //Toolbar
    @BindView(R.id.toolbar)
    SimpleToolBar toolBar;
    //编号
    @BindView(R.id.tv_number)
    TextView tvNumber;
    //保单编号
    @BindView(R.id.tv_policy_number)
    TextView tvPolicyNumber;
    //保险状态
    @BindView(R.id.im_type)
    ImageView imType;
    //保险额度
    @BindView(R.id.tv_insurance_limit)
    TextView tvInsuranceLimit;
    //保费金额
    @BindView(R.id.tv_insurance_money)
    TextView tvInsuranceMoney;
    //保单相关信息
    @BindView(R.id.textView2)
    TextView textView2;
    //运单号
    @BindView(R.id.tv_single_number)
    TextView tvSingleNumber;
    //收货人姓名
    @BindView(R.id.tv_name)
    TextView tvName;
    //收货人电话
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    //证件类型
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    //证件号码
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    //货物描述
    @BindView(R.id.tv_description_goods)
    TextView tvDescriptionGoods;
    //装货时间
    @BindView(R.id.tv_time_loading)
    TextView tvTimeLoading;
    //输入起点
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    //输入终点
    @BindView(R.id.tv_terminal_point)
    TextView tvTerminalPoint;
    //投保时间
    @BindView(R.id.tv_creation_time)
    TextView tvCreationTime;

    /**
     * Id of the policy to load. receive copies it from the "id" argument and initData sends it in
     * the IdBody; it stays null until afterCreate runs.
     */
    private String id;

    /**
     * The id goes into the arguments bundle under "id" rather than a constructor, because the
     * platform restores a fragment's arguments when it re-creates the fragment.
     */
    public static PolicyDetailsFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        PolicyDetailsFragment dialogFragment = new PolicyDetailsFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Reads back the value newInstance stored; it must run before initData, which sends this
     * field.
     */
    private void receive() {
        Bundle args = getArguments();
        id = args.getString("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_policy_details;
    }

    /**
     * Order matters here: receive fills id before initData builds the request from it. Swapping
     * those two calls would send a null id.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        receive();
        initData();
    }


    /**
     * Sends the id through getGuaranteeSlipDetails, passes the observable to bind and then
     * subscribes; all view updates happen in onNext.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        IdBody idBody = new IdBody();
        idBody.setId(id);

        bind(getDataLayer().getUserDataSource().getGuaranteeSlipDetails(idBody))
                .subscribe(new Observer<GuaranteeSlipDetailsResult>() {

                    @Override
                    public void onNext(GuaranteeSlipDetailsResult result) {
                        // A response whose data is null leaves every view as the layout defined
                        // it.
                        if (result.getData() != null) {
                            GuaranteeSlipDetailsResult.DataBean data = result.getData();
                            int state = data.getState();
                            String insuranceId = data.getInsuranceId();
                            double insurancePrice1 = data.getInsurancePrice();
                            double needPrice = data.getNeedPrice();
                            String orderId = data.getOrderId();
                            String name = data.getName();
                            String tel = data.getTel();
                            String idType = data.getIdType();
                            String idNum = data.getIdNum();
                            String goodsName = data.getGoodsName();
                            String onGoodsTime;
                            // The loading time is optional, and a null or empty value leaves its
                            // view untouched. Otherwise the string is parsed as a long timestamp
                            // and formatted with the YYYY_MM_DD_HH_MM_SS style; a non-numeric
                            // string makes Long.parseLong throw NumberFormatException.
                            if (!TextUtils.isEmpty(data.getOnGoodsTime())) {
                                onGoodsTime = data.getOnGoodsTime();
                                String time = DateUtil.timeStamp2Date(Long.parseLong(onGoodsTime), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue());
                                tvTimeLoading.setText(time);
                            }
                            String route = data.getRoute();
                            // The route is split on hyphens. For example, "A-B" gives ["A", "B"],
                            // so split[0] goes to the origin view and split[1] to the end-point
                            // view.
                            String[] split = route.split("-");
                            String creatSure = DateUtil.timeStamp2Date(data.getCreateTime(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue());
                            tvPolicyNumber.setText(insuranceId);
                            // "#0.00" always prints at least one integer digit and exactly two
                            // decimals before the currency suffix is appended. For example, 1500.5
                            // becomes "1500.50" and 0.3 becomes "0.30".
                            DecimalFormat df = new DecimalFormat("#0.00");
                            tvInsuranceLimit.setText(df.format(insurancePrice1) + "元");
                            tvInsuranceMoney.setText(df.format(needPrice) + "元");
                            tvSingleNumber.setText(orderId);
                            tvName.setText(name);
                            tvTelephone.setText(tel);
                            tvCertificateType.setText(idType);
                            tvIdNumber.setText(idNum);
                            tvDescriptionGoods.setText(goodsName);
                            tvOrigin.setText(split[0]);
                            // A route without a hyphen yields one element holding the whole route,
                            // and the end-point view is left unchanged. With extra hyphens, only
                            // the first two pieces are shown.
                            if (split.length > 1) {
                                tvTerminalPoint.setText(split[1]);
                            }
                            tvCreationTime.setText(creatSure);
                            // States 1, 2 and 3 each set their own image resource, named for
                            // success, failure and cancellation. State 0 and any other value leave
                            // the image view as the layout set it.
                            switch (state) {
                                case 0:
                                    break;
                                case 1:
                                    imType.setImageResource(R.mipmap.ic_succeed_guarantee_slip);
                                    break;
                                case 2:
                                    imType.setImageResource(R.mipmap.ic_defeated_guarantee_slip);
                                    break;
                                case 3:
                                    imType.setImageResource(R.mipmap.ic_cancel_guarantee_slip);
                                    break;
                                default:
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initToolbar() {
        toolBar.backMode(this, "保单详情");
    }
}
