/*
 * Holds a list reply of reason entries, each with content text, its own id, a parentId, a type and
 * an untyped children list.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

public class ReasonConfigBean {

    public String message;
    public int state;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * The only constructor takes content, so code building an entry must pass its text; id,
         * parentId and type stay 0 and children stays null.
         */
        public DataBean(String content) {
            this.content = content;
        }
        public String content;
        public int id;
        public int parentId;
        public int type;
        public List<?> children;
    }
}
