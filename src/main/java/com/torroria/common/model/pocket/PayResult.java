package com.torroria.common.model.pocket;

/**
 * Answer of the wallet top-up route; no caller reads it yet.
 */
public class PayResult {
}
