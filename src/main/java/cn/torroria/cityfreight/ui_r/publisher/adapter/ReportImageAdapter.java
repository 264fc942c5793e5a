/*
 * Shows a grid or list of report images from string entries. An empty entry acts as an "add image"
 * slot: it shows a fixed placeholder drawable and, when tapped, asks the registered
 * AddImageListener to add an image. Any other entry is loaded with GlideUtil and does nothing when
 * tapped.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;

import java.util.List;

public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private AddImageListener addImageListener;

    public ReportImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final String item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // An empty string marks the add slot; TextUtils.isEmpty also treats a null entry the same
        // way.
        if (TextUtils.isEmpty(item)) {
            ivImage.setImageResource(R.drawable.ic_report_add_image);
        } else {
            GlideUtil.loadImg(mContext, ivImage, item);
        }
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, tapping the add slot does nothing.
                if (TextUtils.isEmpty(item) && addImageListener != null) addImageListener.addImage();
            }
        });
    }

    public interface AddImageListener {
        void addImage();
    }

    public void setAddImageListener(AddImageListener addImageListener) {
        this.addImageListener = addImageListener;
    }
}
