/*
 * Shows a full-screen feedback dialog and submits the user's text, a contact number and an
 * optional photo to the user data source. Picking a photo sets the file field through the
 * "photo_pick_success" receiver. Pressing submit checks the text length, then uploads the photo
 * (if any) to the Aliyun data source, and only after that upload completes builds and sends the
 * feedback body. The loading dialog opens in loadImage and is hidden on every exit path of both
 * requests. A successful feedback call also dismisses the dialog.
 */
package cn.torroria.cityfreight.ui.auth;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.FeedbackBody;
import cn.torroria.cityfreight.bean.response.FeedbackResult;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.config.CommonConfig;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.annotations.Receive;

import fit.Fit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.UUID;

public class FeedbackFragment extends BaseFullScreenDialogFragment {
    /**
     * Shared state between the photo picker and the submit flow: file is set when a photo is
     * picked, and alUrl holds the uploaded image path that loadData attaches.
     */
    private Uri uri;
    private File file;
    private String alUrl;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    SimpleToolBar toolBar;
    EditText etDetailedAddress;
    TextView tvNumberWords;
    ImageView ivAdd;
    EditText etAddOpinion;
    EditText etContactWay;
    TextView btSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_opinion;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        toolBar.backMode(this, "意见反馈");

        etDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw, untrimmed length, so typing 12 characters shows
                // "12/140".
                tvNumberWords.setText(s.length() + "/140");
            }
        });
    }

    /**
     * Click handler wired to both the submit button and the add-photo image.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // The length is checked after trimming, so "  abcde  " counts as 5 characters and
                // is rejected with a toast.
                if (etDetailedAddress.getText().toString().trim().length() < 6) {
                    showToast("建议至少6个字");
                } else {
                    loadImage();
                }
                break;
            case R.id.iv_add:
                // The OPINIONFRAGMENT tag is what onPhotoPicked checks later, so results from this
                // picker are told apart from other pickers.
                PhotoPickDialogFragment.newInstance(CommonConfig.OPINIONFRAGMENT)
                        .show(getChildFragmentManager(), "PhotoPickDialogFragment");
                break;
        }
    }

    /**
     * The loading dialog opens here and stays up across the upload and the feedback request.
     * Without a picked file, the upload is skipped and the feedback is sent straight away.
     */
    private void loadImage() {
        showLoadingDialog();
        if (file != null) {
            bind(getDataLayer()
                    .getAliyunDataSource()
                    .uploadFileToAliyun(UUID.randomUUID().toString(), file.getPath()))
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String path) {
                            // Keeps the last path emitted by the upload so loadData can attach it
                            // as the image path.
                            alUrl = path;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On upload failure the feedback is not sent, so the loading dialog
                            // has to be hidden here.
                            hideLoadingDialog();
                            showToast("上传图片失败");
                        }

                        @Override
                        public void onComplete() {
                            // The feedback is sent only after the upload stream completes, which
                            // guarantees alUrl is already set.
                            loadData();
                        }
                    });
        } else {
            loadData();
        }
    }

    private void loadData() {
        FeedbackBody feedbackBody = new FeedbackBody();
        // An empty contact field falls back to the phone number stored in the saved
        // "login_result".
        feedbackBody.setTel(etContactWay.getText().toString().trim().length() == 0 ?
                Fit.get(getActivity(), "login_result", LoginResult.class).getTel() :
                etContactWay.getText().toString().trim());
        feedbackBody.setContent(etDetailedAddress.getText().toString().trim());
        feedbackBody.setUserId(Fit.get(getActivity(), "login_result", LoginResult.class).getId());
        // If no image was uploaded, the image path is left unset on the body.
        if (alUrl != null)
            feedbackBody.setImgPath(alUrl);
        bind(getDataLayer().getUserDataSource().feedback(feedbackBody))
                .subscribe(new Observer<FeedbackResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedbackResult feedbackResult) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(getString(R.string.submission_has_failed));
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // The success toast and dismiss happen on completion, not in onNext, which
                        // only hides the loading dialog.
                        showToast(getString(R.string.submit_opinions_success));
                        hideLoadingDialog();
                        dismiss();
                    }
                });

    }

    @Receive("photo_pick_success")
    public void onPhotoPicked(PhotoPickDialogFragment.PickedPhoto photo) {
        // A pick with no file path is reported with a toast and does not change the file already
        // chosen.
        if (photo.filePath == null) {
            showToast("获取照片失败");
            return;
        }
        // Only results tagged for this fragment update the file and the preview, so picks started
        // by other screens are ignored.
        if (CommonConfig.OPINIONFRAGMENT.equals(photo.tag)) {
            // remember the picked image so it is uploaded on submit
            file = new File(photo.filePath);
            Glide.with(getActivity()).load(photo.filePath).into(ivAdd);
        }
    }


}
