/*
 * Shows a list of pictures in the item_pic_show layout through BaseQuickAdapter, which calls
 * convert once per item. Only String items are treated as image paths and handed, with the stored
 * context, to GlideUtil.loadImg.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;

import java.util.List;

public class PicShowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;

    public PicShowAdapter(Context context, List<T> datas) {
        super(R.layout.item_pic_show, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // Items of any other type leave the image view as it already was.
        if (item instanceof String) {
            String imgPath = (String) item;
            ImageView detail_pic_show = holder.getView(R.id.detail_pic_show);
            GlideUtil.loadImg(context, detail_pic_show, imgPath);
        }
    }
}
