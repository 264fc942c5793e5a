package cn.torroria.cityfreight.bean.response;

/**
 * The recognised ID card, parsed from IdCardVerification's dataValue string.
 */
public class IdCardVerificationResult {
}
