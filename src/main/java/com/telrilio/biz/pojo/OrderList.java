/*
 * Pairs a total count with an ArrayList whose elements are Order, not OrderInfo, so each lists
 * entry follows the Order type.
 */
package com.telrilio.biz.pojo;

import java.util.ArrayList;

public class OrderList {

    /**
     * total : 861        总记录数
     * lists : [{"id":1,"uid":1,"fid":1,"money":11,"peso":10,"dollar":10,"taocan":1,"handle":1,"bind_id":0,"remark":"备注","status":1,"create_time":2,"start_time":2,"end_time":2,"course_id":10},{"id":2,"uid":2,"fid":2,"money":11,"peso":10,"dollar":10,"taocan":1,"handle":1,"bind_id":0,"remark":"备注","status":1,"create_time":2,"start_time":2,"end_time":2,"course_id":20}]
     */

    public int total;
    public ArrayList<Order> lists;
}
