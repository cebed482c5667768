/*
 * One class serves every member and trail reply. Each reply fills only the fields whose keys it
 * carries and leaves the rest at their defaults, so a caller reads just the getters for the reply
 * it asked for. Getters hand back the stored objects and lists themselves, so changing a returned
 * list changes this model. Each nested instance is tied to an outer MemberModel, which
 * getNewChallengeObj supplies for new challenges.
 */
package com.dradelix.tracking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for the member and trail replies (login, profile, challenges, trail list and
 * detail). As in MountainModel, an unannotated field's name is its JSON key, keys missing from the
 * JSON leave their fields null (the int counts stay 0), and the nested classes are non-static
 * inner classes.
 */
public class MemberModel {
    private String code;
    private String resMsg;
    private String nick_name;
    private String version;
    /**
     * Boxed, so a missing trail_uid reads as null rather than 0; unboxing it into an int without a
     * null check throws NullPointerException.
     */
    private Integer trail_uid;
    private String file_url_map;
    /**
     * A primitive with an initializer: a reply without totalData leaves 0, which a caller cannot
     * tell apart from a reply that sent 0.
     */
    private int totalData = 0;
    private MemberObj memberInfo;
    /**
     * Milliseconds and kilometres over all of the member's trails; null when the member has none.
     */
    private Long totalActivityTime;
    /**
     * Example: totalActivityTime 5400000 and totalDistance 12.5 read as 1 h 30 min over 12.5 km.
     */
    private Double totalDistance;
    private String bannerImg;
    private String bannerLink;
    private String endPopupImg;
    private String endPopupLink;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here and the getter exposes that type to
     * callers.
     */
    private ArrayList<ChallengeObj> challengeList;
    private int challengeDoneTotalCnt = 0;
    private int remainChallengeCnt = 0;
    private String title1;
    private String title2;
    private String title3;
    private List<TrailObj> trailList;
    /**
     * The member's trails in pages, one inner list per page of the profile's feed pager.
     */
    private List<List<TrailObj>> myFeedList;
    /**
     * Null in any reply that has no trailDetail key; the list fields below follow the same rule.
     */
    private TrailObj trailDetail;
    private List<ImageObj> trailImageList;
    /**
     * Gson keeps the JSON array order, and nothing here sorts the segments.
     */
    private List<PaceObj> trailPaceList;

