/*
 * Holds one job bill as returned in a response: prices, bill dates and status, payment time and
 * totals, plus separate pay lists for leaders and for students built from the nested
 * StudentPayInfo type. Money fields are int and time fields are long. Both classes extend
 * BaseResponse and implement Serializable.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class JobBillInfo extends BaseResponse implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized bills readable as long as the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 2568048438596160912L;

    /**
     * 用人单位发布价格
     */
    public int ent_publish_price;
    /**
     * 账单结束日期
     */
    public long bill_end_date;
    /**
     * 账单开始日期
     */
    public long bill_start_date;
    /**
     * 账单ID
     */
    public long job_bill_id;
    /**
     * 职位ID
     */
    public long job_id;
    /**
     * 职位标题
     */
    public String job_title;
    /**
     * 期望还款时间
     */
    public long expect_repayment_time;
    /**
     * 支付学生人数
     */
    public int pay_stu_count;
    /**
     * 支付账单时间
     */
    public long pay_bill_time;


    /**
     * 服务费
     */
    public int service_fee;
    /**
     * 总金额
     */
    public int total_amount;
    /**
     * 组长支付列表
     */
    public List<StudentPayInfo> leader_pay_list;
    /**
     * 组长工资
     */
    public int leader_amount;
    /**
     * 学生支付列表
     */
    public List<StudentPayInfo> stu_pay_list;
    public int is_apply_mat;
    public int mat_apply_status;
    /**
     * 工资发放类型
     */
    public int salary_type;

    /**
     * 账单类型
     */
    public int bill_type;
    public int salary_amount;
    public int bill_status;


    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * JobBillInfo, and Java serialization writes that outer bill along with each entry.
     */
    public class StudentPayInfo extends BaseResponse implements Serializable {

        /**
         * The nested type needs its own serialVersionUID because it is serialized as a separate
         * class.
         */
        private static final long serialVersionUID = -6620982035282784138L;

        /**
         * 学生ID
        */
        public long stu_account_id;
        /**
         * 学生真实姓名
         */
        public String true_name;
        /**
         * 学生身份证认证状态
         */
        public int id_card_verify_status;
        /**
         * 学生性别
         */
        public int  sex;
        /**
         * 用工企业发布价格
         */
        public int ent_publish_price;
        /**
         *  学生头像地址
         */
        public String profile_url;
        /**
         * 学生实际工作天数
         */
        public int real_work_day;
        /**
         * 学生工作时间类型
         */
        public int stu_work_time_type;
        /**
         * 学生工作日期
         */
        public List<Long> work_date;
        /**
         * 个人工资
         */
        public int salary;
    }
}
