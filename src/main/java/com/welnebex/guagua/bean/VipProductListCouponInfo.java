/*
 * Carries the product page reply in three nested levels: the offer flag and due time on top, a
 * product holding two lists, and the gold and VIP items in them. Gson fills every level from the
 * matching JSON keys, and all classes are Serializable, so the whole reply can be passed between
 * screens. Nothing is computed here; the getters return the parsed values.
 */
package com.welnebex.guagua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The VIP / gold page's products (3005 reply) with the limited-time offer flag and due time (ms).
 * Prices are in the smallest currency unit; zfbPrice is the price when paying by ZFB.
 */
public class VipProductListCouponInfo implements Serializable {

    /**
     * An int flag, not a boolean, and 0 when the reply omits it.
     */
    private int isLimitActivitiesDueTimeOpen;
    private long limitActivitiesDueTime;
    private ProductBean product;

    public int getIsLimitActivitiesDueTimeOpen() {
        return isLimitActivitiesDueTimeOpen;
    }

    public long getLimitActivitiesDueTime() {
        return limitActivitiesDueTime;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean implements Serializable {
        /**
         * Either list is null when the reply omits it, so check before iterating.
         */
        private List<GoldBean> gold;
        private List<VipBean> vip;

        public List<GoldBean> getGold() {
            return gold;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public static class GoldBean implements Serializable {
            private String id;
            private int gold;
            private int givingGold;
            /**
             * For example, price 600 and zfbPrice 580 show as 6.00 and 5.80 through
             * StringUtils.formatPrice.
             */
            private int price;
            private int zfbPrice;
            /**
             * One boolean per payment channel, so an item can be open on some channels and closed
             * on others; the getters repeat the is prefix because the fields keep the JSON key
             * names.
             */
            private boolean isOpenWx;
            private boolean isOpenZfb;
            private boolean isOpenWxSdk;

            public String getId() {
                return id;
            }

            public int getGold() {
                return gold;
            }

            public int getGivingGold() {
                return givingGold;
            }

            public int getPrice() {
                return price;
            }

            public int getZfbPrice() {
                return zfbPrice;
            }

            public boolean isIsOpenWx() {
                return isOpenWx;
            }

            public boolean isIsOpenZfb() {
                return isOpenZfb;
            }

            public boolean isIsOpenWxSdk() {
                return isOpenWxSdk;
            }
        }

        public static class VipBean implements Serializable {
            private String id;
            private String name;
            private String note;
            private int price;
            /**
             * Prices in the same smallest unit as GoldBean's.
             */
            private int zfbPrice;
            private int givingDay;
            /**
             * An int flag, not a boolean, so callers compare it with a number.
             */
            private int isRecommend;
            private boolean isOpenWx;
            private boolean isOpenZfb;
            private boolean isOpenWxSdk;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public int getPrice() {
                return price;
            }

            public int getZfbPrice() {
                return zfbPrice;
            }

            public int getGivingDay() {
                return givingDay;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public boolean isIsOpenWx() {
                return isOpenWx;
            }

            public boolean isIsOpenZfb() {
                return isOpenZfb;
            }

            public boolean isIsOpenWxSdk() {
                return isOpenWxSdk;
            }
        }
    }
}
