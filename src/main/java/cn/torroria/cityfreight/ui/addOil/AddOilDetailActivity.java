/*
 * Shows one fuel station and lets the driver choose a station entry, an oil grade, a gun number
 * and an amount, then opens OrderConfirmActivity with a summary object and an order request. The
 * station summary comes from intent extras. The per-entry price list comes from a request keyed by
 * gasid and the user's phone, and is kept in detailBean. Choices cascade: a station name rebuilds
 * the grade labels, a grade rebuilds the gun labels, and a gun refreshes the price texts. Each
 * level writes currentGasName, curGasType or curntGun, and all later price lookups read those
 * fields.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.addOil.gps.NavigationGpsActivity;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderCZBReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOrderCZBResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilDetailBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilGunBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.PayConfirmBean;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.edUtil.EditUtil;
import cn.torroria.cityfreight.view.AddOilPositionDialog;
import cn.torroria.cityfreight.view.MLabelLisView;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.util.MoneyUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.filter.MoneyDecimalFilter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddOilDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.add_oil_detail_pic)
    ImageView addOilDetailPic;
    /**
     * Filled from the "gasid" extra by both the ARouter injector and afterCreate; it keys the
     * detail request in getData.
     */
    @Autowired
    String gasid;

    @BindView(R.id.toolbar_station_detail)
    TextView tvStationName;
    @BindView(R.id.station_rate)
    TextView tvStationRate;
    @BindView(R.id.station_distance)
    TextView tvStationDistance;
    @BindView(R.id.station_address)
    TextView stationAddress;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.reduce_amount)
    TextView reduceAmount;
    @BindView(R.id.reduce_amount_gun)
    TextView reduceAmountGun;
    @BindView(R.id.label_oil_model)
    MLabelLisView labelOilModel;
    @BindView(R.id.label_oil_type)
    MLabelLisView labelOilType;
    @BindView(R.id.label_gun_type)
    MLabelLisView labelGunType;
    @BindView(R.id.label_common_cash)
    MLabelLisView labelCommonCash;
    @BindView(R.id.ed_cash)
    EditText edCash;
    @BindView(R.id.station_navigation)
    TextView stationNavigation;
    @BindView(R.id.layout_state)
    CapaLayout stateLayout;
    private Object LinkedHashMap;
    private CreatOilOrderResult creatOilOrderResult;

    /**
     * 保存一下当前label选中的数据
     */
    private String currentGasName = "";

    /**
     * Grade (oil name) chosen in labelOilType. It is empty after a deselect, and then getPriceList
     * and the gun list find no match.
     */
    private String curGasType = "";
    /**
     * Chosen gun number. creatGunNumName resets it on every rebuild, and confirm refuses to order
     * while it is empty.
     */
    private String curntGun = "";

    /**
     * Station summary from the "data" extra. It supplies the logo, name, distance, address,
     * coordinates and gas id, and confirm, navigation and creatOrder all dereference it.
     */
    @Autowired
    OilStationBean.ResultBean data;
    String TAG = "AddOilDetailActivity";
    /**
     * Copied into the order request only when non-empty. Nothing in this class assigns it, so the
     * plate number stays unset.
     */
    private String plateNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.add_oil_station_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //统一返回button的位置
        Drawable nav_up = getResources().getDrawable(R.drawable.back);
        // setCompoundDrawables uses the bounds already set on the drawable, so without this the
        // icon would have zero size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        // The drawable goes in the third (right) slot of left, top, right, bottom.
        toolbar.getTvLeft().setCompoundDrawables(null, null, nav_up, null);
        toolbar.backMode(this, "加油站详情");

        // Reads the same two extras as the ARouter injector, so gasid and data hold the intent
        // values before initView and getData use them.
        if (getIntent() != null) {
            gasid = getIntent().getStringExtra("gasid");
            data = (OilStationBean.ResultBean) getIntent().getSerializableExtra("data");
        }

        // The static header and the amount presets need no network data. getData is asynchronous,
        // and its result builds the station, grade and gun labels.
        initView();
        creatMoneyLabelData();
        getData();
    }

    private void initView() {
        if (data != null) {
            Glide.with(this).load(data.getGasLogoBig()).into(addOilDetailPic);
            tvStationName.setText(data.getGasName());
            // Distance is shown with two decimals and a "km" suffix.
            tvStationDistance.setText(MoneyUtil.formatToString(data.getDistance(), 2) + "km");
            stationAddress.setText(data.getGasAddress());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this bind runs.
        ButterKnife.bind(this);
    }


    /**
     * Last response with code 200. Every label builder and price method reads it, and it is null
     * before the first such response.
     */
    OilDetailBean detailBean;

    private void getData() {
        // Only a response with code 200 replaces detailBean and builds the labels. Any other code
        // shows the server message and leaves the current labels as they were.
        bind(getDataLayer().getUserDataSource().getOilStationDetailData(gasid, ConfigModuleCommon.getSUser().getMobilePhoneNumber())).subscribe(new SimpleObservable<OilDetailBean>() {
            @Override
            public void onNext(OilDetailBean oilDetailBean) {
                hideLoadingDialog();
                // The layout leaves its loading state even when the code is not 200; only onError
                // switches it to the error state.
                stateLayout.toContent();
                if (oilDetailBean != null) {
                    if (200 == oilDetailBean.getCode()) {
                        detailBean = oilDetailBean;
                        addData();
                    } else {
                        // An empty server message produces an empty toast rather than a fallback
                        // text.
                        ToastUtils.showShort(TextUtils.isEmpty(oilDetailBean.getMessage()) ? "" : oilDetailBean.getMessage());
                    }
                } else {
                    ToastUtils.showShort("未获取到数据");
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stateLayout.toError();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void addData() {
        creatOilGsNameLabel();
    }


    /**
     * Formatted amount of the last preset picked. The amount watcher compares the typed value
     * against it to tell a preset apart from a manual edit.
     */
    private String sModelMoney = "0";
    /**
     * While true, deselecting a preset also clears the amount field. It turns false once the typed
     * amount differs from the preset, so the typed value survives a deselect.
     */
    private boolean isEmptyStr = true;

    private void creatMoneyLabelData() {
        // Preset amounts are shown with a "¥" prefix, which the listener strips before parsing.
        String[] strings = {"¥500", "¥800", "¥1000", "¥1200"};
        List<MLabelLisView.ItemBean> p = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            MLabelLisView.ItemBean itemBean = new MLabelLisView.ItemBean();
            itemBean.setItemName(strings[i]);
            p.add(itemBean);
        }
        // At most one preset can be selected at a time.
        labelCommonCash.setMaxSelect(1);
        labelCommonCash.setBgCheck(true);
        labelCommonCash.setCheckBgIcon(R.drawable.oil_pop_check_bg);
        labelCommonCash.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
        labelCommonCash.setLabels(p);
        labelCommonCash.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView labelView, Object labelText, boolean isSelect, int position) {
                if (isSelect) {
                    //格式化的金钱是2位小数
                    DecimalFormat df = new DecimalFormat("##.00");
                    // Example: "¥500" gives 500.0, which the "##.00" pattern formats as "500.00".
                    String format = df.format(Double.valueOf(Double.parseDouble(labelText.toString().replace("¥", ""))));
                    // sModelMoney must be set before setText. setText fires the watcher, which
                    // would otherwise see a mismatch and clear the preset that was just chosen.
                    sModelMoney = format;
                    edCash.setText(format);
                } else {
                    if (isEmptyStr) {
                        edCash.setText("");
                    }
                }
            }
        });
        // The money filter limits input to 2 decimal places, matching the precision of the presets
        // and the price math.
        edCash.setFilters(new InputFilter[]{new MoneyDecimalFilter().setDigits(2)});
        //禁止不同版本的复制粘贴
        EditUtil.getInstance().disableCopyAndPaste(edCash);
        edCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // A non-empty amount colours the confirm button as active. Clearing the field
                    // resets isEmptyStr, drops the preset and greys the button.
                    btConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    isEmptyStr = true;
                    labelCommonCash.clearAllSelect();
                    btConfirm.setBackgroundColor(getResources().getColor(R.color.gray_btn_bg_color));
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    // Example: with preset "500.00" selected, typing "5000" compares 5000 to 500,
                    // so the preset is deselected and isEmptyStr becomes false. Typing "500"
                    // compares equal and keeps the preset.
                    if (Double.parseDouble(s.toString().trim()) != Double.parseDouble(sModelMoney)) {
                        isEmptyStr = false;
                        labelCommonCash.clearAllSelect();
                    }
                }
            }
        });

    }

    /**
     * Returns one gas name per result entry, in response order. A null or empty list gives an
     * empty list.
     */
    private List<String> getGsName(List<OilDetailBean.ResultBean> data) {
        List<String> names = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                names.add(data.get(i).getGasName());
            }
        }
        return names;
    }


    /**
     * 添加加油站的名字
     */
    private void creatOilGsNameLabel() {
        // Entries with the same gas name appear once per entry. An empty result leaves the
        // station labels empty and stops before the preselection below.
        List<String> strings = getGsName(detailBean.getResult());
        List<MLabelLisView.ItemBean> p = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            MLabelLisView.ItemBean itemBean = new MLabelLisView.ItemBean();
            itemBean.setItemName(strings.get(i));
            p.add(itemBean);
        }
        // Only one station entry can be selected at a time.
        labelOilModel.setMaxSelect(1);
        labelOilModel.setBgCheck(true);
        labelOilModel.setCheckBgIcon(R.drawable.oil_pop_check_bg);
        labelOilModel.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
        labelOilModel.setLabels(p);
        if (p.size() == 0) {
            return;
        }
        // The first name becomes the current station, and its grade labels are built at once,
        // before any tap.
        currentGasName = p.get(0).getItemName();
        creatOilTypeLabel(currentGasName);
        // The listener is attached after the initial build. Deselecting is ignored, so
        // currentGasName keeps the last selected name.
        labelOilModel.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView labelView, Object labelText, boolean isSelect, int position) {
                if (isSelect) {
                    if (!TextUtils.isEmpty(labelText.toString())) {
                        currentGasName = labelText.toString();
                        creatOilTypeLabel(labelText.toString());
                    } else {
                        Log.e(TAG, "label数据为空了-----");
                    }
                }
            }
        });
    }

    /**
     * 找出该加油站所有的油号
     */
    private List<String> getOilTypeName(String gasName) {
        // Collects distinct oil names from every entry whose gas name matches, in first-seen
        // order, so entries that share a name are merged. An empty gasName returns null, and no
        // match returns an empty list.
        List<String> oilmodelNames = new ArrayList<>();
        if (TextUtils.isEmpty(gasName)) {
            return null;
        }
        if (detailBean != null && detailBean.getResult() != null && detailBean.getResult().size() > 0) {
            for (int i = 0; i < detailBean.getResult().size(); i++) {
                //加油站
                OilDetailBean.ResultBean resultBean = detailBean.getResult().get(i);
                if (gasName.equals(resultBean.getGasName())) {
                    List<OilDetailBean.ResultBean.OilPriceListBean> oilNames = resultBean.getOilPriceList();
                    for (int j = 0; j < oilNames.size(); j++) {
                        if (!oilmodelNames.contains(oilNames.get(j).getOilName())) {
                            oilmodelNames.add(oilNames.get(j).getOilName());
                        }
                    }
                }
            }
        }

        //处理list数据,把list 0#放前边
        if (oilmodelNames.size() > 0) {
            // Example: ["92#", "0#", "95#"] becomes ["0#", "92#", "95#"], so "0#" is the default
            // grade whenever it exists.
            if (oilmodelNames.contains("0#")) {
                int a = oilmodelNames.indexOf("0#");
                oilmodelNames.remove(a);
                List<String> list = new ArrayList<>();
                list.add("0#");
                for (int i = 0; i < oilmodelNames.size(); i++) {
                    list.add(oilmodelNames.get(i));
                }
                oilmodelNames.clear();
                oilmodelNames.addAll(list);
            }
        }
        return oilmodelNames;
    }

    /**
     * 创建油型号label
     */

    private void creatOilTypeLabel(String gasName) {
        List<String> strings = getOilTypeName(gasName);
        // A null or empty grade list leaves the grade labels, curGasType and gun labels as they
        // were.
        if (strings != null && strings.size() > 0) {
            List<MLabelLisView.ItemBean> p = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                MLabelLisView.ItemBean itemBean = new MLabelLisView.ItemBean();
                itemBean.setItemName(strings.get(i));
                p.add(itemBean);
            }
            labelOilType.setMaxSelect(1);
            labelOilType.setBgCheck(true);
            labelOilType.setCheckBgIcon(R.drawable.oil_pop_check_bg);
            labelOilType.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
            labelOilType.setLabels(p);
            // The first grade becomes current, and the gun labels are built for it at once.
            curGasType = p.get(0).getItemName();
            creatGunNumName();
            labelOilType.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView labelView, Object labelText, boolean isSelect, int position) {
                    // A deselect clears curGasType, so the gun rebuild finds nothing and hides the
                    // gun labels.
                    if (isSelect) {
                        curGasType = labelText.toString();
                    } else {
                        curGasType = "";
                    }
                    creatGunNumName();
                }
            });
        }
    }

    /**
     * 创建有多少枪的数据
     */
    private void creatGunNumName() {
        // Cleared first so that a gun from an earlier grade or station cannot survive a rebuild
        // that finds no guns.
        curntGun = "";

        List<OilGunBean> p = new ArrayList<>();
        if (detailBean != null && detailBean.getResult() != null && detailBean.getResult().size() > 0) {
            List<OilDetailBean.ResultBean> resultDataBeans = detailBean.getResult();
            for (int i = 0; i < resultDataBeans.size(); i++) {
                if (currentGasName.equals(resultDataBeans.get(i).getGasName())) {
                    //加油站
                    OilDetailBean.ResultBean resultBean = resultDataBeans.get(i);
                    List<OilDetailBean.ResultBean.OilPriceListBean> oilNames = resultBean.getOilPriceList();
                    if (oilNames != null && oilNames.size() > 0) {
                        for (int m = 0; m < oilNames.size(); m++) {
                            // Only price entries whose oil name equals curGasType and whose gunNos
                            // is non-null pass on to the gun list.
                            if (curGasType.equals(oilNames.get(m).getOilName())) {
                                if (oilNames.get(m).getGunNos() == null) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                            if (oilNames.get(m).getGunNos() == null) {
                                return;
                            }
                            // gunNos is untyped, and each element is read as a Map with key
                            // "gunNo". A value that prints as "12.0" becomes "12" after the ".0"
                            // is removed. Guns from every matching entry are appended, so a number
                            // can appear twice.
                            List data = (List) oilNames.get(m).getGunNos();
                            if (data != null && data.size() > 0) {
                                for (int j = 0; j < data.size(); j++) {
                                    String str = ((Map) data.get(j)).get("gunNo") + "";
                                    OilGunBean OilGunBean = new OilGunBean();
                                    OilGunBean.setGunNo(str.replace(".0", ""));
                                    p.add(OilGunBean);
                                }
                            }
                        }
                    }

                }
            }
        }
        // With no guns, curntGun stays empty, which blocks confirm, and the price texts are not
        // refreshed.
        if (p.size() == 0) {
            labelGunType.setVisibility(View.GONE);
            return;
        } else {
            labelGunType.setVisibility(View.VISIBLE);
        }

        List<MLabelLisView.ItemBean> datas = new ArrayList<>();
        for (int i = 0; i < p.size(); i++) {
            MLabelLisView.ItemBean itemBean = new MLabelLisView.ItemBean();
            itemBean.setItemName(p.get(i).getGunNo() + "");
            datas.add(itemBean);
        }
        // The first gun is preselected, so confirm works without a tap on the gun labels.
        curntGun = datas.get(0).getItemName();
        labelGunType.setMaxSelect(1);
        labelGunType.setBgCheck(true);
        labelGunType.setCheckBgIcon(R.drawable.oil_pop_check_bg);
        labelGunType.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
        labelGunType.setLabels(datas);
        labelGunType.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView labelView, Object labelText, boolean isSelect, int position) {
                // Selecting a gun refreshes the prices. Deselecting only clears curntGun.
                if (isSelect) {
                    curntGun = labelText.toString();
                    updateCashInfo();
                } else {
                    curntGun = "";
                }
            }
        });
        // Refreshes the price texts for the grade that was just built.
        updateCashInfo();
    }

    /**
     * Worked example for a non-"0#" grade with amount 300, gun price 7.50 and Yfq price 7.00: the
     * discounted price is 7.00, realPay and czbAmount are both 300*7.00/7.50 = "280.0", the
     * reduction is "20", and litres are 300/7.50 = "40.0".
     */
    private void creatOrder() {
        OilDetailBean.ResultBean.OilPriceListBean priceListBean = getPriceList();
        PayConfirmBean payConfirmBean = new PayConfirmBean();
        payConfirmBean.setAmount(edCash.getText().toString());

        /**
         * 加油减免金额
         */
        DecimalFormat df = new DecimalFormat("0.##");

        // The reduction is the typed amount minus the discounted pay. The "0.##" pattern drops
        // trailing zeros, so 20.0 formats as "20".
        payConfirmBean.setAddOilReduce(df.format(Double.parseDouble(edCash.getText().toString()) - Double.parseDouble(countTorroriaRealPay(priceListBean))));
        payConfirmBean.setRealL(countL(priceListBean));
        payConfirmBean.setGunNumber(curntGun);
        payConfirmBean.setGunPrice(priceListBean.getPriceGun());
        payConfirmBean.setOilNumber(priceListBean.getOilNo() + "");
        // realPay uses the discounted price from getTorroriaPrice, while czbAmount uses the Yfq
        // price. They differ only for "0#" with a rate.
        payConfirmBean.setRealPay(countTorroriaRealPay(priceListBean));

        /**
         * 沙漠折扣价
         */
        payConfirmBean.setDiscountPrice(df.format(getTorroriaPrice(detailBean)) + "");


        payConfirmBean.setOilType(priceListBean.getOilType() + "");
        // The station name comes from the intent summary, not from currentGasName.
        payConfirmBean.setGasName(data.getGasName());

        payConfirmBean.setOilName(curGasType);
        payConfirmBean.setCzbAmount(countRealPay(priceListBean));


        CreatOilOrderReq req = new CreatOilOrderReq();
        req.setDriverName(ConfigModuleCommon.getSUser().getUserName());
        req.setGasName(data.getGasName());
        req.setPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        req.setOilType(priceListBean.getOilType() + "");
        if (!TextUtils.isEmpty(plateNumber)) {
            req.setPlateNumber(plateNumber);
        }
        req.setGasId(data.getGasId());
        req.setOilNo(priceListBean.getOilNo() + "");
        req.setGunNo(curntGun);
        req.setPriceGun(priceListBean.getPriceGun() + "");
        req.setPriceYfq(priceListBean.getPriceYfq() + "");
        req.setPriceOfficial(priceListBean.getPriceOfficial() + "");
        req.setAmountGun(edCash.getText().toString());
        req.setPayAmount(countTorroriaRealPay(priceListBean));
        req.setCzbAmount(countRealPay(priceListBean));
        DecimalFormat df2 = new DecimalFormat("0.##");
        req.setDiscountsAmount(df2.format(Double.parseDouble(edCash.getText().toString()) - Double.parseDouble(countTorroriaRealPay(priceListBean))));
        req.setLitreNum(countL(priceListBean));

        // The invoice flag is fixed to "0" in every request built here.
        req.setIsInvoice("0");
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());

        // Both objects travel as serializable extras under "mbean" and "req".
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mbean", payConfirmBean);
        bundle.putSerializable("req", req);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 获取价格结构
     */
    private OilDetailBean.ResultBean.OilPriceListBean getPriceList() {
        // Scans every entry named currentGasName and keeps the last price entry whose oil name
        // equals curGasType. It returns null when nothing matches, including when curGasType is
        // empty.
        OilDetailBean.ResultBean.OilPriceListBean priceListBean = null;
        if (detailBean != null && detailBean.getResult() != null) {
            for (int j = 0; j < detailBean.getResult().size(); j++) {
                OilDetailBean.ResultBean newData = detailBean.getResult().get(j);
                if (currentGasName.equals(newData.getGasName())) {
                    List<OilDetailBean.ResultBean.OilPriceListBean>
                            priceListBeans = newData.getOilPriceList();
                    for (int i = 0; i < priceListBeans.size(); i++) {
                        if (curGasType.equals(priceListBeans.get(i).getOilName())) {
                            priceListBean = priceListBeans.get(i);
                        }
                    }
                }
            }
        }
        return priceListBean;
    }

    /**
     * 计算升数
     */
    private String countL(OilDetailBean.ResultBean.OilPriceListBean priceListBean) {
        // Litres = amount / gun price, rounded half-up to 2 places and returned as a double's
        // string, for example 40.00 becomes "40.0". The amount text must parse as a number for
        // BigDecimal.
        String alerPay = edCash.getText().toString();
        String gunPrice = priceListBean.getPriceGun();
        String yuanfenQiPrice = priceListBean.getPriceYfq();
        BigDecimal b2 = new BigDecimal(alerPay);
        BigDecimal b3 = new BigDecimal(gunPrice);
        return (b2.divide(b3, 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "";
    }

    /**
     * 我们应付的金额=加油金额*优惠价/枪价
     */
    private String countRealPay(OilDetailBean.ResultBean.OilPriceListBean priceListBean) {
        String alerPay = edCash.getText().toString();
        String gunPrice = priceListBean.getPriceGun();
        String yuanfenQiPrice = priceListBean.getPriceYfq();
        BigDecimal b2 = new BigDecimal(alerPay);
        BigDecimal b3 = new BigDecimal(gunPrice);
        BigDecimal b4 = new BigDecimal(yuanfenQiPrice);
        // Example: 300 * 7.00 / 7.50 = 280.00, returned as "280.0".
        return (b2.multiply(b4).divide(b3, 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "";

    }

    /**
     * 沙漠实际支付金额=加油金额*沙漠价格/枪价
     */
    private String countTorroriaRealPay(OilDetailBean.ResultBean.OilPriceListBean priceListBean) {
        String alerPay = edCash.getText().toString();
        String gunPrice = priceListBean.getPriceGun();
        // The discounted price passes through its double's string form before going into
        // BigDecimal.
        String torroriaPrice = getTorroriaPrice(detailBean) + "";

        BigDecimal b2 = new BigDecimal(alerPay);
        BigDecimal b3 = new BigDecimal(gunPrice);
        BigDecimal b4 = new BigDecimal(torroriaPrice);
        return (b2.multiply(b4).divide(b3, 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "";
    }

    @OnClick({R.id.bt_confirm, R.id.station_navigation})
    public void onViewClicked(View view) {
        // The location check gates both buttons, since both the distance check and navigation read
        // the current position.
        if (!AppContext.get().checkLocation()) {
            ToastUtils.showShort("请开启手机定位");
            return;
        }

        switch (view.getId()) {
            case R.id.bt_confirm:
                if (TextUtils.isEmpty(edCash.getText().toString())) {
                    ToastUtils.showShort("请输入加油金额");
                } else {
                    if (TextUtils.isEmpty(curntGun)) {
                        ToastUtils.showShort("当前没有枪号,不能进行加油");
                        return;
                    }

                    // getDis returns kilometres, so the dialog appears when the station is more
                    // than 500 km away. Continue still creates the order, and back closes this
                    // screen.
                    if (Double.parseDouble(getDis("" + data.getGasAddressLatitude(), "" + data.getGasAddressLongitude())) > 500) {
                        AddOilPositionDialog addOilPositionDialog = new AddOilPositionDialog(this);
                        addOilPositionDialog.setSetTitle(data.getGasName());
                        addOilPositionDialog.getResult(new AddOilPositionDialog.IGetResult() {
                            @Override
                            public void contiClick() {
                                creatOrder();
                            }

                            @Override
                            public void backClick() {
                                finish();
                            }
                        });
                        addOilPositionDialog.create();
                        addOilPositionDialog.show();

                    } else {
                        creatOrder();
                    }

                }
                break;
            case R.id.station_navigation:
                Intent i = new Intent(this, NavigationGpsActivity.class);
                i.putExtra("elat", data.getGasAddressLatitude());
                i.putExtra("elng", data.getGasAddressLongitude());
                // The start point is the current location from AppContext, and the end point is
                // the station's coordinates.
                i.putExtra("slat", AppContext.get().getLocation().getAMapLocation().getLatitude());
                i.putExtra("slng", AppContext.get().getLocation().getAMapLocation().getLongitude());
                startActivity(i);
                break;
        }
    }

    /**
     * 更新相关金额
     */
    private void updateCashInfo() {
        // Returns without changes until the detail data has arrived, or when no price entry
        // matches the current choices.
        if (detailBean == null) {
            return;
        }
        OilDetailBean.ResultBean.OilPriceListBean priceListBean = getPriceList();
        if (priceListBean != null) {

            tvStationRate.setText("¥" + MoneyUtil.formatToString(getTorroriaPrice(detailBean), 2));
            DecimalFormat df = new DecimalFormat("0.##");
            // Example: official price 7.80, gun price 7.50 and discounted price 7.00 show "降0.8元"
            // against the national price and "降0.5元" against the station price.
            double a = Double.parseDouble(priceListBean.getPriceOfficial()) - getTorroriaPrice(detailBean);
            double b = Double.parseDouble(priceListBean.getPriceGun()) - getTorroriaPrice(detailBean);
            reduceAmount.setText("比国标降" + df.format(a) + "元");
            reduceAmountGun.setText("比本站降" + df.format(b) + "元");

        }


    }

    /**
     * 当前位置到指定坐标的距离（公里）
     */
    public String getDis(String lat, String lng) {
        // Returns "" when either station coordinate is empty.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return "";
        }
        String latitude = "";
        String longitude = "";

        latitude = AppContext.get().getLocation().getAMapLocation().getLatitude() + "";
        longitude = AppContext.get().getLocation().getAMapLocation().getLongitude() + "";

        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return "";
        }

        DPoint d1 = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));  //高德坐标
        DPoint d2 = new DPoint(Double.parseDouble(lat), Double.parseDouble(lng));  //高德坐标
        // calculateLineDistance gives metres, which are converted to kilometres below.
        double distance = CoordinateConverter.calculateLineDistance(d1, d2);  //相差多少米

        BigDecimal b1 = new BigDecimal(distance);
        BigDecimal b2 = new BigDecimal(1000);
        // Dividing the double's exact value by 1000 always terminates, so divide needs no rounding
        // mode.
        double d = (b1.divide(b2).doubleValue());
        DecimalFormat df = new DecimalFormat("0.##");
        // Example: 1234.567 m becomes 1.234567 km, which "0.##" formats as "1.23", returned as
        // "1.23".
        String disstr = df.format(d);
        d = Double.parseDouble(disstr);
        return d + "";
    }


    /**
     * 上传订单信息：加油金额，枪号，升数，枪价，单价
     */
    private void uploadOrderToCzb(CreatOilOrderResult creatOilOrderResult) {
        // The loading dialog is hidden in both onNext and onError.
        showLoadingDialog();
        OilDetailBean.ResultBean.OilPriceListBean priceListBean = getPriceList();
        CreatOilOrderCZBReq creatOilOrderCZBReq = new CreatOilOrderCZBReq();
        creatOilOrderCZBReq.setAmountGun(edCash.getText().toString());
        creatOilOrderCZBReq.setGasId(data.getGasId());
        creatOilOrderCZBReq.setGunNo(curntGun);
        // The order id comes from the result of the order-creation call.
        creatOilOrderCZBReq.setOrderId(creatOilOrderResult.getResult().getOrderId());
        creatOilOrderCZBReq.setPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        creatOilOrderCZBReq.setPriceGun(priceListBean.getPriceGun());
        // The Yfq price is sent as the unit price, next to the gun price and the litres from
        // countL.
        creatOilOrderCZBReq.setPriceUnit(priceListBean.getPriceYfq());
        creatOilOrderCZBReq.setLitre(countL(priceListBean));
        bind(getDataLayer().getUserDataSource().uploadOrderToCzb(creatOilOrderCZBReq)).subscribe(new SimpleObservable<CreatOrderCZBResult>() {
            @Override
            public void onNext(CreatOrderCZBResult creatOrderCZBResult) {
                hideLoadingDialog();
                if (creatOrderCZBResult != null) {
                    // Only a non-200 code is reported, and a success code shows nothing.
                    if (creatOrderCZBResult.getCode() != 200) {
                        ToastUtils.showShort(creatOrderCZBResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Annotated to receive "czb_SUccess"; its body only finishes this activity.
     */
    @Receive("czb_SUccess")
    public void finishA() {
        finish();
    }

    /**
     * 获取扣点
     */
    private double getRate(OilDetailBean name) {
        double data = 0.0;
        // An empty rate gives 0.0, which makes getTorroriaPrice return 0 for "0#".
        if (!TextUtils.isEmpty(name.getTorroriaRate())) {
            data = Double.parseDouble(name.getTorroriaRate());

            // Values in (1, 10] are divided by 10 and values in (10, 100] by 100, so "9.5" and
            // "95" both give 0.95. Values up to 1, or above 100, stay as parsed, so "0.9" stays
            // 0.9.
            if (data > 1 && data < 10 || data == 10) {
                BigDecimal bigDecimal = new BigDecimal(data);
                BigDecimal decimal2 = new BigDecimal(Double.parseDouble("10"));
                data = bigDecimal.divide(decimal2).doubleValue();

            } else if (data > 10 && data < 100 || data == 100) {
                BigDecimal bigDecimal = new BigDecimal(data);
                BigDecimal decimal2 = new BigDecimal(Double.parseDouble("100"));
                data = bigDecimal.divide(decimal2).doubleValue();
            }
        }
        return data;
    }

    /**
     * 获取沙漠价格
     */
    private double getTorroriaPrice(OilDetailBean name) {
        // A null detail bean gives price 0. Otherwise getPriceList must find an entry for the
        // current station and grade.
        if (name == null) {
            return 0;
        }

        BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(getPriceList().getPriceYfq()));
        // Only "0#" gets the rate. Example: Yfq 7.00 with rate "9.5" gives about 6.65, shown as
        // "¥6.65". Other grades use the Yfq price unchanged.
        if ("0#".equals(curGasType)) {
            bigDecimal = bigDecimal.multiply(new BigDecimal(getRate(name)));
            return (bigDecimal.doubleValue());
        } else {
            return Double.parseDouble(getPriceList().getPriceYfq());
        }
    }


}
