/*
 * Carries the values of a payment request as strings, with getters for most of them; toString
 * prints every field except appid.
 */
package com.welbetro.dibancheng.bean;

public class WechatpayBean {

        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        public String package_str;
        public String sign;

        public String getNoncestr() {
            return noncestr;
        }



        public String getPartnerid() {
            return partnerid;
        }



        public String getPrepayid() {
            return prepayid;
        }



        public String getSign() {
            return sign;
        }



        public String getTimestamp() {
            return timestamp;
        }



        @Override
        public String toString() {
            return "WechatpayBean{" +
                    "noncestr='" + noncestr + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", package_str='" + package_str + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }

        /**
         * Ignores the package_str field and always returns the fixed text "Sign=WXPay", so
         * toString can show a different package_str than this getter returns.
         */
        public String getPackage_str() {
            return "Sign=WXPay";
        }


}
