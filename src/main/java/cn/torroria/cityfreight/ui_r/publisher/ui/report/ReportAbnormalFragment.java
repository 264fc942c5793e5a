/*
 * Runs a form for reporting a problem with one order: a fixed list of problem categories with
 * sub-items, up to three photos, and a free-text remark. After the layout is bound, afterCreate
 * fills the category adapter and sets up the photo grid. The grid's list, picUrls, ends in an
 * empty entry that acts as the add tile. Photos picked through OrderSelectPicDialog are uploaded
 * to OSS one at a time, and countPicNum and picUrls together decide when the grid is refreshed.
 * Submitting builds an AbnormalOrderReq from the first selected category, the remark and the
 * uploaded URLs; on success it asks the host OrderReportAbnormalActivity to show the next
 * fragment.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.order.model.AbnormalOrderReq;
import cn.torroria.cityfreight.ui_r.publisher.adapter.AbnormalAdapter;
import cn.torroria.cityfreight.ui_r.publisher.adapter.ReportImageAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.AbnormalBean;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.ToastUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.CheckUtil;
import com.torroria.common.m.oss.OssMImpl;
import com.torroria.common.model.pocket.CommonResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 异常单填写
 */

public class ReportAbnormalFragment extends BaseFragment {

    RecyclerView mRvAbnormal;
    RecyclerView mRvIamge;
    EditText mEtRemark;
    /**
     * Starts empty; initData replaces its data with the category list, and createAbnormalOrder
     * reads the selections back through getData().
     */
    private AbnormalAdapter abnormalAdapter = new AbnormalAdapter(R.layout.item_report_abnormal, new ArrayList<AbnormalBean>());
    private List<AbnormalBean> abnormals = new ArrayList<>();
    /**
     * Uploaded image URLs, followed by an empty string as the add tile while fewer than three
     * images are shown; submission skips the empty entries.
     */
    private List<String> picUrls = new ArrayList<>();
    private ReportImageAdapter reportImageAdapter;
    private OrderSelectPicDialog orderSelectPicDialog;
    public static final String TAG = ReportAbnormalFragment.class.getSimpleName();
    private String orderId;
    /**
     * Set to the number of photos chosen, then lowered by one for each failed or empty upload, so
     * it always counts the URLs still expected in picUrls.
     */
    private int countPicNum; // 选择的图片数量
    /**
     * Kept only to hand to showDealWithFragment after a successful submission.
     */
    private Bundle savedInstanceState;

