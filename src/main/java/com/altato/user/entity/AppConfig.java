/*
 * Carries a large set of application settings as public fields, grouped into nested holders for
 * licence and filing details, third-party ad switches and a table of web addresses. Nothing here
 * computes anything: callers read and write the fields directly, and only IcpConfig wraps its
 * fields in getters and setters. The nested classes are inner (non-static) classes. Every
 * IcpConfig, TelItem, AdConfig or WapUrlList instance is therefore bound to an enclosing instance
 * and must be created through one, e.g. appConfig.new AdConfig(). All types here are Serializable,
 * and serializing a nested instance also writes the enclosing object it is bound to.
 */
package com.altato.user.entity;

import com.altato.ShareInfo2;

import java.io.Serializable;
import java.util.List;

public class AppConfig extends BaseResponse implements Serializable {


	/**
	 * Keeping this number fixed lets serialized forms stay readable after compatible edits. The
	 * same number appears on another class in this package, which is harmless because the
	 * identifier is checked per class.
	 */
	private static final long serialVersionUID = -17304591041903253L;

	/**
	 * Reference fields start as null and int fields as 0 until something assigns them, so an unset
	 * int flag reads the same as an explicit 0.
	 */
	public String ent_wechat_applet_origid;
	public String ent_wechat_applet_id;
	public String stu_wechat_applet_origid;
	public String stu_wechat_mobile_appid;
	public String service_personal_url;
	public String withdraw_desc;
	public int work_order_complain;
	public List<SpecialEntry> special_entry_list;
	public List<SpecialEntry> index_special_entry_list;

	public IcpConfig icpConfig;
	public ShareInfo2 share_info;
    public List<FeedbackClassify> feedback_classify_list;

    public List<AdvertisementEntity> stu_head_line_ad_list;
    public List<AdvertisementEntity> ent_head_line_ad_list;
    public List<AdvertisementEntity> start_front_ad_list;
    public List<AdvertisementEntity> banner_ad_list;

	
    public List<AdvertisementEntity> stu_pop_up_ad_list;
    public List<AdvertisementEntity> ent_pop_up_ad_list;
    public List<AdvertisementEntity> message_page_banner_ad_list;
    public List<AdvertisementEntity> service_type_stu_banner_ad_list;
    public String appEntDigAdStr;
    
    public AdvertisementEntity bottom_job_detail_ad;
    public AdvertisementEntity bottom_apply_success_ad;

    public AdvertisementEntity job_list_ad_1;
    public AdvertisementEntity job_list_ad_2;
    public AdvertisementEntity job_list_ad_3;

    public List<SpecialEntry> jkjz_online_job_special_entry_list;
    public List<SpecialEntry> jkjz_offline_job_special_entry_list;

    public int wechat_sigle_withdraw_min_limit;

    public int alipay_sigle_withdraw_min_limit;

    public String alipay_withdraw_desc;
    public String alipay_withdraw_desc_v3;
    public String stu_bind_wechat_public_page;

    public int apply_job_limit_enable;
    public int is_need_hide_limit_job;

    public String borrowday_advance_salary_url;
    public int advance_salary_entry_enable;
    public int is_not_support_zhong_bao;

    public AdConfig ad_on_off;

    public long current_time_millis;

    public int is_need_pop;


    public String zhai_task_wap_index_url;

    public WapUrlList wap_url_list;

    public int is_use_third_party_open_screen_ad;

    public VersionInfo version_info;
    
    
    /**
     * It is initialised explicitly to false, which is also the default. It is not transient, so a
     * serialized copy keeps whatever value it held.
     */
    public boolean isCacheData = false;

    public List<SpecialEntry> zhai_app_special_entry_list;
    

    /**
     * Unlike its siblings, it keeps its fields private behind getters and setters. getTelList
     * returns the stored list itself, so changes made through the returned list reach this object.
     */
    public class IcpConfig extends BaseResponse implements Serializable {

        private static final long serialVersionUID = 1179045251775705600L;
        private String licenseUrl;
        private String filingUrl;
        private String icpBusinessLicense;
        private String businessLicense;
        private String humanResourcesLicense;
        private String icpFilingNumber;

        private List<TelItem> telList;
        
        /**
         * It declares no serialVersionUID, so the runtime derives one from the class shape, and
         * changing its members changes that value. Each instance is tied to an IcpConfig, which is
         * in turn tied to an AppConfig.
         */
        public class TelItem extends BaseResponse implements Serializable {
            public String telephone;
            public String unitName;
            
            public String getTelephone() {
                return telephone;
            }
            public String getUnitName() {
                return unitName;
            }
            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
            
        }
        
        
        public String getLicenseUrl(){
        	return this.licenseUrl;
        }
        public String getFilingUrl(){
        	return this.filingUrl;
        }
        public String getIcpBusinessLicense(){
        	return this.icpBusinessLicense;
        }
        public String getBusinessLicense(){
        	return this.businessLicense;
        }
        public String getHumanResourcesLicense(){
        	return this.humanResourcesLicense;
        }
        public String getIcpFilingNumber(){
        	return this.icpFilingNumber;
        }
        
        public List<TelItem> getTelList(){
        	return this.telList;
        }
        
        public void setLicenseUrl(String licenseUrl){
            this.licenseUrl = licenseUrl;
        }
        public void setFilingUrl(String filingUrl){
            this.filingUrl = filingUrl;
        }
        public void setIcpBusinessLicense(String icpBusinessLicense) {
            this.icpBusinessLicense = icpBusinessLicense;
        }
        public void setBusinessLicense(String businessLicense) {
            this.businessLicense= businessLicense;
        }
        public void setHumanResourcesLicense(String humanResourcesLicense) {
            this.humanResourcesLicense= humanResourcesLicense;
        }
        public void setIcpFilingNumber(String icpFilingNumber){
            this.icpFilingNumber = icpFilingNumber;
        }
        
        public void setTelList(List<TelItem> telList){
            this.telList = telList;
        }

    }
    
    /**
     * Three int switches whose values are not checked here.
     */
    public class AdConfig extends BaseResponse implements Serializable {

        private static final long serialVersionUID = 6253985952077484429L;

        public int job_list_third_party_ad_open;
        
        public int job_detail_third_party_ad_open;
        
        public int job_apply_success_third_party_ad_open;
    }

    /**
     * It holds only strings, and any of them stays null if never set.
     */
    public class WapUrlList extends BaseResponse implements Serializable {

        private static final long serialVersionUID = -5284097745604427656L;

        public String query_service_personal_apply_job_list_url;
        public String service_personal_apply_url;
        public String service_personal_apply_preview_url;

        public String service_personal_entry_url;
        public String service_personal_personal_center_entry_url;
        public String fenqile_advance_salary_url;

        public String ralvonia_task_applying_list_url;

        public String to_ralvonia_partner_page;


        public String guide_youpin_intro_download_url;

        public String ralvonia_task_salary_list_url;


        public String ralvonia_welfare_salary_url;

    }
    
}
