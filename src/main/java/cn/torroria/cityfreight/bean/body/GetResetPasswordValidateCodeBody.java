package cn.torroria.cityfreight.bean.body;

/**
 * Request body of the reset-password code call. No caller fills it yet.
 */
public class GetResetPasswordValidateCodeBody {
}