    /**
     * Stores the order id under "order_id", the key afterCreate reads; a fragment without
     * arguments keeps a null orderId.
     */
    public static ReportAbnormalFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        ReportAbnormalFragment f = new ReportAbnormalFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_report_abnormal;
    }

    /**
     * Runs with the bound views available; initData fills the categories before initView attaches
     * the adapter and builds the photo grid.
     */
    @Override protected void afterCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        if (getArguments() != null){
            orderId = getArguments().getString("order_id");
        }
        initData();
        initView();
    }

    private void initView() {
        mRvAbnormal.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAbnormal.setAdapter(abnormalAdapter);

        mRvIamge.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The single empty entry is the add tile shown before any photo is uploaded.
        picUrls.add("");
        reportImageAdapter = new ReportImageAdapter(R.layout.item_report_image, picUrls);
        mRvIamge.setAdapter(reportImageAdapter);
        reportImageAdapter.setAddImageListener(new ReportImageAdapter.AddImageListener() {
            @Override public void addImage() {
                creatDialog();
            }
        });
    }

    private void initData() {
        AbnormalBean abnormalBean1 = new AbnormalBean();
        abnormalBean1.setTitle("司机接送货异常");
        List<AbnormalBean.AbnormalData> children1 = new ArrayList<>();
        children1.add(new AbnormalBean.AbnormalData("司机长司机未来取货"));
        children1.add(new AbnormalBean.AbnormalData("车型与描述不匹配"));
        children1.add(new AbnormalBean.AbnormalData("送货时间过长"));
        children1.add(new AbnormalBean.AbnormalData("货物未送至收货点"));
        abnormalBean1.setChildTypes(children1);
        abnormals.add(abnormalBean1);

        AbnormalBean abnormalBean2 = new AbnormalBean();
        abnormalBean2.setTitle("费用问题");
        List<AbnormalBean.AbnormalData> children2 = new ArrayList<>();
        children2.add(new AbnormalBean.AbnormalData("司机临时要求加价"));
        children2.add(new AbnormalBean.AbnormalData("司机未协商问题提供服务"));
        abnormalBean2.setChildTypes(children2);
        abnormals.add(abnormalBean2);

        AbnormalBean abnormalBean3 = new AbnormalBean();
        abnormalBean3.setTitle("货物异常问题");
        List<AbnormalBean.AbnormalData> children3 = new ArrayList<>();
        children3.add(new AbnormalBean.AbnormalData("货物损害、缺失"));
        abnormalBean3.setChildTypes(children3);
        abnormals.add(abnormalBean3);
        abnormalAdapter.setNewData(abnormals);
    }

    /**
     * 上传图片弹框
     */
    private void creatDialog() {
        // Each call creates a new dialog and replaces the field, which onActivityResult uses to
        // deliver picked images.
        orderSelectPicDialog = new OrderSelectPicDialog(getContext(), "反馈信息", "请上传信息照片(最多三张)");
        orderSelectPicDialog.show();
        orderSelectPicDialog.setOnOrderSelectPicOnClickListener(new OrderSelectPicDialog.OnOrderSelectPicOnClickListener() {
            // A non-null list replaces all earlier photos. The grid is emptied, the expected count
            // is reset to the list size, and each path is uploaded separately. The grid is rebuilt
            // only once every upload has ended.
            @Override public void onSaveClickListener(String title, List<String> list, String title1) {
                if (list != null) {
                    picUrls.clear();
                    reportImageAdapter.notifyDataSetChanged();
                    countPicNum = list.size();
                    for (int i = 0; i < list.size(); i++) {
                        uploadToOss(list.get(i)); // 单张上传到oss
                    }
                }
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the two picture-selector request codes yield paths; any other code leaves multiple
        // null, so nothing reaches the dialog.
        if (resultCode != Activity.RESULT_OK) return;
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
        if (CheckUtil.checkListIsEmpty(list)) return;
        List<String> multiple = null;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                multiple = getPath(list);
                break;
            case PictureConfig.REQUEST_CAMERA:
                multiple = getPath(list);
                break;
        }
        // A form restored after a recreation has lost its dialog: a new one takes the photos.
        if (orderSelectPicDialog == null && multiple != null) {
            creatDialog();
        }
        if (orderSelectPicDialog != null && multiple != null) {
            orderSelectPicDialog.setImage(multiple);
        }
    }

    /**
     * Takes the cropped file when the selector cropped the image, otherwise the original path; an
     * empty or null input gives an empty list.
     */
    protected List<String> getPath(List<LocalMedia> selectList) {
        List<String> paths = new ArrayList<>();
        if (!CheckUtil.checkListIsEmpty(selectList)) {
            for (LocalMedia media : selectList) {
                if (media.isCut()) paths.add(media.getCutPath());
                else paths.add(media.getPath());
            }
        }
        return paths;
    }


    /**
     * 上传至oss
     */
    private void uploadToOss(String picPath) {
        // Empty paths are skipped. The uploaded file name is the current time in milliseconds plus
        // a random UUID and ".jpg".
        if (TextUtils.isEmpty(picPath)) return;
        showLoadingDialog();
        new OssMImpl(getContext())
                .uploadFileToOSS(System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg", picPath)
                .subscribe(new SimpleNextObserver<String>() {
                    // An empty result counts as a failure and lowers countPicNum, so the
                    // completion check in showUploadedImages can still be met.
                    @Override public void onNext(String s) {
                        hideLoadingDialog();
                        if (!TextUtils.isEmpty(s)) {
                            picUrls.add(s);
                        } else {
                            countPicNum--;
                        }
                        showUploadedImages();
                    }

                    // A failed upload shows a toast and lowers the expected count, so the other
                    // uploads can still complete the grid.
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtil.show("上传图片异常");
                        countPicNum--;
                        showUploadedImages();
                    }
                });
    }

    /**
     * Called after each upload ends, and acts only when the stored URLs match the expected count.
     * Example: three photos are chosen and one fails, so countPicNum drops to 2. After the two
     * successes picUrls holds two URLs, the add tile is appended, and the grid shows two photos
     * plus the tile. With three successes no tile is added.
     */
    private void showUploadedImages() {
        if (picUrls.size() == countPicNum) {
            // 全部上传完成，不足三张时显示加号
            int size = picUrls.size();
            if (size < 3) {
                picUrls.add("");
            }
            reportImageAdapter.setNewData(picUrls);
        }
    }

    /**
     * Receives clicks on the submit and cancel buttons, wired up by the view binding.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // 创建异常单
                createAbnormalOrder();
                break;
            case R.id.btn_cancel:
                // Cancel closes the host activity without sending anything.
                getActivity().finish();
                break;
        }
    }

    /**
     * The host activity must be OrderReportAbnormalActivity, because the loading dialog and the
     * next screen are reached through this cast.
     */
    private void createAbnormalOrder() {
        ((OrderReportAbnormalActivity) getActivity()).showLoadingDialog();
        AbnormalOrderReq reqBody = new AbnormalOrderReq();
        reqBody.setOrderId(orderId);
        List<AbnormalBean> data = abnormalAdapter.getData();
        // Only the first selected category is sent. Its title becomes the exception type, and its
        // selected sub-items are joined with commas, with the trailing comma cut off; picked items
        // A and B give "A,B".
        for (AbnormalBean bean : data) {
            if (bean.isSelected()) {
                reqBody.setTypeOfException(bean.getTitle());
                StringBuilder exception = new StringBuilder();
                for (AbnormalBean.AbnormalData child : bean.getChildTypes()) {
                    if (child.isSelected()) {
                        exception.append(child.getTitle()).append(",");
                    }
                    if (exception.length() > 0) {
                        reqBody.setException(exception.substring(0, exception.length() - 1));
                    }
                }
                break;
            }
        }
        // Surrounding whitespace is trimmed, and an empty remark is left unset.
        String remark = mEtRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            reqBody.setExceptionRemark(remark);
        }
        reqBody.setExceptionOriginatorId(AuthUtil.getPublisherInfo().userId);
        reqBody.setExceptionOriginatorName(AuthUtil.getPublisherInfo().nickName);
        // The URLs, without the empty add tile, are joined the same way, with the final comma removed.
        StringBuilder picUrlList = new StringBuilder();
        if (picUrls.size() > 0) {
            for (int i = 0; i < picUrls.size(); i++) {
                if (!TextUtils.isEmpty(picUrls.get(i))) {
                    picUrlList.append(picUrls.get(i)).append(",");
                }
            }
        }
        if (picUrlList.length() > 0) {
            reqBody.setExceptionUrl(picUrlList.substring(0, picUrlList.length() - 1));
        }

        bind(getDataLayer().getUserDataSource().createAbnormalOrder(reqBody))
                .subscribe(new SimpleNextObserver<CommonResult>() {
                    @Override public void onNext(CommonResult commonResult) {
                        ((OrderReportAbnormalActivity) getActivity()).hideLoadingDialog();
                        // A non-zero state is treated as a rejection: its message is shown and the
                        // form stays open. State 0 moves on to the deal-with fragment.
                        if (commonResult.getState() != 0) {
                            ToastUtil.show(commonResult.getMessage());
                            return;
                        }
                        ((OrderReportAbnormalActivity) getActivity()).showDealWithFragment(savedInstanceState);
                    }

                    // On error only the loading dialog is hidden, and the form keeps what was
                    // filled in.
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        ((OrderReportAbnormalActivity) getActivity()).hideLoadingDialog();
                    }
                });
    }
}
