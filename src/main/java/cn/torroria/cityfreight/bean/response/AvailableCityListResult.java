/*
 * A list of City entries, each pairing an int agentId and an agentName with a list of cityNos
 * strings. agentId and agentName also have setters, while cityNos can only be read.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class AvailableCityListResult {
    private List<City> data;

    public List<City> getData() {
        return data;
    }

    public static class City {
        private int agentId;
        private String agentName;
        private List<String> cityNos;

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public List<String> getCityNos() {
            return cityNos;
        }
    }
}
