/*
 * Holds a list of job entries plus an integer result type. Each entry carries job data and a local
 * selection flag that lists can toggle.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import java.util.List;

public class IMEntPushParttimeJobCardEntity {

    private List<JobListBean> job_list;
    private int result_type;

    public static class JobListBean {
        private String job_city_name;
        private int job_classify_type;
        /**
         * Job ids are ints in this class but longs in IMEntAndStuJobRelationEntity, so values
         * passed between them need converting.
         */
        private int job_id;
        private String job_salary;
        private String job_title;
        private int shelf_mode;
        /**
         * Starts false on every new entry and changes only through setSelected, so selection is
         * held on the object itself.
         */
        private boolean isSelected =false;

        public String getJob_city_name() {
            return job_city_name;
        }

        public int getJob_classify_type() {
            return job_classify_type;
        }

        public int getJob_id() {
            return job_id;
        }

        public String getJob_salary() {
            return job_salary;
        }

        public String getJob_title() {
            return job_title;
        }

        public int getShelf_mode() {
            return shelf_mode;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setJob_city_name(String job_city_name) {
            this.job_city_name = job_city_name;
        }

        public void setJob_classify_type(int job_classify_type) {
            this.job_classify_type = job_classify_type;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }

        public void setJob_salary(String job_salary) {
            this.job_salary = job_salary;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShelf_mode(int shelf_mode) {
            this.shelf_mode = shelf_mode;
        }
    }

    public List<JobListBean> getJob_list() {
        return job_list;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setJob_list(List<JobListBean> job_list) {
        this.job_list = job_list;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }
}
