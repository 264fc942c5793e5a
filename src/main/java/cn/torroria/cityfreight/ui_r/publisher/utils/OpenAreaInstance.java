/*
 * Lazily created holder for one OpenAreaBean that is shared across callers.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaBean;

public class OpenAreaInstance {
    private static OpenAreaInstance instance;
    private OpenAreaBean bean;

    public static OpenAreaInstance getInstance() {
        if (instance == null) {
            instance = new OpenAreaInstance();
        }
        return instance;
    }

    /**
     * Stores the bean only when state is 0 and data is non-empty; otherwise the previous bean
     * stays. getBean returns null until a bean is accepted.
     */
    public void setBean(OpenAreaBean bean) {
        if (bean != null) {
            if(bean.state == 0 && bean.data != null && bean.data.size() != 0){
                this.bean = bean;
            }

        }
    }

    public OpenAreaBean getBean() {
        return bean;
    }
}
