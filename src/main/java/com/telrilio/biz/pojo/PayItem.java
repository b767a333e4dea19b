package com.telrilio.biz.pojo;

/**
 * 充值项目 基础充值  充值 小时项目
 * id : 5     记录ID
 * type : 1     类型（ 0:小时，1:其他充值项目）
 * money : 1000       人民币
 * given_money : ￥20
 * content : 价值￥2000   描述
 * sort : 0   排序(前台按照这个字段显示序号)
 */

public class PayItem {
    /**
     * Only TYPE_OTHER is defined; 0 (hours) has no constant.
     */
    public static final int TYPE_OTHER = 1;

    public int id;
    public int type;
    public float money;
    public float given_money;
    public String content;
    public int sort;


    public PayItem(int type) {
        this.type = type;
    }

    public PayItem() {
    }
}
