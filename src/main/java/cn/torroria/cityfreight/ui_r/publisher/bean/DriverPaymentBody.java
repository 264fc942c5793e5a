/*
 * Request body of five public strings declared together; any unset one stays null.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

public class DriverPaymentBody {
    public String userId, feeType, dealMoney, year, month;
}
