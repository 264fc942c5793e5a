/*
 * Builds an OCR request with the same shape as CarLicenseVerificationBody: a list of InputsBean,
 * each wrapping one ImageBean with an int type and a string value. The two classes are distinct
 * types, so a bean from one cannot be passed to the other.
 */
package cn.torroria.cityfreight.bean.body;

import java.util.List;

/**
 * OCR request: one input holding the image (dataType 50).
 */
public class DriverLicenseVerificationBody {

    private List<InputsBean> inputs;

    public void setInputs(List<InputsBean> inputs) {
        this.inputs = inputs;
    }

    public static class InputsBean {

        private ImageBean image;

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public static class ImageBean {

            private int dataType;
            private String dataValue;

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public void setDataValue(String dataValue) {
                this.dataValue = dataValue;
            }
        }
    }
}
