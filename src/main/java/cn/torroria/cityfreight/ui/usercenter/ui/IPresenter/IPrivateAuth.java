/*
 * Declares the identity-authentication contract: the presenter uploads an OCR request and the view
 * receives the upload result as an untyped object.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.IPresenter;

import cn.torroria.cityfreight.ui.usercenter.model.upocr.UploadOcrReq;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

public interface IPrivateAuth {
    interface p extends SP {
        //身份认证
        void uploadImg(UploadOcrReq uploadOcrReq);
    }

    interface V extends SV {
        void uploadResult(Object object);
    }
}
