package cn.torroria.wallet.ui.pay_center.model;

/**
 * Request body for buying insurance for an order. No caller fills it yet.
 */
public class SafetyInsuranceBody {
}
