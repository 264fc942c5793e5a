/*
 * Bottom sheet that collects photos and a weight value and hands them to
 * OnOrderSelectPicOnClickListener when the confirm button is tapped. picList is the shared state:
 * setImage stores the caller's list itself, delete buttons remove from it, and save passes it out.
 * creatData turns it into grid tiles, one per photo plus an add tile. Tapping a tile opens a
 * camera-or-gallery menu whose picker results go to the hosting activity; photo paths enter this
 * dialog only through setImage.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.report;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderSelectPicDialog extends QMUIBottomSheet implements View.OnClickListener {

    private EditText etWeight;
    private TextView tvSure;
    private EditText etActiveCode;
    private LinearLayout llEtActiveContent;
    private EditText etRemake;
    /**
     * Receives the result of save; when it is null, confirming only dismisses the sheet.
     */
    private OnOrderSelectPicOnClickListener mOnOrderSelectPicOnClickListener;
    private ImageView ivClose;
    /**
     * When title is empty at init, a built-in default title and prompt replace both title and
     * content.
     */
    private String content, title;
    private boolean isShow = false;
    private TextView tvTitle, tvHit, tvContent;
    private int type = 1;
    List<LocalMedia> mCurrentList;
    private String path;
    /**
     * The same list object passed to setImage, so deleting a photo here also changes the caller's
     * list.
     */
    List<String> picList;
    /**
     * Recreated on every creatData call; the delete callback works through this field, so it
     * always acts on the newest adapter.
     */
    PicShowAdapter adapter;
    RecyclerView mRcycleListview;
    boolean hasMaxCheck = false;
    private Context mContext;

    public OrderSelectPicDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }


    @Override
    public void dismiss() {
        // Hides any soft keyboard opened from the sheet's text fields before the sheet closes.
        QMUIKeyboardHelper.hideKeyboard(getContentView());
        super.dismiss();
    }

    /**
     * title and content must be assigned before init, because init reads them.
     */
    public OrderSelectPicDialog(Context context, String title, String content) {
        super(context);
        mContext = context;
        this.title = title;
        this.content = content;
        init();
    }

    public OrderSelectPicDialog(Context context, boolean isShow) {
        super(context);
        this.mContext = context;
        this.isShow = isShow;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_order_confirm);
        etWeight = findViewById(R.id.etWeight);
        tvSure = findViewById(R.id.tvSure);
        etActiveCode = findViewById(R.id.etCode);
        llEtActiveContent = findViewById(R.id.ll_reback_code);
        tvTitle = findViewById(R.id.tvTitle);
        ivClose = findViewById(R.id.ivClose);
        etRemake = findViewById(R.id.etRemake);
        tvHit = findViewById(R.id.tvHit);
        tvContent = findViewById(R.id.tvContent);
        mRcycleListview = findViewById(R.id.rcy_listview);
        tvSure.setOnClickListener(this);

        picList = new ArrayList<>();
        mCurrentList = new ArrayList<>();
        // The code row starts hidden, but save still reads its field.
        llEtActiveContent.setVisibility(View.GONE);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("确认送达");
            tvContent.setText("请上传卸货信息照片(最多三张)");
        } else {
            tvTitle.setText(title);
            tvContent.setText(content);
        }
        // The grid starts with a single add tile and no photos.
        creatData(null);
    }

    /**
     * A null or empty list is stored without rebuilding the grid, so old tiles stay visible while
     * save refuses to confirm.
     */
    public void setImage(List<String> picList) {
        this.picList = picList;
        if (this.picList != null && this.picList.size() > 0) {
            creatData(this.picList);
        }
    }

    @Override
    public void onClick(View v) {
        save();
    }


    protected void showMenuDialog() {
        // Index 0 opens the camera and 1 the gallery, limited to 1 to 3 images. Both work only
        // when mContext is an Activity; otherwise nothing opens, though the menu still closes.
        // Results arrive at that activity's onActivityResult under PictureConfig.REQUEST_CAMERA or
        // CHOOSE_REQUEST.
        DialogUtil.showMenuDialog(getContext(), new String[]{"拍照", "从相册中选取"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                switch (i) {
                    case 0:
                        if (mContext instanceof Activity)
                            PictureSelector.create((Activity) mContext).openCamera(PictureMimeType.ofImage())
                                    .scaleEnabled(true).showCropFrame(true).enableCrop(false).imageSpanCount(3)
                                    .forResult(PictureConfig.REQUEST_CAMERA);
                        break;
                    case 1:
                        if (mContext instanceof Activity)
                            PictureSelector.create((Activity) mContext).openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(3).minSelectNum(1)
                                    .scaleEnabled(true).showCropFrame(true).enableCrop(false).imageSpanCount(3)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
                dialog.dismiss();
            }
        });
    }


    private void save() {
        // Confirming needs at least one photo; otherwise a toast is shown and the sheet stays
        // open.
        if (picList != null && picList.size() != 0) {
            // Appending to an empty string turns the Editable into a String; the weight is left
            // untrimmed, while the code is trimmed.
            String strWeight = "" + etWeight.getText();
            String strActiveCode = "" + etActiveCode.getText().toString().trim();
            // The sheet is dismissed before the listener runs.
            dismiss();
            if (mOnOrderSelectPicOnClickListener != null) {
                mOnOrderSelectPicOnClickListener.onSaveClickListener(strWeight, picList, strActiveCode);
            }
        } else {
            ToastUtils.show("请选择照片");
        }

    }


    /**
     * Clears only the text fields and path; picList and the grid keep their photos.
     */
    public void resetUI() {
        etWeight.setText("");
        etRemake.setText("");
        path = "";
    }

    public void setOnOrderSelectPicOnClickListener(OnOrderSelectPicOnClickListener listener) {
        mOnOrderSelectPicOnClickListener = listener;
    }

    public interface OnOrderSelectPicOnClickListener {
        void onSaveClickListener(String weight, List<String> picList, String activeCode);
    }

    /**
     * One grid tile: either a photo path with a delete button, or a drawable id for the add tile,
     * which has no delete button.
     */
    public class ItemIconBean {
        boolean isShowDelet;

        public boolean isShowDelet() {
            return isShowDelet;
        }

        public void setShowDelet(boolean showDelet) {
            isShowDelet = showDelet;
        }

        String pic;
        int drawbleId;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getDrawbleId() {
            return drawbleId;
        }

        public void setDrawbleId(int drawbleId) {
            this.drawbleId = drawbleId;
        }

    }

    /**
     * Null gives only the add tile; otherwise there is one tile per path plus an add tile unless
     * exactly three tiles result. For example, two paths give three tiles ending in the add tile,
     * and three paths give three photo tiles with no add tile.
     */
    private void creatData(List<String> $picList) {
        List<ItemIconBean> list = new ArrayList<>();
        if ($picList == null) {
            ItemIconBean iconBean = new ItemIconBean();
            iconBean.setShowDelet(false);
            iconBean.setDrawbleId(R.mipmap.c_bg_select_order_pic);
            list.add(iconBean);
        } else {
            for (int i = 0; i < $picList.size(); i++) {
                ItemIconBean picBean = new ItemIconBean();
                picBean.setPic($picList.get(i));
                picBean.setShowDelet(true);
                list.add(picBean);
            }
            if (list.size() != 3) {
                ItemIconBean iconBean = new ItemIconBean();
                iconBean.setShowDelet(false);
                iconBean.setDrawbleId(R.mipmap.c_bg_select_order_pic);
                list.add(iconBean);
            }
        }

        // Removes the tile, then the first entry in picList equal to the tile's path, and rebuilds
        // the grid. Deleting the only photo leaves an empty list, which creatData turns into a
        // single add tile because zero tiles is not three.
        adapter = new PicShowAdapter<ItemIconBean>(list, mContext, new PicShowAdapter.IDelet() {
            @Override
            public void del(int pos, ItemIconBean iconBean) {
                adapter.remove(pos);
                if (picList != null) {
                    for (int i = 0; i < picList.size(); i++) {
                        if (!TextUtils.isEmpty(iconBean.getPic()) && picList.get(i).equals(iconBean.getPic())) {
                            picList.remove(i);
                            break;
                        }
                    }
                    creatData(picList);
                }
            }
        });
        // Four columns, so up to four tiles share one row.
        mRcycleListview.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRcycleListview.setAdapter(adapter);
        adapter.setNewData(list);
        // Every tile, photo or add tile, opens the picture menu.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showMenuDialog();
            }
        });
    }

    /**
     * Binds only ItemIconBean items; any other item type leaves its view as inflated.
     */
    public static class PicShowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        Context mContext;
        IDelet idelet;

        public PicShowAdapter(List<T> data, Context c, IDelet idelet) {
            super(R.layout.item_sure_accept_goods_pic, data);
            mContext = c;
            this.idelet = idelet;
        }

        @Override
        protected void convert(final BaseViewHolder helper, T item) {
            ImageView ivPic = helper.getView(R.id.iv_pic);
            ImageView delet = helper.getView(R.id.iv_delet_btn);
            if (item instanceof ItemIconBean) {
                ItemIconBean iconBean = (ItemIconBean) item;
                if (iconBean.isShowDelet) {
                    delet.setVisibility(View.VISIBLE);
                } else {
                    delet.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(iconBean.getPic())) {
                    // An empty path marks the add tile, which is drawn from its drawable id.
                    ivPic.setImageDrawable(mContext.getResources().getDrawable(iconBean.drawbleId));

                } else {
                    GlideUtil.loadImg(mContext, ivPic, iconBean.getPic());
                }
                // The listener is set again on every bind because views are recycled, and the
                // position is read at click time so it matches the tile's current place.
                delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idelet.del(helper.getPosition(), iconBean);
                    }
                });
            }
        }

        public interface IDelet {
            void del(int pos, ItemIconBean iconBean);
        }
    }
}
