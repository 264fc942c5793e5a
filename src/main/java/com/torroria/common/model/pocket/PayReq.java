package com.torroria.common.model.pocket;

/**
 * Body of the wallet top-up route; no caller builds one yet.
 */
public class PayReq {
}
