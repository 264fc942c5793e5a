package cn.torroria.mall.library.contract;

import android.widget.ImageView;

/**
 * How the mall has its pictures loaded: the host app hands one to MallConfig.Builder.loader, and
 * ImageUtil uses it.
 */
public interface ImageLoader {

    /**
     * Loads url into imageView. errorRes is shown when loading fails and placeHolder while it
     * loads; 0 means none.
     */
    void load(ImageView imageView, String url, int errorRes, int placeHolder);
}
