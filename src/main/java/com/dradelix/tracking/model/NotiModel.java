/*
 * Holds a parsed notice response: a status code and message, one notice under key "intro_noti" and
 * a list of notices under "intro_list", both of type NotiObj.
 */
package com.dradelix.tracking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotiModel {
    private String code;
    private String message;

    /**
     * Has a getter but no setter, so outside this class only deserialization fills it; it stays
     * null when the key is absent.
     */
    @SerializedName("intro_noti")
    private NotiObj introNoti;
    @SerializedName("intro_list")
    private List<NotiObj> introList;

    public String getCode() {
        return code;
    }

    public List<NotiObj> getIntroList() {
        return introList;
    }

    public NotiObj getIntroNoti() {
        return introNoti;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIntroList(List<NotiObj> introList) {
        this.introList = introList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Element of introList and the type of introNoti. All fields are Strings, so uid and
     * create_date are kept as raw text.
     */
    public class NotiObj {
        private String create_date;
        private String intro_image_url;
        private String intro_url;
        private String uid;

        public String getCreate_date() {
            return create_date;
        }

        public String getIntro_image_url() {
            return intro_image_url;
        }

        public String getIntro_url() {
            return intro_url;
        }

        public String getUid() {
            return uid;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setIntro_image_url(String intro_image_url) {
            this.intro_image_url = intro_image_url;
        }

        public void setIntro_url(String intro_url) {
            this.intro_url = intro_url;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
