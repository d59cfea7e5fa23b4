/*
 * Immutable holder of credentials and certificate names for several push providers, grouped by
 * field prefix. Instances come only from Builder.build, which hands the builder to the private
 * constructor. Each setter on Builder fills one prefix group and returns the builder for chaining.
 * Any group that is never set reads back as null through its getters.
 */
package com.altato;

public class PushConfig {
    private String xmAppId;
    private String xmAppKey;
    private String xmCertificateName;
    private String hwAppId;
    private String hwCertificateName;
    private String vivoCertificateName;
    private String oppoAppId;
    private String oppoAppKey;
    private String oppoAppSecret;
    private String oppoCertificateName;
    String mzAppId;
    private String mzAppKey;
    private String mzCertificateName;
    private String honorCertificateName;

    public String getHonorCertificateName() {
        return honorCertificateName;
    }

    public String getHwAppId() {
        return hwAppId;
    }

    public String getHwCertificateName() {
        return hwCertificateName;
    }

    public String getMzAppId() {
        return mzAppId;
    }

    public String getMzAppKey() {
        return mzAppKey;
    }

    public String getMzCertificateName() {
        return mzCertificateName;
    }

    public String getOppoAppId() {
        return oppoAppId;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public String getOppoCertificateName() {
        return oppoCertificateName;
    }

    public String getVivoCertificateName() {
        return vivoCertificateName;
    }

    public String getXmAppId() {
        return xmAppId;
    }

    public String getXmAppKey() {
        return xmAppKey;
    }

    public String getXmCertificateName() {
        return xmCertificateName;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order under the label PushContants, including
        // key and secret values; null fields show as 'null' between the quotes.
        return "PushContants{" +
            "xmAppId='" + xmAppId + '\'' +
            ", xmAppKey='" + xmAppKey + '\'' +
            ", xmCertificateName='" + xmCertificateName + '\'' +
            ", hwAppId='" + hwAppId + '\'' +
            ", hwCertificateName='" + hwCertificateName + '\'' +
            ", vivoCertificateName='" + vivoCertificateName + '\'' +
            ", oppoAppId='" + oppoAppId + '\'' +
            ", oppoAppKey='" + oppoAppKey + '\'' +
            ", oppoAppSecret='" + oppoAppSecret + '\'' +
            ", oppoCertificateName='" + oppoCertificateName + '\'' +
            ", mzAppId='" + mzAppId + '\'' +
            ", mzAppKey='" + mzAppKey + '\'' +
            ", mzCertificateName='" + mzCertificateName + '\'' +
            ", honorCertificateName='" + honorCertificateName + '\'' +
            '}';
    }

    /**
     * Copies each builder field once, so later changes to the builder do not affect this instance;
     * one builder can therefore produce several configs with different values.
     */
    private PushConfig(Builder builder) {
        this.xmAppId = builder.xmAppId;
        this.xmAppKey = builder.xmAppKey;
        this.xmCertificateName = builder.xmCertificateName;
        this.hwAppId = builder.hwAppId;
        this.hwCertificateName = builder.hwCertificateName;
        this.vivoCertificateName = builder.vivoCertificateName;
        this.oppoAppId = builder.oppoAppId;
        this.oppoAppKey = builder.oppoAppKey;
        this.oppoAppSecret = builder.oppoAppSecret;
        this.oppoCertificateName = builder.oppoCertificateName;
        this.mzAppId = builder.mzAppId;
        this.mzAppKey = builder.mzAppKey;
        this.mzCertificateName = builder.mzCertificateName;
        this.honorCertificateName = builder.honorCertificateName;
    }

    /**
     * Mutable staging area whose fields mirror PushConfig one for one. Nothing is validated, so
     * any argument, including null, is stored as given.
     */
    public static final class Builder {
        private String xmAppId;
        private String xmAppKey;
        private String xmCertificateName;
        private String hwAppId;
        private String hwCertificateName;
        private String vivoCertificateName;
        private String oppoAppId;
        private String oppoAppKey;
        private String oppoAppSecret;
        private String oppoCertificateName;
        private String mzAppId;
        private String mzAppKey;
        private String mzCertificateName;
        private String honorCertificateName;

        public Builder() {
        }

        /**
         * Can be called any number of times; each call snapshots the current field values into a
         * new PushConfig.
         */
        public PushConfig build() {
            return new PushConfig(this);
        }

        /**
         * Sets both hw fields together; calling it again overwrites the earlier pair rather than
         * merging with it.
         */
        public Builder setHwConfig(String appId, String certificateName) {
            this.hwAppId = appId;
            this.hwCertificateName = certificateName;
            return this;
        }

        /**
         * Writes all three mz fields at once, so a null argument clears a value set by an earlier
         * call.
         */
        public Builder setMzConfig(String appId, String appKey, String certificateName) {
            this.mzAppId = appId;
            this.mzAppKey = appKey;
            this.mzCertificateName = certificateName;
            return this;
        }

        /**
         * Takes the four oppo values in the order id, key, secret and certificate name; swapped
         * string arguments are not detected.
         */
        public Builder setOppoConfig(String appId, String appKey, String appSecret, String certificateName) {
            this.oppoAppId = appId;
            this.oppoAppKey = appKey;
            this.oppoAppSecret = appSecret;
            this.oppoCertificateName = certificateName;
            return this;
        }

        /**
         * This group has only a certificate name, so it gets its own single-value setter.
         */
        public Builder setVivoCertificateName(String certificateName) {
            this.vivoCertificateName = certificateName;
            return this;
        }

        /**
         * Follows the same single-value pattern as setVivoCertificateName, storing into
         * honorCertificateName.
         */
        public Builder setHonorCertificateName(String certificateName) {
            this.honorCertificateName = certificateName;
            return this;
        }

        /**
         * Fills the three xm fields; like the other group setters, it returns this so calls can be
         * chained before build.
         */
        public Builder setXmConfig(String appId, String appKey, String certificateName) {
            this.xmAppId = appId;
            this.xmAppKey = appKey;
            this.xmCertificateName = certificateName;
            return this;
        }
    }
}
