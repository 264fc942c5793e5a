package cn.torroria.cityfreight.bean.body;

/**
 * Request body of the add-address call. No caller fills it yet.
 */
public class AddAddressBody {
}
