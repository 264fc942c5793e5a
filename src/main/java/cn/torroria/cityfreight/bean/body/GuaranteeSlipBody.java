package cn.torroria.cityfreight.bean.body;

/**
 * Request body of the guarantee-slip list call. No caller fills it yet.
 */
public class GuaranteeSlipBody {
}
