package cn.torroria.cityfreight.bean.body;

/**
 * Insurance part of the old create-order request. No caller fills it yet.
 */
public class Insurance {
}
