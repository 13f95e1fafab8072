/*
 * Serializable data holder: a ParamsToAppBean carrying an int testCode, an int type and a list of
 * OrderConfirmReqJsonBean entries, each pairing an int orderId with an int confirmStatus. The
 * members are plain getters and setters with no validation or defaults beyond Java's, so unset
 * ints read as 0 and unset references as null.
 */
package com.fendetor.other.entity;

import java.io.Serializable;
import java.util.List;

public class GotoResultEntity implements Serializable {

    /**
     * Null until setParamsToApp is called; the getter hands it back unchanged.
     */
    private ParamsToAppBean paramsToApp;

    public ParamsToAppBean getParamsToApp() {
        return paramsToApp;
    }

    public void setParamsToApp(ParamsToAppBean paramsToApp) {
        this.paramsToApp = paramsToApp;
    }

    public static class ParamsToAppBean {

        private int testCode;
        private int type;
        /**
         * Stored by reference: the setter keeps the caller's list, so later edits to that list
         * show through the getter.
         */
        private List<OrderConfirmReqJsonBean> orderConfirmReqJson;

        public int getTestCode() {
            return testCode;
        }

        public void setTestCode(int testCode) {
            this.testCode = testCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<OrderConfirmReqJsonBean> getOrderConfirmReqJson() {
            return orderConfirmReqJson;
        }

        public void setOrderConfirmReqJson(List<OrderConfirmReqJsonBean> orderConfirmReqJson) {
            this.orderConfirmReqJson = orderConfirmReqJson;
        }

        public static class OrderConfirmReqJsonBean {

            private int orderId;
            private int confirmStatus;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getConfirmStatus() {
                return confirmStatus;
            }

            public void setConfirmStatus(int confirmStatus) {
                this.confirmStatus = confirmStatus;
            }
        }
    }
}
