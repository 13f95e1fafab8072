/*
 * Carries cashier data between Android components as a Parcelable: order id, order type,
 * signature, amount, product name, success type and redirect and fail URLs. A Parcel has no field
 * names, so writeToParcel and the Parcel constructor must handle fields in the same order and with
 * the same types. payInfo is not written to the parcel, so a copy rebuilt from a Parcel has
 * payInfo null. The nested bean repeats three top-level fields, and nothing here copies values
 * between them.
 */
package com.fendetor.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CashierEntity implements Parcelable {
    private String payServiceOrderId;
    private int unifiedOrderType;
    private String signature;
    private String payAmount;
    private String productName;
    private PayInfoBean payInfo;
    private String successType;
    private String redirect_url;
    private String fail_url;

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getFail_url() {
        return fail_url;
    }

    public void setFail_url(String fail_url) {
        this.fail_url = fail_url;
    }

    public String getPayServiceOrderId() {
        return payServiceOrderId;
    }

    public void setPayServiceOrderId(String payServiceOrderId) {
        this.payServiceOrderId = payServiceOrderId;
    }

    public int getUnifiedOrderType() {
        return unifiedOrderType;
    }

    public void setUnifiedOrderType(int unifiedOrderType) {
        this.unifiedOrderType = unifiedOrderType;
    }

    public String getSuccessType() {
        return successType;
    }

    public void setSuccessType(String successType) {
        this.successType = successType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Plain nested holder that is neither Parcelable nor included in writeToParcel.
     */
    public static class PayInfoBean {
        private String payServiceOrderId;
        private int unifiedOrderType;
        private String signature;

        public String getPayServiceOrderId() {
            return payServiceOrderId;
        }

        public void setPayServiceOrderId(String payServiceOrderId) {
            this.payServiceOrderId = payServiceOrderId;
        }

        public int getUnifiedOrderType() {
            return unifiedOrderType;
        }

        public void setUnifiedOrderType(int unifiedOrderType) {
            this.unifiedOrderType = unifiedOrderType;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is the contract with CashierEntity(Parcel): a new field must be read at the same
     * position there, or every later read shifts, for example an int read where a string was
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payAmount);
        dest.writeString(this.productName);
        dest.writeString(this.payServiceOrderId);
        dest.writeInt(this.unifiedOrderType);
        dest.writeString(this.signature);
        dest.writeString(this.successType);
        dest.writeString(this.redirect_url);
        dest.writeString(this.fail_url);
    }

    /**
     * The only declared constructor, so Java gives the class no no-argument constructor; it reads
     * in the order writeToParcel wrote and leaves payInfo null.
     */
    protected CashierEntity(Parcel in) {
        this.payAmount = in.readString();
        this.productName = in.readString();
        this.payServiceOrderId = in.readString();
        this.unifiedOrderType = in.readInt();
        this.signature = in.readString();
        this.successType = in.readString();
        this.redirect_url = in.readString();
        this.fail_url = in.readString();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel and to size arrays when
     * unparceling typed arrays.
     */
    public static final Creator<CashierEntity> CREATOR = new Creator<CashierEntity>() {
        @Override
        public CashierEntity createFromParcel(Parcel source) {
            return new CashierEntity(source);
        }

        @Override
        public CashierEntity[] newArray(int size) {
            return new CashierEntity[size];
        }
    };
}
