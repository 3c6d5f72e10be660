/*
 * Read-only holder combining a list of MoneyTOListBean rows with performanceDay, equipmentName,
 * userCardName and userCardCode strings. Each row carries perPayMoney, penaltyAmount, totalMoney
 * and type, all strings, so any arithmetic on them needs parsing first.
 */
package com.ixlelia.jbk.vo;

import java.util.List;

public class MoneyToVo {
    private List<MoneyTOListBean> moneyTOList;
    private String performanceDay;
    private String equipmentName;
    private String userCardName;
    private String userCardCode;

    public List<MoneyTOListBean> getMoneyTOList() {
        return moneyTOList;
    }

    public String getPerformanceDay() {
        return performanceDay;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getUserCardName() {
        return userCardName;
    }

    public String getUserCardCode() {
        return userCardCode;
    }

    /**
     * Static nested, so rows can be created without an enclosing MoneyToVo instance, as building
     * list elements requires.
     */
    public static class MoneyTOListBean {
        private String perPayMoney;
        private String penaltyAmount;
        private String totalMoney;
        private String type;

        public String getPerPayMoney() {
            return perPayMoney;
        }

        public String getPenaltyAmount() {
            return penaltyAmount;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getType() {
            return type;
        }
    }
}
