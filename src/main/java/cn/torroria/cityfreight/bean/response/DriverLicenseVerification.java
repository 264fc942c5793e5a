/*
 * Mirrors a three-level answer: a list of outputs, each holding an outputValue whose dataValue is
 * one string. Reaching it takes outputs.get(i).getOutputValue().getDataValue(), with a null check
 * at every level.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class DriverLicenseVerification {
    private List<OutputsBean> outputs;

    public List<OutputsBean> getOutputs() {
        return outputs;
    }

    public static class OutputsBean {
        private OutputValueBean outputValue;

        public OutputValueBean getOutputValue() {
            return outputValue;
        }

        public static class OutputValueBean {
            private String dataValue;

            public String getDataValue() {
                return dataValue;
            }
        }
    }
}
