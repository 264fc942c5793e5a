/*
 * Full-screen dialog that shows and edits the logged-in user's avatar, nickname and sex, then
 * saves them through the driver or publisher profile endpoint. When it opens, renderUI fills the
 * views from the cached driver or publisher info. A new avatar arrives either through the
 * photo-pick event or an activity result. It is cropped to a square, and the crop's URI is kept in
 * avatarUri. Saving validates the form and picks a source that emits the avatar URL: an upload of
 * the cropped file, or the existing server URL. submit then chains that source into the profile
 * update.
 */
package cn.torroria.cityfreight.ui.mine.revision;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.body.BasicInfoBody;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.photo.PhotoPickDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.FileUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.common.model.tcps.DriverInfo;
import com.torroria.common.model.tcps.PublisherInfo;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.UUID;

public class ProfileDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Request codes that let onActivityResult tell the picker result from the crop result.
     */
    private static final int REQUEST_CODE_PICK_AVATAR = 100;
    private static final int REQUEST_CODE_CROP_AVATAR = 101;


    SimpleToolBar toolbar;
    ImageView ivAvatar;
    Button btSave;
    Spinner mSexSpinner;
    TextView mEtNickname;
    /**
     * Spinner entries by position: 0 is the placeholder, 1 maps to sex code 1 and 2 maps to sex
     * code 0. getSexInt and getSexPosition both rely on this order.
     */
    final String[] sex = new String[]{"必填", "男", "女"};
    /**
     * Local URI of the last cropped avatar. It stays null until a crop result arrives, and
     * trySubmit uses that to decide whether to upload.
     */
    private Uri avatarUri;

    public static ProfileDialogFragment newInstance() {
        return new ProfileDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_profile;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        // The adapter is set before renderUI runs so that the spinner position selected there
        // refers to an existing entry.
        initSpinner();
        initToolbar();
        renderUI();
    }

    private void renderUI() {
        if (AuthUtil.isDriver()) {
            DriverInfo driverInfo = AuthUtil.getDriverInfo();
            if (driverInfo != null) {
                ConfigImageLoader.getInstance().loadPortrait(ivAvatar, driverInfo.getFace(), null);
                mEtNickname.setText(driverInfo.getNickName());
                // Maps the stored sex code to a spinner position; for example, code 0 selects
                // entry 2.
                mSexSpinner.setSelection(getSexPosition(Integer.valueOf(driverInfo.getSex())), true);
            }
        } else if (AuthUtil.isPublisher()) {
            // For a publisher only the avatar is shown, and only when its URL is non-empty.
            // Nickname and sex keep their defaults.
            PublisherInfo publisherInfo = AuthUtil.getPublisherInfo();
            if (publisherInfo != null) {
                if (!TextUtils.isEmpty(publisherInfo.getFace())) {
                    ConfigImageLoader.getInstance().loadPortrait(ivAvatar, publisherInfo.getFace(), null);
                }
            }
        }
    }

    private void initToolbar() {
        toolbar.backMode(this, "个人信息");
    }

    private void initSpinner() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, sex);
        mSexSpinner.setAdapter(arrayAdapter);
    }

    public void onViewClicked() {
        trySubmit();
    }

    /**
     * Opens the picker with a tag. The chosen photo comes back through onPhotoPicked, which crops
     * it only when the tag matches.
     */
    public void onAvatarClick() {
        PhotoPickDialogFragment fragment = PhotoPickDialogFragment.newInstance(TAG_PICK_ID_HEAD_PORIRAIT);
        fragment.show(getChildFragmentManager(), "PhotoPickDialogFragment");
    }

    private final static String TAG_PICK_ID_HEAD_PORIRAIT = "pick_id_head_porirait";

    private String getNickname() {
        return mEtNickname.getText().toString();
    }

    /**
     * Returns 1 for the second entry, 0 for the third, and 3 for anything else, such as the
     * placeholder. trySubmit treats 3 as no choice.
     */
    private Integer getSexInt() {
        int sex = 3;
        switch (String.valueOf(mSexSpinner.getSelectedItem())) {
            case "男": {
                sex = 1;
            }
            break;
            case "女": {
                sex = 0;
            }
            break;
        }

        return sex;
    }

    /**
     * Inverse of getSexInt: 0 gives position 2, 1 gives position 1, and null or any other code
     * gives the placeholder at 0.
     */
    public int getSexPosition(Integer sex) {
        if (sex == null) {
            return 0;
        }
        int position = 0;
        switch (sex) {
            case 0: {
                position = 2;
            }
            break;
            case 1: {
                position = 1;
            }
            break;
        }
        return position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handlers run for every result. Each filters by request code itself, and only the
        // pick handler also requires RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        handleImagePickResult(resultCode, requestCode, data);
        handleImageCropResult(requestCode, data);
    }

    /**
     * Stores the cropped image URI and previews it in the avatar view; a null intent is ignored.
     */
    private void handleImageCropResult(int requestCode, Intent data) {
        if (data == null) return;
        if (requestCode == REQUEST_CODE_CROP_AVATAR) {
            avatarUri = UCrop.getOutput(data);

            ConfigImageLoader.getInstance().loadPortrait(ivAvatar, avatarUri, null);
        }
    }

    private void handleImagePickResult(int resultCode, int requestCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_AVATAR) {
            // Only the first selection is used.
            Uri u = Matisse.obtainResult(data).get(0);
            if (u != null) {
                cropImage(u);
            }
        }
    }

    /**
     * Clears the avatar cache folder before each crop so only the newest output file exists, and
     * names that file with the current time. The crop is square and at most 300 by 300 pixels. Its
     * result returns through onActivityResult with the crop request code.
     */
    private void cropImage(Uri u) {
        String destDir = getContext().getCacheDir() + "/avatar";
        FileUtils.deleteDir(destDir);
        FileUtils.createOrExistsDir(destDir);
        UCrop.of(u, Uri.fromFile(new File(destDir, "cache_avatar_" + System.currentTimeMillis())))
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .start(AppContext.get(), this, REQUEST_CODE_CROP_AVATAR);
    }

    private void pickAvatar() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Zhihu)
                .maxSelectable(1)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_PICK_AVATAR);
    }

    /**
     * Emits the avatar URL for the next submit. trySubmit assigns it right before submit
     * subscribes to it.
     */
    private Observable<String> source;

    /**
     * Checks sex first, then nickname, then avatar, and stops with a toast at the first failure. A
     * fresh crop takes precedence over the server avatar. It is uploaded under a name built from
     * the user id and a random UUID, and the string the upload emits becomes the face URL.
     */
    private void trySubmit() {
        if (getSexInt() == 3) {
            showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(getNickname())) {
            showToast("请输入正确的昵称");
            return;
        }
        if (avatarUri != null) {
            String avatarName = "avatar_" + AuthUtil.get().getId() + "_"
                    + UUID.randomUUID().toString();
            File file = BitmapUtil.getFileFromUri(avatarUri);
            source = getDataLayer().getAliyunDataSource().uploadFileToAliyun(avatarName, file.getPath());
        } else if (URLUtil.isNetworkUrl(getServerAvatarUrl())) {
            source = Observable.just(getServerAvatarUrl());
        } else if (avatarUri == null) {
            showToast("请选择头像");
            return;
        }
        submit();
    }

    /**
     * Checks publisher before driver, and returns null when the user is neither.
     */
    private String getServerAvatarUrl() {
        if (AuthUtil.isPublisher()) {
            return AuthUtil.getPublisherInfo().getFace();
        } else if (AuthUtil.isDriver()) {
            return AuthUtil.getDriverInfo().getFace();
        }

        return null;
    }

    /**
     * The body is filled inside flatMap, after the avatar source emits, so nickname and sex are
     * read at that moment.
     */
    private void submit() {
        showLoadingDialog();
        BasicInfoBody basicInfoBody = new BasicInfoBody();
        bind(source).flatMap(new Function<String, ObservableSource<Entry>>() {
            @Override
            public ObservableSource<Entry> apply(String s) throws Exception {
                // Face is set only for a network URL, so a non-URL value leaves that field unset.
                if (URLUtil.isNetworkUrl(s)) {
                    basicInfoBody.setFace(s);
                }
                basicInfoBody.setId(AuthUtil.get().getId());
                basicInfoBody.setNickName(getNickname());
                basicInfoBody.setSex(getSexInt());
                if (AuthUtil.isDriver()) {
                    return bind(getDataLayer().getUserDataSource().modifyDriverBasicInfo(basicInfoBody));
                } else if (AuthUtil.isPublisher()) {
                    return bind(getDataLayer().getUserDataSource().modifyPublisherBasicInfo(basicInfoBody));
                } else {
                    // A user who is neither driver nor publisher ends the chain with an error,
                    // which only hides the loading dialog.
                    return Observable.error(new IllegalArgumentException("未知的用户类型"));
                }
            }
        }).subscribe(new Consumer<Entry>() {
            @Override
            public void accept(Entry entry) throws Exception {
                hideLoadingDialog();
                showToast("保存成功");
                dismissAllowingStateLoss();
            }
        }, new Consumer<Throwable>() {
            // Failures hide the loading dialog without a message and leave the dialog open.
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Runs when the photo_pick_success event is posted. Both the file path and the URI must be
     * present.
     */
    @Receive("photo_pick_success")
    public void onPhotoPicked(PhotoPickDialogFragment.PickedPhoto pickedPhoto) {
        if (pickedPhoto.filePath == null || pickedPhoto.uri == null) {
            showToast("获取照片失败");
            return;
        }
        String tag = pickedPhoto.tag;
        File pickedFile = new File(pickedPhoto.filePath);

        if (!isFileValid(pickedFile)) {
            return;
        }
        // The tag filters out picks requested elsewhere, so only this dialog's avatar request gets
        // cropped.
        if (TAG_PICK_ID_HEAD_PORIRAIT.equals(tag)) {
            cropImage(pickedPhoto.uri);
        }
    }

    public boolean isFileValid(File pickedFile) {
        return pickedFile != null && pickedFile.exists();
    }
}
