/*
 * Lets the user build a list of up to six truck photos as server URLs. onCreate seeds mPhotoUrls
 * from the Intent extra, and pick opens the system content picker. onActivityResult collects the
 * chosen Uris and trims them to the free room. upload sends them one at a time, appending each
 * returned URL and redrawing through showPhotos. mPhotoUrls is the single list read by the photo
 * row, the counter, long-press removal and the 完成 result, so every change to it is followed by
 * showPhotos.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Route "/mall/truk/truk_upload_photo_pick_path": picks truck photos from the device's gallery
 * and uploads each to the mall server (at most MAX_PHOTOS; a long press removes one). 完成 returns
 * the picture URLs as the result under EXTRA_PHOTO_URLS, which also carries the URLs kept so far
 * into the page.
 */
public class TrukUploadPhotoPickActivity extends RxAppCompatActivity {

    public static final String PATH = "/mall/truk/truk_upload_photo_pick_path";
    public static final String EXTRA_PHOTO_URLS = "photo_urls";
    private static final int MAX_PHOTOS = 6;
    private static final int REQUEST_PICK = 1;

    /**
     * Holds server URLs, not local Uris; its order is both the display order and the order
     * returned to the caller.
     */
    private final ArrayList<String> mPhotoUrls = new ArrayList<>();
    private LinearLayout mLlPhotos;
    private TextView mTvAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.torroria_activity_upload_photo_pick);
        SimpleToolBar toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "车辆照片");
        toolBar.rightText("完成");
        toolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                // Leaving this way sets no result, so the caller sees RESULT_CANCELED and keeps
                // its own list.
                finish();
            }

            @Override
            public void onTvRightClick(TextView tvRight) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PHOTO_URLS, mPhotoUrls));
                finish();
            }
        });

        // URLs already chosen come back in under the same extra that carries the result, so
        // reopening the page continues the earlier selection.
        ArrayList<String> kept = getIntent().getStringArrayListExtra(EXTRA_PHOTO_URLS);
        if (kept != null) {
            mPhotoUrls.addAll(kept);
        }
        mLlPhotos = (LinearLayout) findViewById(R.id.ll_photos);
        mTvAdd = (TextView) findViewById(R.id.tv_add_photo);
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
        showPhotos();
    }

    private void pick() {
        // Checked before the picker opens; the picker may still return more images than there is
        // room for, and onActivityResult trims them.
        if (mPhotoUrls.size() >= MAX_PHOTOS) {
            ToastUtils.show("最多上传" + MAX_PHOTOS + "张照片");
            return;
        }
        // EXTRA_ALLOW_MULTIPLE lets pickers that support it return several images in ClipData;
        // other pickers return one image in getData.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException noGallery) {
            ToastUtils.show("没有可用的相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty replies change nothing.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // ClipData is read first because multi-select pickers put every item there; getData is the
        // fallback for a single pick.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Photos beyond the limit are dropped.
        int room = MAX_PHOTOS - mPhotoUrls.size();
        // With 4 photos kept and 5 picked, room is 2, so only the first 2 Uris are uploaded; if a
        // longer list came in through the extra, room is negative and Math.max makes the sublist
        // empty.
        upload(uris.subList(0, Math.max(0, Math.min(room, uris.size()))));
    }

    /**
     * Uploads one photo after the other; each URL is shown as soon as it arrives.
     */
    private void upload(List<Uri> uris) {
        // Returning early also keeps the add button from being disabled with no completion to
        // re-enable it.
        if (uris.isEmpty()) {
            return;
        }
        // The button stays disabled until the chain completes or fails, so a second batch cannot
        // start alongside this one.
        mTvAdd.setEnabled(false);
        mTvAdd.setText("上传中…");
        // subList is a view backed by onActivityResult's list; copying it detaches the stream from
        // that list.
        Observable.fromIterable(new ArrayList<>(uris))
                .concatMap(new Function<Uri, ObservableSource<BaseResp<String>>>() {
                    @Override
                    public ObservableSource<BaseResp<String>> apply(Uri uri) throws Exception {
                        // part reads the file here, upstream of observeOn, in the chain subscribed
                        // on the io scheduler rather than in the main-thread callbacks.
                        return MallConfig.get().getMallService().uploadImage(part(uri));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResp<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<BaseResp<String>>() {
                    @Override
                    public void accept(BaseResp<String> result) throws Exception {
                        // A photo the server rejects only produces a toast; the remaining uploads
                        // carry on.
                        if (result.getState() == 0 && result.getData() != null) {
                            mPhotoUrls.add(result.getData());
                            showPhotos();
                        } else {
                            ToastUtils.show(result.getMessage() == null ? "上传失败" : result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception, including an unreadable Uri thrown from part, ends the
                        // whole chain, so the photos after it are not uploaded; the button is
                        // re-enabled here because onComplete will not run.
                        ToastUtils.show("上传失败，请检查网络");
                        resetAddButton();
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // This is the normal end, reached after the last upload.
                        resetAddButton();
                    }
                });
    }

    private MultipartBody.Part part(final Uri uri) throws IOException {
        byte[] bytes;
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream can return null; turning that into an IOException sends it down the
        // chain's error path.
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        try {
            // The whole image is read into memory, because the request body is built from a byte
            // array.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } finally {
            in.close();
        }
        // The part is named from the current time, not from the picked file, and is sent as field
        // "file" with a .jpg name whatever the real format.
        String name = System.currentTimeMillis() + ".jpg";
        return MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse("image/*"), bytes));
    }

    private void resetAddButton() {
        mTvAdd.setEnabled(true);
        mTvAdd.setText("添加照片");
    }

    private void showPhotos() {
        mLlPhotos.removeAllViews();
        // Each photo is a 100dp square with a right margin of a tenth of that, for example 200px
        // and 20px at density 2.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
        for (final String url : mPhotoUrls) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // remove(Object) drops only the first equal entry, so if a URL appears twice,
                    // one press removes one copy.
                    mPhotoUrls.remove(url);
                    showPhotos();
                    return true;
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            mLlPhotos.addView(imageView, params);
            ImageUtil.load(imageView, url);
        }
        ((TextView) findViewById(R.id.tv_photo_count)).setText(mPhotoUrls.size() + "/" + MAX_PHOTOS + "（长按照片删除）");
    }
}
