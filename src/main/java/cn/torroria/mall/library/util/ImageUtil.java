/*
 * Forwards picture loads to the ImageLoader that the host app put into MallConfig, passing 0 for
 * both extra arguments.
 */
package cn.torroria.mall.library.util;

import android.widget.ImageView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.ImageLoader;

/**
 * Loads mall pictures through the host's ImageLoader.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Without placeholder or error picture. Does nothing when the host gave no loader.
     */
    public static void load(ImageView imageView, String url) {
        // The loader is looked up on every call, so a loader the host sets after this class is
        // first used is still picked up.
        ImageLoader loader = MallConfig.get().getImageLoader();
        if (loader != null) {
            loader.load(imageView, url, 0, 0);
        }
    }
}
