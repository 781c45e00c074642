/*
 * Serializable holder for r-prefixed strings, an int ra_Code, an hmac string, a string rc_Result
 * and a nested PackageInfo in rc_Result_obj.
 */
package com.welbetro.dibancheng.bean;

import java.io.Serializable;

public class UniPay implements Serializable {

    public String r1_MerchantNo;
    public String r2_OrderNo;
    public String r3_Amount;
    public String r4_Cur;
    public String r6_FrpCode;
    public String r7_TrxNo;
    public int ra_Code;
    public String rb_CodeMsg;
    public String rc_Result;

    /**
     * rc_Result and rc_Result_obj are separate fields; nothing here fills one from the other.
     */
    public PackageInfo rc_Result_obj;
    public String hmac;
    public String r0_Version;

    public class PackageInfo implements Serializable {

        public String trx_no;
        public String order_no;
        public String order_amout;
        public String app_id;
        public String original_id;
        public String product_name;
        public String payee_name;

    }
}
