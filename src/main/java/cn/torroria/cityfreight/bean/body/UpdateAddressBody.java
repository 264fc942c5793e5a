package cn.torroria.cityfreight.bean.body;

/**
 * Request body of the update-address call. No caller fills it yet.
 */
public class UpdateAddressBody {
}
