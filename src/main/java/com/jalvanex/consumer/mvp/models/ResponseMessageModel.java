/*
 * One message entry in a response: a code, a message text and three reference strings. The
 * constructor sets them together, and setters can change them later.
 */
package com.jalvanex.consumer.mvp.models;

public class ResponseMessageModel {
    private String code;
    private String msg;
    private String ref_1;
    private String ref_2;
    private String ref_3;

    /**
     * Every field must be passed here, because the class declares no no-argument constructor. The
     * ref accessors drop the underscore, as with getRef1 for ref_1.
     */
    public ResponseMessageModel(String code, String msg, String ref_1, String ref_2, String ref_3) {
        this.code = code;
        this.msg = msg;
        this.ref_1 = ref_1;
        this.ref_2 = ref_2;
        this.ref_3 = ref_3;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRef1() {
        return ref_1;
    }

    public void setRef1(String ref_1) {
        this.ref_1 = ref_1;
    }

    public String getRef2() {
        return ref_2;
    }

    public void setRef2(String ref_2) {
        this.ref_2 = ref_2;
    }

    public String getRef3() {
        return ref_3;
    }

    public void setRef3(String ref_3) {
        this.ref_3 = ref_3;
    }
}
