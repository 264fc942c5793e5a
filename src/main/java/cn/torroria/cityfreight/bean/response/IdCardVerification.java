/*
 * Models the recognition answer as nested beans. Unlike the driver licence variant,
 * OutputValueBean sits at the top level rather than inside OutputsBean, so it is named
 * IdCardVerification.OutputValueBean.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * Answer of the ID card OCR service. The recognised fields arrive as a JSON string in
 * outputs[0].outputValue.dataValue.
 */
public class IdCardVerification {
    private List<OutputsBean> outputs;

    public List<OutputsBean> getOutputs() {
        return outputs;
    }

    public static class OutputsBean {
        private OutputValueBean outputValue;

        public OutputValueBean getOutputValue() {
            return outputValue;
        }
    }

    public static class OutputValueBean {
        private String dataValue;

        public String getDataValue() {
            return dataValue;
        }
    }
}
