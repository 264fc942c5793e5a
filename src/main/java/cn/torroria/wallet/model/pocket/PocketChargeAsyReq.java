package cn.torroria.wallet.model.pocket;

/**
 * Request body reporting a LianLian payment's outcome back to the wallet. No caller fills it yet.
 */
public class PocketChargeAsyReq {
}
