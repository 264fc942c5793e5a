package cn.torroria.cityfreight.bean.body;

/**
 * Request body of the modify-carrier call. No caller fills it yet.
 */
public class ModifyCarrierInfoBody {
}
