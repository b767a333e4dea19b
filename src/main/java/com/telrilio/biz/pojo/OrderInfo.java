/*
 * Holds one order or notice record as public fields and makes it Parcelable, so it can pass
 * between Android components. The handle_* and STATE_* constants are int codes. The handle and
 * status fields are plain ints that the class never checks against those codes, so any value from
 * the server round-trips unchanged. writeToParcel and the Parcel constructor process all
 * twenty-one fields in one shared order, and CREATOR rebuilds instances from that stream.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

// 订单（通知列表）
public class OrderInfo implements Parcelable {
    public static final int handle_recharge = 1; // 充值
    public static final int handle_user = 2; // 课程名
    public static final int handle_take_out = 3; // 提现
    public static final int handle_reward = 4; // 悬赏课程
    public static final int handle_new = 31; //新课程发布
    //交易状态
    public static final int STATE_PROCESSING = 0; // 处理中
    public static final int STATE_COMPLETED = 1; // 已完成
    public static final int STATE_FAILED = 2; // 已失败
    /**
     * id : 1
     * uid : 1
     * fid : 1
     * money : 11.0     //钱
     * peso : 10.0      //披索
     * dollar : 10.0    //美元
     * taocan : 1        //套餐
     * handle : 1       //操作（1：充值，2：好友呼叫，3：提现，4：悬赏课程）
     * bind_id :        //后台添加时间
     * remark : 备注
     * status : 1      //交易状态（0：处理中，1：已完成，2：已失败）
     * create_time : 2 //申请时间
     * start_time : 2   //访问开始时间
     * end_time : 2     //访问结束时间
     * icon : avatar(头像)
     * title : 名称(name)
     * min :           年龄 和 地区
     * zhangdanmoney : 2        分钟数
     * comment : 1      灰色(不可以评价)，0 橙色(可以评价)
     */

    public int id;
    /**
     * uid and fid are Strings here, so they are parceled with writeString, even though the id
     * field beside them is an int.
     */
    public String uid;
    public String fid;
    /**
     * The amounts are floats, parceled with writeFloat and readFloat, which carry the exact float
     * bits across.
     */
    public float money;
    public float peso;
    public float dollar;
    public int taocan;
    public int handle;
    public String bind_id;
    public String remark;
    public int status;
    public long create_time;
    public long start_time;
    public long end_time;
    public int course_id;
    public String recordUrl;
    public String title;
    public String min;
    public String icon;
    /**
     * A String rather than a number, so any parsing into a count is left to whoever reads the
     * field.
     */
    public String zhangdanmoney;
    public int comment;


    public OrderInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these twenty-one writes is the wire format. The Parcel constructor must read
     * the same types in the same order, and a new field must be added to both methods at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.fid);
        dest.writeFloat(this.money);
        dest.writeFloat(this.peso);
        dest.writeFloat(this.dollar);
        dest.writeInt(this.taocan);
        dest.writeInt(this.handle);
        dest.writeString(this.bind_id);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeLong(this.create_time);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeInt(this.course_id);
        dest.writeString(this.recordUrl);
        dest.writeString(this.title);
        dest.writeString(this.min);
        dest.writeString(this.icon);
        dest.writeString(this.zhangdanmoney);
        dest.writeInt(this.comment);
    }

    /**
     * A null String written with writeString reads back as null here, so optional text such as
     * recordUrl or remark survives the trip unchanged.
     */
    protected OrderInfo(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readString();
        this.fid = in.readString();
        this.money = in.readFloat();
        this.peso = in.readFloat();
        this.dollar = in.readFloat();
        this.taocan = in.readInt();
        this.handle = in.readInt();
        this.bind_id = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.create_time = in.readLong();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.course_id = in.readInt();
        this.recordUrl = in.readString();
        this.title = in.readString();
        this.min = in.readString();
        this.icon = in.readString();
        this.zhangdanmoney = in.readString();
        this.comment = in.readInt();
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
