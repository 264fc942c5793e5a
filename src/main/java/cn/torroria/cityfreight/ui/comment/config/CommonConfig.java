package cn.torroria.cityfreight.ui.comment.config;

import config.FlavorConfig;

/**
 * Shared constants of the comment, feedback and mall pages.
 */
public class CommonConfig {

    /** Tag of the photo picked for the feedback (opinion) page. */
    public static final String OPINIONFRAGMENT = "OpinionFragment";

    /** Tag of the photo picked as the enterprise's operating licence. */
    public static final String OPERATING_LICENSE = "OperatingLicense";

    /** Mall page showing one product; callers append "?id=<product id>". */
    public static final String STORE_GET_GOODS_INFO = FlavorConfig.BASE_MALL_URL + "store/getGoodsInfo";

    /** App key of the chat (IM) users of this app. */
    public static final String JPUSH_IM_APP_KEY = "cityfreight-im-app";

    /** App key of the chat (IM) users of the web shop (customer service). */
    public static final String JPUSH_IM_WEB_KEY = "cityfreight-im-web";

    /** Selected tab of the evaluation list, one-based: 1 first page, 2 second page. */
    public static int findCarTabIndex = 1;
}
