package cn.torroria.cityfreight.bean.other;

/**
 * An error answer of the backend, carried by a RetrofitException of the API kind.
 */
public class APIError {
}
