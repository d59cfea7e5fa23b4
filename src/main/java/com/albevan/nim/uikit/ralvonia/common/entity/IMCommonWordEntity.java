/*
 * Holds a user's common-words data together with a tree of quick replies. Common words come as a
 * list of beans, each carrying both a single string and a list of strings, next to a separate
 * integer count. Quick replies nest through their own sub list, and each node also records pid and
 * level values. The class only stores and returns these values through getters and setters and
 * applies no rules of its own.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import java.util.List;

public class IMCommonWordEntity {
    private List<AccountCommonWordsBean> account_common_words;
    /**
     * The count is stored on its own and nothing here keeps it equal to the size of
     * account_common_words.
     */
    private int account_common_words_count;
    private List<QuickReplyListEntity> quickReplyList;

    public List<AccountCommonWordsBean> getAccount_common_words() {
        return account_common_words;
    }

    public int getAccount_common_words_count() {
        return account_common_words_count;
    }

    public List<QuickReplyListEntity> getQuickReplyList() {
        return quickReplyList;
    }

    public void setAccount_common_words(List<AccountCommonWordsBean> account_common_words) {
        this.account_common_words = account_common_words;
    }

    public void setAccount_common_words_count(int account_common_words_count) {
        this.account_common_words_count = account_common_words_count;
    }

    public void setQuickReplyList(List<QuickReplyListEntity> quickReplyList) {
        this.quickReplyList = quickReplyList;
    }

    /**
     * One common-words record, with an integer id, a single commonWords string and a
     * commonWordList of strings; nothing ties the string to the list.
     */
    public static class AccountCommonWordsBean {
        private List<String> commonWordList;
        private String commonWords;
        private int id;

        public List<String> getCommonWordList() {
            return commonWordList;
        }

        public String getCommonWords() {
            return commonWords;
        }

        public int getId() {
            return id;
        }

        public void setCommonWordList(List<String> commonWordList) {
            this.commonWordList = commonWordList;
        }

        public void setCommonWords(String commonWords) {
            this.commonWords = commonWords;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * A quick-reply node; its sub list holds child nodes of the same type, so replies form a tree
     * of any depth.
     */
    public static class QuickReplyListEntity {
        private int classifyId;
        private String content;
        /**
         * Boxed Long, so the creation time can be null when absent, unlike the primitive int
         * fields, which default to 0.
         */
        private Long createTime;
        private int id;
        private int isDefault;
        private int level;
        private int optId;
        /**
         * pid and level sit next to the sub list but are only stored; nothing here checks them
         * against the tree shape.
         */
        private int pid;
        private int status;
        /**
         * May be null or empty for leaf nodes; code walking the tree must handle both.
         */
        private List<QuickReplyListEntity> sub;

        public int getClassifyId() {
            return classifyId;
        }

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getLevel() {
            return level;
        }

        public int getOptId() {
            return optId;
        }

        public int getPid() {
            return pid;
        }

        public int getStatus() {
            return status;
        }

        public List<QuickReplyListEntity> getSub() {
            return sub;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOptId(int optId) {
            this.optId = optId;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSub(List<QuickReplyListEntity> sub) {
            this.sub = sub;
        }
    }
}
