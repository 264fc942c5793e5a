/*
 * Wraps a PublisherInfo payload with a state code and message; toString prints data through
 * PublisherInfo's own toString.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import com.torroria.common.model.tcps.PublisherInfo;

public class PublisherInfoDataBean {
    @Override
    public String toString() {
        return "PublisherInfoDataBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public int state;
    public String message;
    public PublisherInfo data;
}
