package cn.torroria.cityfreight.bean.body;

/**
 * Request body of the address-list call. No caller fills it yet.
 */
public class AddressListBody {
}
