/*
 * Records where a job application came from: the ad and ad slot, job, company, channel, page, sort
 * order, recommendation ids, page number and search terms. It extends BaseEntity and is
 * Serializable, and every field is public as well as partly exposed through accessors.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import com.altato.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class JobDiaryEntity extends BaseEntity implements Serializable{
    public int sourceAdId; // 来源广告id
    public int sourceAdSiteId; // 来源广告位id
    public String sourceJobId; //来源职位
    /**
     * sourceEntId is a long, while the other numeric ids are ints.
     */
    public long sourceEntId; //来源企业id
    public int sourceChannelId; //来源渠道id
    public int sourceMainId; //来源渠道详情id
    public String sourcePageName;//来源页面
    public String sourceSortId; //来源排序id
    /**
     * applySourceType and registrationMethod start as an empty string rather than null. Like
     * showCondition, they have no accessors and are reached only as public fields.
     */
    public String applySourceType = "";//投递来源
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * up here. The list stays null until it is set.
     */
    public List<Integer> sourceRecommendIdList; //来源推荐id列表
    /**
     * sourceCurPage is an int that defaults to 0 until a page number is assigned.
     */
    public int sourceCurPage;//当前来源页面所在的页数
    public String showCondition; //搜索条件
    public String registrationMethod = ""; //报名方式
    public long getSourceEntId() {
        return sourceEntId;
    }
    public String getSourceJobId() {
        return sourceJobId;
    }
    public int getSourceAdSiteId() {
        return sourceAdSiteId;
    }

    public int getSourceAdId() {
        return sourceAdId;
    }

    public int getSourceChannelId() {
        return sourceChannelId;
    }

    public int getSourceMainId() {
        return sourceMainId;
    }

    public String getSourcePageName() {
        return sourcePageName;
    }

    public String getSourceSortId() {
        return sourceSortId;
    }

    public List<Integer> getSourceRecommendIdList() {
        return sourceRecommendIdList;
    }

    public int getSourceCurPage() {
        return sourceCurPage;
    }

    public void setSourceAdSiteId(int sourceAdSiteId) {
        this.sourceAdSiteId = sourceAdSiteId;
    }

    public void setSourceEntId(long sourceEntId) {
        this.sourceEntId = sourceEntId;
    }

    public void setSourceAdId(int sourceAdId) {
        this.sourceAdId = sourceAdId;
    }

    public void setSourceChannelId(int sourceChannelId) {
        this.sourceChannelId = sourceChannelId;
    }

    public void setSourceJobId(String sourceJobId) {
        this.sourceJobId = sourceJobId;
    }

    public void setSourceMainId(int sourceMainId) {
        this.sourceMainId = sourceMainId;
    }

    public void setSourcePageName(String sourcePageName) {
        this.sourcePageName = sourcePageName;
    }

    public void setSourceSortId(String sourceSortId) {
        this.sourceSortId = sourceSortId;
    }

    public void setSourceRecommendIdList(List<Integer> sourceRecommendIdList) {
        this.sourceRecommendIdList = sourceRecommendIdList;
    }

    public void setSourceCurPage(int sourceCurPage) {
        this.sourceCurPage = sourceCurPage;
    }


}
