/*
 * Plain holder for a push message's batch id and message type, each exposed through a getter and
 * setter that store and return the value without any checks.
 */
package com.ralvafen.jxCitizenHouse.core.push;

public class PushEntity {

   private String msg_batch_id ;

    private String msg_type;

    public String getMsg_batch_id() {
        return msg_batch_id;
    }

    public void setMsg_batch_id(String msg_batch_id) {
        this.msg_batch_id = msg_batch_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
