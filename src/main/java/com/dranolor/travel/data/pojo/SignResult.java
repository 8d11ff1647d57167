/*
 * Pairs one JjcoinRecordBean with a total sign-day count. The nested record's accessors, like the
 * outer ones, read and write their fields directly.
 */
package com.dranolor.travel.data.pojo;

public class SignResult {

    /**
     * The record stays null until it is set, so read it with a null check.
     */
    private JjcoinRecordBean jjcoinRecord;
    /**
     * This count reads as 0 when unset, the same as a real count of zero.
     */
    private int total_sign_days;

    public JjcoinRecordBean getJjcoinRecord() {
        return jjcoinRecord;
    }

    public void setJjcoinRecord(JjcoinRecordBean jjcoinRecord) {
        this.jjcoinRecord = jjcoinRecord;
    }

    public int getTotal_sign_days() {
        return total_sign_days;
    }

    public void setTotal_sign_days(int total_sign_days) {
        this.total_sign_days = total_sign_days;
    }

    /**
     * Being static and nested, this record can be created without a SignResult instance. It keeps
     * an int ctime beside the string createTime and updateTime, with no conversion between them.
     */
    public static class JjcoinRecordBean {

        private int id;
        private int ctime;
        private String createTime;
        private String updateTime;
        /**
         * The four invited fields are Object, so they keep whatever runtime type was assigned,
         * including null, while the two Profit fields are String. Callers must type-check the
         * Object fields before casting.
         */
        private Object InvitedPoepleUcid;
        private Object InvitedPoepleName;
        private Object BeinvitedPoepleUcid;
        private Object BeinvitedPoepleName;
        private String ProfitPoepleUcid;
        private String ProfitPoepleName;
        /**
         * The getter for this field is getGetjjcoin, formed by adding the usual bean prefix to the
         * field name getjjcoin.
         */
        private int getjjcoin;
        /**
         * The state value is a bare int, and no allowed values are checked.
         */
        private int state;
        /**
         * This field is Object-typed like the invited fields, so its runtime type depends on what
         * was set.
         */
        private Object goodsdetails;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getInvitedPoepleUcid() {
            return InvitedPoepleUcid;
        }

        public void setInvitedPoepleUcid(Object InvitedPoepleUcid) {
            this.InvitedPoepleUcid = InvitedPoepleUcid;
        }

        public Object getInvitedPoepleName() {
            return InvitedPoepleName;
        }

        public void setInvitedPoepleName(Object InvitedPoepleName) {
            this.InvitedPoepleName = InvitedPoepleName;
        }

        public Object getBeinvitedPoepleUcid() {
            return BeinvitedPoepleUcid;
        }

        public void setBeinvitedPoepleUcid(Object BeinvitedPoepleUcid) {
            this.BeinvitedPoepleUcid = BeinvitedPoepleUcid;
        }

        public Object getBeinvitedPoepleName() {
            return BeinvitedPoepleName;
        }

        public void setBeinvitedPoepleName(Object BeinvitedPoepleName) {
            this.BeinvitedPoepleName = BeinvitedPoepleName;
        }

        public String getProfitPoepleUcid() {
            return ProfitPoepleUcid;
        }

        public void setProfitPoepleUcid(String ProfitPoepleUcid) {
            this.ProfitPoepleUcid = ProfitPoepleUcid;
        }

        public String getProfitPoepleName() {
            return ProfitPoepleName;
        }

        public void setProfitPoepleName(String ProfitPoepleName) {
            this.ProfitPoepleName = ProfitPoepleName;
        }

        public int getGetjjcoin() {
            return getjjcoin;
        }

        public void setGetjjcoin(int getjjcoin) {
            this.getjjcoin = getjjcoin;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getGoodsdetails() {
            return goodsdetails;
        }

        public void setGoodsdetails(Object goodsdetails) {
            this.goodsdetails = goodsdetails;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
