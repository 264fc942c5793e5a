/*
 * As a stream filter, this drops answers the server marked failed. A dropped answer produces no
 * onNext, and ApiResponse's onComplete then reports the empty stream as a failure.
 */
package com.scx.base.net.rx;

import cn.torroria.cityfreight.bean.response.Entry;

import com.scx.base.net.ApiModel;

import io.reactivex.functions.Predicate;

/**
 * Lets through only the answers the server marks as successful: an ApiModel must report
 * isSuccess(), an Entry must carry state "0". Other values pass as they are.
 */
public class ApiPredicate<T> implements Predicate<Object> {
    @Override
    public boolean test(Object value) {
        if (value instanceof ApiModel) {
            return ((ApiModel<?>) value).isSuccess();
        }
        if (value instanceof Entry) {
            // Comparing from the "0" side makes a null state fail the test instead of throwing.
            return "0".equals(((Entry) value).getState());
        }
        return true;
    }
}