    public String getCode() {
        return code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getVersion() {
        return version;
    }

    public Integer getTrail_uid() {
        return trail_uid;
    }

    public String getFile_url_map() {
        return file_url_map;
    }

    public int getTotalData() {
        return totalData;
    }

    public MemberObj getMemberInfo() {
        return memberInfo;
    }

    public Long getTotalActivityTime() {
        return totalActivityTime;
    }

    public Double getTotalDistance() {
        return totalDistance;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public String getEndPopupImg() {
        return endPopupImg;
    }

    public String getEndPopupLink() {
        return endPopupLink;
    }

    public ArrayList<ChallengeObj> getChallengeList() {
        return challengeList;
    }

    public int getChallengeDoneTotalCnt() {
        return challengeDoneTotalCnt;
    }

    public int getRemainChallengeCnt() {
        return remainChallengeCnt;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public List<TrailObj> getTrailList() {
        return trailList;
    }

    public List<List<TrailObj>> getMyFeedList() {
        return myFeedList;
    }

    public TrailObj getTrailDetail() {
        return trailDetail;
    }

    public List<ImageObj> getTrailImageList() {
        return trailImageList;
    }

    public List<PaceObj> getTrailPaceList() {
        return trailPaceList;
    }

    /**
     * A new, empty ChallengeObj bound to this model; it is not added to challengeList.
     */
    public ChallengeObj getNewChallengeObj() {
        // ChallengeObj is an inner class, so code outside cannot call new ChallengeObj() without
        // an outer instance; this method uses this model as that instance. Every field of the
        // result is null until setMntn_nm, the only setter, fills the mountain name.
        return new ChallengeObj();
    }

    /**
     * The member's own data: memberInfo of the main-info and profile replies.
     */
    public class MemberObj {
        private String member_id;
        private String nick_name;
        private String email;
        private String gender;
        private String region;
        private String current_address;
        private String profile_file_url;
        private String profile_file_path;
        private String reg_gubun;

        /**
         * member_id is a String here and in TrailObj, so comparing a trail's owner with the member
         * needs equals, not ==.
         */
        public String getMember_id() {
            return member_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRegion() {
            return region;
        }

        public String getCurrent_address() {
            return current_address;
        }

        public String getProfile_file_url() {
            return profile_file_url;
        }

        public String getProfile_file_path() {
            return profile_file_path;
        }
    }

    /**
     * One recorded trail: an entry of trailList and myFeedList, and trailDetail. Distances are in
     * metres, times in milliseconds; the boxed numbers are null when the key is missing.
     */
    public class TrailObj {
        /**
         * Boxed like the other numbers of this class. Comparing two uids with == compares Integer
         * objects, which can differ for equal values above 127; equals compares the values.
         */
        private Integer uid;
        private String member_id;
        private String nick_name;
        private String profile_file_url;
        private String trail_name;
        private String activity_gb;
        private String yyyymmdd;
        private String week_day;
        private String weather;
        private String sky;
        private String temperature;
        private String dusty;
        private String current_address;
        private String file_url_gpx;
        private String file_url_map;
        private String file_url_photo;
        /**
         * In metres: 12345.0 reads as 12.345 km when divided by 1000.
         */
        private Float total_distance;
        /**
         * In milliseconds: 3723000 is 1 h 2 min 3 s.
         */
        private Long total_time;
        private Long start_time;
        private Long end_time;
        private Integer accrue_elevation;
        private Integer commentCount;
        private Double latitude;
        private Double longitude;

        public Integer getUid() {
            return uid;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getProfile_file_url() {
            return profile_file_url;
        }

        public String getTrail_name() {
            return trail_name;
        }

        public String getActivity_gb() {
            return activity_gb;
        }

        public String getYyyymmdd() {
            return yyyymmdd;
        }

        public String getWeek_day() {
            return week_day;
        }

        public String getWeather() {
            return weather;
        }

        public String getSky() {
            return sky;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getDusty() {
            return dusty;
        }

        public String getCurrent_address() {
            return current_address;
        }

        public String getFile_url_gpx() {
            return file_url_gpx;
        }

        public String getFile_url_map() {
            return file_url_map;
        }

        public String getFile_url_photo() {
            return file_url_photo;
        }

        public Float getTotal_distance() {
            return total_distance;
        }

        public Long getTotal_time() {
            return total_time;
        }

        public Long getStart_time() {
            return start_time;
        }

        public Long getEnd_time() {
            return end_time;
        }

        public Integer getAccrue_elevation() {
            return accrue_elevation;
        }

        public Integer getCommentCount() {
            return commentCount;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }

    /**
     * A photo of a trail (trailImageList); capture_time is "HH:mm".
     */
    public class ImageObj {
        private Integer uid;
        private String photo_name;
        private String file_url_photo;
        private String capture_time;
        private Double latitude;
        private Double longitude;

        public Integer getUid() {
            return uid;
        }

        public String getFile_url_photo() {
            return file_url_photo;
        }

        public String getCapture_time() {
            return capture_time;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }

    /**
     * One distance segment of a trail (trailPaceList): its time in milliseconds and speed in km/h.
     */
    public class PaceObj {
        /**
         * Primitives, unlike the other classes' numbers, so a missing key gives 0 instead of null.
         * Example: pace_time 360000 with pace_speed 10.0 is a segment of 6 minutes at 10 km/h.
         */
        private long pace_time;
        private float pace_speed;

        public long getPace_time() {
            return pace_time;
        }

        public float getPace_speed() {
            return pace_speed;
        }
    }

    /**
     * An earned stamp (challengeList): the challenge point, its mountain and the trail that earned
     * it.
     */
    public class ChallengeObj {
        /**
         * famous_uid and trail_uid are null when the reply omits them, so a check is needed before
         * unboxing.
         */
        private Integer uid;
        private Integer famous_uid;
        private Integer trail_uid;
    private String file_url_map;
        private String mntn_nm;
        private String mntn_code;
        private String trail_name;
        private String image_file_url;
        private String stamp_point;
        private String create_date;
        private Double latitude;
        private Double longitude;

        public Integer getUid() {
            return uid;
        }

        public Integer getFamous_uid() {
            return famous_uid;
        }

        public Integer getTrail_uid() {
            return trail_uid;
        }

        public String getMntn_nm() {
            return mntn_nm;
        }

        /**
         * The only setter in MemberModel and its nested classes; every other value is written only
         * by Gson.
         */
        public void setMntn_nm(String mntn_nm) {
            this.mntn_nm = mntn_nm;
        }

        public String getMntn_code() {
            return mntn_code;
        }

        public String getTrail_name() {
            return trail_name;
        }

        public String getImage_file_url() {
            return image_file_url;
        }

        public String getStamp_point() {
            return stamp_point;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }
}
