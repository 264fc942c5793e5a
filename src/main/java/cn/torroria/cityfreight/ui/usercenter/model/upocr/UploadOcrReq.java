package cn.torroria.cityfreight.ui.usercenter.model.upocr;

/**
 * An identity-image upload for recognition, handed to IPrivateAuth's presenter.
 */
public class UploadOcrReq {
}
