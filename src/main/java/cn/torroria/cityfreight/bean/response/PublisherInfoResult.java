/*
 * Wraps one PublisherInfo from the shared model library under data.
 */
package cn.torroria.cityfreight.bean.response;

import com.torroria.common.model.tcps.PublisherInfo;

public class PublisherInfoResult {
    private PublisherInfo data;

    public PublisherInfo getData() {
        return data;
    }
}
