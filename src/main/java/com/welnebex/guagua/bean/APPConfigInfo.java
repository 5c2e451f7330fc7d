/*
 * Holds an app configuration payload as plain fields: an image base URL, two URL strings, a pair
 * of on/off flags in PayOpenBean and a list of CustomerServiceBean entries. CustomerServicePopup
 * fills it by parsing a JSON string with a default Gson, which matches each field to the JSON key
 * of the same name, and the nested static classes receive the nested objects. Getters return the
 * stored references as they are, so keys missing from the JSON leave objects null and booleans
 * false.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;
import java.util.List;

public class APPConfigInfo implements Serializable {


    private String imgBaseUrl;
    private PayOpenBean payOpen;
    private String protectUserUrl;
    private String protectSecretUrl;
    /**
     * May be null or empty after parsing; CustomerServicePopup checks both cases before reading
     * it.
     */
    private List<CustomerServiceBean> customerService;

    public String getImgBaseUrl() {
        return imgBaseUrl;
    }

    public void setImgBaseUrl(String imgBaseUrl) {
        this.imgBaseUrl = imgBaseUrl;
    }

    public PayOpenBean getPayOpen() {
        return payOpen;
    }

    public void setPayOpen(PayOpenBean payOpen) {
        this.payOpen = payOpen;
    }

    public String getProtectUserUrl() {
        return protectUserUrl;
    }

    public void setProtectUserUrl(String protectUserUrl) {
        this.protectUserUrl = protectUserUrl;
    }

    public String getProtectSecretUrl() {
        return protectSecretUrl;
    }

    public void setProtectSecretUrl(String protectSecretUrl) {
        this.protectSecretUrl = protectSecretUrl;
    }

    public List<CustomerServiceBean> getCustomerService() {
        return customerService;
    }

    public void setCustomerService(List<CustomerServiceBean> customerService) {
        this.customerService = customerService;
    }

    /**
     * Two plain flags with no logic; either one stays false when its key is absent.
     */
    public static class PayOpenBean {

        private boolean wx;
        private boolean zfb;

        public boolean isWx() {
            return wx;
        }

        public void setWx(boolean wx) {
            this.wx = wx;
        }

        public boolean isZfb() {
            return zfb;
        }

        public void setZfb(boolean zfb) {
            this.zfb = zfb;
        }
    }

    /**
     * One customer-service row: CustomerServicePopup logs the first entry's name and copies an
     * entry's text to the clipboard when that row is tapped.
     */
    public static class CustomerServiceBean {

        private String name;
        private String text;
        private boolean open;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
