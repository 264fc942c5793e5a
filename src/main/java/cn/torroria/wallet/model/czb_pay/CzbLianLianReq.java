package cn.torroria.wallet.model.czb_pay;

/**
 * Request body for paying for fuel through LianLian. No caller fills it yet.
 */
public class CzbLianLianReq {
}
