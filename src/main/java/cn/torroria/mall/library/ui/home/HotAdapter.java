/*
 * Binds one goods bean to a tile: name, price with a yuan sign in front, and the picture handed to
 * ImageUtil. A null name or price becomes empty text rather than the word null.
 */
package cn.torroria.mall.library.ui.home;

import android.widget.ImageView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.HomePageResult;
import cn.torroria.mall.library.util.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Tiles of goods (picture, name, price), used by the mall home's hot grid and the goods list.
 */
public class HotAdapter extends BaseQuickAdapter<HomePageResult.DataBean.GoodsDataBean, BaseViewHolder> {

    public HotAdapter(List<HomePageResult.DataBean.GoodsDataBean> data) {
        // Every tile uses the same item layout, and the list passed in becomes the adapter's
        // backing data.
        super(R.layout.torroria_item_hot_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageResult.DataBean.GoodsDataBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName() == null ? "" : item.getGoodsName());
        // The price arrives as yuan text, e.g. "99.00", and is shown as "¥99.00".
        helper.setText(R.id.tv_goods_price, "¥" + (item.getGoodsPrice() == null ? "" : item.getGoodsPrice()));
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        ImageUtil.load(ivGoods, item.getGoodsImg());
    }
}
