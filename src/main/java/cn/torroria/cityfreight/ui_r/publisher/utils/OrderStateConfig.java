/*
 * Maps numeric order-state codes to their display labels.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

public class OrderStateConfig {

    /**
     * Codes 0 to 6 map to labels; any other code returns an empty string.
     */
    public static String getOrderState(int code) {
        String state = "";
        switch (code) {
            case 0:
                state = "创单中";
                break;
            case 1:
                state = "派单中";
                break;
            case 2:
                state = "待装货";
                break;
            case 3:
                state = "装货中";
                break;
            case 4:
                state = "运输中";
                break;
            case 5:
                state = "已完成";
                break;
            case 6:
                state = "已取消";
                break;
        }
        return state;
    }

}
