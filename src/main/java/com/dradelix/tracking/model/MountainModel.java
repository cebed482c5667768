/*
 * Holds one parsed server response for the mountain and trekking screens in a single flat object.
 * It carries the status fields (code, resMsg, totalData), lists of mountains, theme mountains,
 * photos, Instagram entries, challenges, comments, spots, walking courses and blog posts, and
 * loose strings and numbers for section titles, images, weather and tracking settings. When Gson
 * parses it, each JSON key fills the field with the same name, or the field whose @SerializedName
 * value matches. A key missing from a response leaves its field at its initial value: null for
 * objects, lists and boxed numbers, and 0 for totalData. The nested classes are the list element
 * types; all are non-static inner classes, so each instance needs an enclosing MountainModel.
 */
package com.dradelix.tracking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every list except instagramListList has a getter but no setter, as do mountainInfo,
 * strollDetail, stampEvent, showFullAd, showBannerAd and testDevices. Outside this class, those
 * fields can only be filled by deserialization. The status, title, image and weather strings have
 * setters as well.
 */
public class MountainModel {
    /**
     * Has no annotation, so with Gson's default naming the JSON key must be exactly "code". It is
     * kept as a String, so compare it as text, not as a number.
     */
    private String code;
    private String resMsg;
    /**
     * A primitive int, so a response without this key reads 0 rather than null. The boxed Integer
     * fields further down behave differently.
     */
    private int totalData = 0;

    /**
     * Uses the same MountainObj element type as mountainList and mountainInfo. A stamp entry fills
     * only the MountainObj fields whose keys it carries; the rest stay null.
     */
    @SerializedName("mountainStampList")
    private List<MountainObj> mountainStampList;
    @SerializedName("themeMountainList")
    private List<ThemeMountainObj> themeMountainList;
    private String trekking_button_img;
    private String main_background_img;
    /**
     * The JSON key is "photoList", not the field name. The Java field can be renamed freely, but
     * the annotation string must keep matching what the server sends.
     */
    @SerializedName("photoList")
    private List<PhotoObj> famouseMountainPhotoList;
    /**
     * Read from key "instagramList" and typed as FamouseMountainObj, the same element type as
     * famouseMountainList. Instagram entries therefore expose every famous-mountain getter, but
     * only the fields whose keys they carry are non-null.
     */
    @SerializedName("instagramList")
    private List<FamouseMountainObj> instagramListList;
    private String instagramTag;
    /**
     * The unannotated title strings here and below are matched by exact field name. Their getters
     * return null when a response omits the key.
     */
    private String mainStampTitle1;
    private String mainStampTitle2;
    /**
     * The annotation repeats the field name, which pins the JSON key even if the Java field is
     * renamed later.
     */
    @SerializedName("famouseMountainList")
    private List<FamouseMountainObj> famouseMountainList;
    private String mainPhotoTitle1;
    private String mainPhotoTitle2;
    private String mainFamousTitle1;
    private String mainYoutubeTitle1;
    @SerializedName("challengeList")
    private List<ChallengeObj> challengeList;
    private String mainFamousTitle2;
    private String mainCommentTitle1;
    @SerializedName("commentList")
    private List<CommentObj> commentList;

    /**
     * Same element type as mountainStampList. Separate keys let one response carry both lists
     * without them overwriting each other.
     */
    @SerializedName("mountainList")  // 코스 목록
    private List<MountainObj> mountainList;
    /**
     * A single object rather than a list; it stays null when the response has no "mountainInfo"
     * key.
     */
    @SerializedName("mountainInfo")  // 해당 코스의 정보
    private MountainObj mountainInfo;
    @SerializedName("spotList")
    private List<SpotObj> spotList;
    /**
     * strollList and strollDetail share StrollObj, so a list entry and the detail object expose
     * the same getters.
     */
    @SerializedName("strollList")  // 코스의 목록
    private List<StrollObj> strollList;
    @SerializedName("strollDetail")  // 코스의 상세정보
    private StrollObj strollDetail;
    /**
     * Filled from key "blogList". Only the annotation ties it to that key, not the field name.
     */
    @SerializedName("blogList")  // 해당 코스의 블로그 내용
    private List<BlogObj> mountainBlogList;
    /**
     * Kept as the raw text sent by the server; nothing in this class parses or checks it.
     */
    private String pressureElevationYn;
    /**
     * intervalNumber and limitSpeed are boxed Integers that stay null when their keys are absent.
     * Unboxing them into an int then throws NullPointerException, so check for null first.
     */
    private Integer intervalNumber;
    private Integer limitSpeed;
    private String dusty;
    /**
     * A boxed Double with the same null rule as intervalNumber: absent key means null, not 0.0.
     */
    private Double errorRange;
    private String sky;
    /**
     * Kept as a String, so any numeric use of the temperature needs the caller's own parsing.
     */
    private String temperature;
    /**
     * The field name is spelled this way and doubles as the JSON key, so correcting the spelling
     * without an annotation stops it from being filled.
     */
    private String infomation;
    /** The app's server switches (app/config), which the launcher stores under these names capitalised. */
    private String stampEvent;
    private String showFullAd;
    private String showBannerAd;
    /**
     * A single String rather than a list; any splitting into separate entries is left to the
     * caller.
     */
    private String testDevices;

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to the list
     * are seen by every later reader of this model. The same holds for every list getter here.
     */
    public List<ChallengeObj> getChallengeList() {
        return challengeList;
    }

    public String getCode() {
        return code;
    }

    public List<CommentObj> getCommentList() {
        return commentList;
    }

    public String getDusty() {
        return dusty;
    }

    /**
     * May return null; see the rule on errorRange.
     */
    public Double getErrorRange() {
        return errorRange;
    }

    public List<FamouseMountainObj> getFamouseMountainList() {
        return famouseMountainList;
    }

    public List<PhotoObj> getFamouseMountainPhotoList() {
        return famouseMountainPhotoList;
    }

    public String getInfomation() {
        return infomation;
    }

    public List<FamouseMountainObj> getInstagramListList() {
        return instagramListList;
    }

    public String getInstagramTag() {
        return instagramTag;
    }

    /**
     * May return null when the response lacks the key; auto-unboxing the result into an int would
     * then throw.
     */
    public Integer getIntervalNumber() {
        return intervalNumber;
    }

    public Integer getLimitSpeed() {
        return limitSpeed;
    }

    public String getMainCommentTitle1() {
        return mainCommentTitle1;
    }

    public String getMainFamousTitle1() {
        return mainFamousTitle1;
    }

    public String getMainFamousTitle2() {
        return mainFamousTitle2;
    }

    public String getMainPhotoTitle1() {
        return mainPhotoTitle1;
    }

    public String getMainPhotoTitle2() {
        return mainPhotoTitle2;
    }

    public String getMainStampTitle1() {
        return mainStampTitle1;
    }

    public String getMainStampTitle2() {
        return mainStampTitle2;
    }

    public String getMainYoutubeTitle1() {
        return mainYoutubeTitle1;
    }

    public String getMain_background_img() {
        return main_background_img;
    }

    public List<BlogObj> getMountainBlogList() {
        return mountainBlogList;
    }

    public MountainObj getMountainInfo() {
        return mountainInfo;
    }

    public List<MountainObj> getMountainList() {
        return mountainList;
    }

    public List<MountainObj> getMountainStampList() {
        return mountainStampList;
    }

    /**
     * Builds a new RegionObj bound to this model, with no name and unselected. It is not stored in
     * any field, so each call returns a separate object the caller owns. A factory like this is
     * needed because an inner class can only be created with an enclosing instance.
     */
    public RegionObj getNewRegionObj() {
        return new RegionObj();
    }

    /**
     * Like getNewRegionObj, but for SpotObj. The new spot starts with latitude and longitude at
     * 0.0 from their initializers and every other field null; it is not added to spotList.
     */
    public SpotObj getNewSpotObj() {
        return new SpotObj();
    }

    public String getPressureElevationYn() {
        return pressureElevationYn;
    }

    public String getStampEvent() {
        return stampEvent;
    }

    public String getShowFullAd() {
        return showFullAd;
    }

    public String getShowBannerAd() {
        return showBannerAd;
    }

    public String getTestDevices() {
        return testDevices;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getSky() {
        return sky;
    }

    public List<SpotObj> getSpotList() {
        return spotList;
    }

    public StrollObj getStrollDetail() {
        return strollDetail;
    }

    public List<StrollObj> getStrollList() {
        return strollList;
    }

    public String getTemperature() {
        return temperature;
    }

    // 테마별 명산 리스트
    public List<ThemeMountainObj> getThemeMountainList() {
        return themeMountainList;
    }

    /**
     * Never null, since the field is a primitive that starts at 0.
     */
    public int getTotalData() {
        return totalData;
    }

    public String getTrekking_button_img() {
        return trekking_button_img;
    }

    /**
     * Setters here store whatever they are given, including null, without any check or conversion.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setDusty(String dusty) {
        this.dusty = dusty;
    }

    public void setErrorRange(Double errorRange) {
        this.errorRange = errorRange;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }

    /**
     * The only list setter in this class. It keeps the passed reference, so later changes to that
     * list by the caller show through getInstagramListList.
     */
    public void setInstagramListList(List<FamouseMountainObj> instagramListList) {
        this.instagramListList = instagramListList;
    }

    public void setInstagramTag(String instagramTag) {
        this.instagramTag = instagramTag;
    }

    /**
     * Accepts null, which makes getIntervalNumber return null again.
     */
    public void setIntervalNumber(Integer intervalNumber) {
        this.intervalNumber = intervalNumber;
    }

    public void setLimitSpeed(Integer limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    public void setMainCommentTitle1(String mainCommentTitle1) {
        this.mainCommentTitle1 = mainCommentTitle1;
    }

    public void setMainFamousTitle1(String mainFamousTitle1) {
        this.mainFamousTitle1 = mainFamousTitle1;
    }

    public void setMainFamousTitle2(String mainFamousTitle2) {
        this.mainFamousTitle2 = mainFamousTitle2;
    }

    public void setMainPhotoTitle1(String mainPhotoTitle1) {
        this.mainPhotoTitle1 = mainPhotoTitle1;
    }

    public void setMainPhotoTitle2(String mainPhotoTitle2) {
        this.mainPhotoTitle2 = mainPhotoTitle2;
    }

    public void setMainStampTitle1(String mainStampTitle1) {
        this.mainStampTitle1 = mainStampTitle1;
    }

    public void setMainStampTitle2(String mainStampTitle2) {
        this.mainStampTitle2 = mainStampTitle2;
    }

    public void setMainYoutubeTitle1(String mainYoutubeTitle1) {
        this.mainYoutubeTitle1 = mainYoutubeTitle1;
    }

    public void setMain_background_img(String main_background_img) {
        this.main_background_img = main_background_img;
    }

    public void setPressureElevationYn(String pressureElevationYn) {
        this.pressureElevationYn = pressureElevationYn;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setSky(String sky) {
        this.sky = sky;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Stores any int, negative values included; nothing ties it to the size of any list.
     */
    public void setTotalData(int totalData) {
        this.totalData = totalData;
    }

    public void setTrekking_button_img(String trekking_button_img) {
        this.trekking_button_img = trekking_button_img;
    }

    /**
     * Element type of challengeList. Coordinates are boxed Doubles that stay null when absent, and
     * stamp_point is kept as text, not as a number.
     */
    public class ChallengeObj {
        private Integer famous_uid;
        private String image_file_url;
        private Double latitude;
        private Double longitude;
        private String mntn_code;
        private String mntn_nm;
        private String stamp_point;
        /**
         * A boxed Integer, so null when the entry has no "uid" key.
         */
        private Integer uid;

        public Integer getFamous_uid() {
            return famous_uid;
        }

        public String getImage_file_url() {
            return image_file_url;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getMntn_code() {
            return mntn_code;
        }

        public String getMntn_nm() {
            return mntn_nm;
        }

        public String getStamp_point() {
            return stamp_point;
        }

        public Integer getUid() {
            return uid;
        }

        public void setFamous_uid(Integer famous_uid) {
            this.famous_uid = famous_uid;
        }

        public void setImage_file_url(String image_file_url) {
            this.image_file_url = image_file_url;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setMntn_code(String mntn_code) {
            this.mntn_code = mntn_code;
        }

        public void setMntn_nm(String mntn_nm) {
            this.mntn_nm = mntn_nm;
        }

        public void setStamp_point(String stamp_point) {
            this.stamp_point = stamp_point;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }
    }

    /**
     * Element type of commentList. trail_uid and trail_name refer to a trail by id and by name;
     * nothing here checks that the two agree.
     */
    public class CommentObj {
        private String comment;
        private String member_id;
        private String nick_name;
        private String profile_file_url;
        private String trail_name;
        private Integer trail_uid;
        private Integer uid;

        public String getComment() {
            return comment;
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

        public Integer getTrail_uid() {
            return trail_uid;
        }

        public Integer getUid() {
            return uid;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setProfile_file_url(String profile_file_url) {
            this.profile_file_url = profile_file_url;
        }

        public void setTrail_name(String trail_name) {
            this.trail_name = trail_name;
        }

        public void setTrail_uid(Integer trail_uid) {
            this.trail_uid = trail_uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }
    }

    /**
     * Shared element type of mountainStampList and mountainList, and the type of mountainInfo.
     * Each use fills only the fields its JSON carries.
     */
    public class MountainObj {
        /**
         * The field name is spelled this way and is the JSON key, so renaming it without an
         * annotation stops it from being filled.
         */
        private String challege_mntn;
        /**
         * distance is a Float while latitude and longitude are Doubles and elevation an Integer.
         * All are boxed, so each is null when absent.
         */
        private Float distance;
        private Integer elevation;
        /**
         * json_file_path and json_file_url are two independent strings; nothing here derives one
         * from the other.
         */
        private String json_file_path;
        private String json_file_url;
        private Double latitude;
        private Double longitude;
        private String mntn_code;
        private String mntn_nm;
        private String region;
        private String type;

        public String getChallege_mntn() {
            return challege_mntn;
        }

        public Float getDistance() {
            return distance;
        }

        public Integer getElevation() {
            return elevation;
        }

        public String getJson_file_path() {
            return json_file_path;
        }

        public String getJson_file_url() {
            return json_file_url;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getMntn_code() {
            return mntn_code;
        }

        public String getMntn_nm() {
            return mntn_nm;
        }

        public String getRegion() {
            return region;
        }

        public String getType() {
            return type;
        }

        public void setChallege_mntn(String challege_mntn) {
            this.challege_mntn = challege_mntn;
        }

        public void setDistance(Float distance) {
            this.distance = distance;
        }

        public void setElevation(Integer elevation) {
            this.elevation = elevation;
        }

        public void setJson_file_path(String json_file_path) {
            this.json_file_path = json_file_path;
        }

        public void setJson_file_url(String json_file_url) {
            this.json_file_url = json_file_url;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setMntn_code(String mntn_code) {
            this.mntn_code = mntn_code;
        }

        public void setMntn_nm(String mntn_nm) {
            this.mntn_nm = mntn_nm;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Element type of mountainBlogList. Every field is a String, so postdate stays as the raw text
     * sent and is never parsed into a date here.
     */
    public class BlogObj {
        private String bloggerlink;
        private String bloggername;
        private String description;
        private String link;
        private String postdate;
        private String tag;
        private String title;

        public String getBloggerlink() {
            return bloggerlink;
        }

        public String getBloggername() {
            return bloggername;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }

        public String getPostdate() {
            return postdate;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setBloggerlink(String bloggerlink) {
            this.bloggerlink = bloggerlink;
        }

        public void setBloggername(String bloggername) {
            this.bloggername = bloggername;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Element type of spotList and the type getNewSpotObj creates. When built through its
     * constructor, latitude and longitude start at 0.0, so readers get 0.0 rather than null until
     * a value is set.
     */
    public class SpotObj {
        private String address1;
        private String address2;
        private String detail_spo;
        private Double latitude = 0.0;
        private Double longitude = 0.0;
        private String manage_sp1;
        private String manage_sp2;
        private String mntn_code;
        /**
         * Unlike the coordinates, this Integer has no initializer and stays null unless set.
         */
        private Integer pmntn_spot;

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getDetail_spo() {
            return detail_spo;
        }

        /**
         * Can return 0.0, the initial value, when a spot built by its constructor was never given
         * a latitude.
         */
        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getManage_sp1() {
            return manage_sp1;
        }

        public String getManage_sp2() {
            return manage_sp2;
        }

        public String getMntn_code() {
            return mntn_code;
        }

        public Integer getPmntn_spot() {
            return pmntn_spot;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setDetail_spo(String detail_spo) {
            this.detail_spo = detail_spo;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setManage_sp1(String manage_sp1) {
            this.manage_sp1 = manage_sp1;
        }

        public void setManage_sp2(String manage_sp2) {
            this.manage_sp2 = manage_sp2;
        }

        public void setMntn_code(String mntn_code) {
            this.mntn_code = mntn_code;
        }

        public void setPmntn_spot(Integer pmntn_spot) {
            this.pmntn_spot = pmntn_spot;
        }

    }

    /**
     * Type of both strollList entries and strollDetail. The Float distance and the String
     * stroll_length are separate fields of different types, and nothing converts between them.
     */
    public class StrollObj {
        private Float distance;
        private String gpx_file_url;
        private String lead_time;
        private String level_diffi;
        private String region;
        /**
         * region_uid and region hold an id and a name side by side, each filled from its own key.
         */
        private Integer region_uid;
        private String stroll_length;
        private String stroll_nm;
        private String type;
        private Integer uid;

        public Float getDistance() {
            return distance;
        }

        public String getGpx_file_url() {
            return gpx_file_url;
        }

        public String getLead_time() {
            return lead_time;
        }

        public String getLevel_diffi() {
            return level_diffi;
        }

        public String getRegion() {
            return region;
        }

        public Integer getRegion_uid() {
            return region_uid;
        }

        public String getStroll_length() {
            return stroll_length;
        }

        public String getStroll_nm() {
            return stroll_nm;
        }

        public String getType() {
            return type;
        }

        public Integer getUid() {
            return uid;
        }

        public void setDistance(Float distance) {
            this.distance = distance;
        }

        public void setGpx_file_url(String gpx_file_url) {
            this.gpx_file_url = gpx_file_url;
        }

        public void setLead_time(String lead_time) {
            this.lead_time = lead_time;
        }

        public void setLevel_diffi(String level_diffi) {
            this.level_diffi = level_diffi;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRegion_uid(Integer region_uid) {
            this.region_uid = region_uid;
        }

        public void setStroll_length(String stroll_length) {
            this.stroll_length = stroll_length;
        }

        public void setStroll_nm(String stroll_nm) {
            this.stroll_nm = stroll_nm;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }
    }

    /**
     * Element type of famouseMountainPhotoList, filled from key "photoList". file_url and
     * file_url_thumb are separate strings; the thumbnail is not derived from the full URL here.
     */
    public class PhotoObj {
        private Integer famous_uid;
        private String file_url;
        private String file_url_thumb;
        private String member_id;
        private String mntn_code;
        private String mntn_nm;
        private String source_link;
        private String source_title;
        /**
         * trail_uid, famous_uid and uid are three separate boxed ids; any of them is null when its
         * key is absent.
         */
        private Integer trail_uid;
        private Integer uid;

        public Integer getFamous_uid() {
            return famous_uid;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getFile_url_thumb() {
            return file_url_thumb;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMntn_code() {
            return mntn_code;
        }

        public String getMntn_nm() {
            return mntn_nm;
        }

        public String getSource_link() {
            return source_link;
        }

        public String getSource_title() {
            return source_title;
        }

        public Integer getTrail_uid() {
            return trail_uid;
        }

        public Integer getUid() {
            return uid;
        }

        public void setFamous_uid(Integer famous_uid) {
            this.famous_uid = famous_uid;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setFile_url_thumb(String file_url_thumb) {
            this.file_url_thumb = file_url_thumb;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMntn_code(String mntn_code) {
            this.mntn_code = mntn_code;
        }

        public void setMntn_nm(String mntn_nm) {
            this.mntn_nm = mntn_nm;
        }

        public void setSource_link(String source_link) {
            this.source_link = source_link;
        }

        public void setSource_title(String source_title) {
            this.source_title = source_title;
        }

        public void setTrail_uid(Integer trail_uid) {
            this.trail_uid = trail_uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }
    }

    /**
     * Element type of both famouseMountainList and instagramListList. It holds the union of fields
     * either source may send, so most fields are null for any single entry.
     */
    public class FamouseMountainObj {
        private String address;
        private String aeatreason;
        private Integer famous_uid;
        private Integer female_state;
        private String image_file_url;
        private Double latitude;
        private String link;
        private Double longitude;
        /**
         * male_state and female_state are boxed Integers, null when absent.
         */
        private Integer male_state;
        /**
         * A field separate from mntn_height below, filled from its own key "mntheight". Neither
         * getter falls back to the other.
         */
        private Integer mntheight;
        private String mntn_code;
        private String mntn_nm;
        private String stamp_point;
        private String theme_name;
        private String title;
        private String tourisminf;
        private String transport;
        private Integer uid;
        private String weekday;

        /**
         * Starts at 0 when the object is built through its constructor, while mntheight above has
         * no initializer and starts null.
         */
        private Integer mntn_height = 0;

        public String getAddress() {
            return address;
        }

        public String getAeatreason() {
            return aeatreason;
        }

        public Integer getFamous_uid() {
            return famous_uid;
        }

        public Integer getFemale_state() {
            return female_state;
        }

        public String getImage_file_url() {
            return image_file_url;
        }

        public Double getLatitude() {
            return latitude;
        }

        public String getLink() {
            return link;
        }

        public Double getLongitude() {
            return longitude;
        }

        public Integer getMale_state() {
            return male_state;
        }

        public Integer getMntheight() {
            return mntheight;
        }

        public String getMntn_code() {
            return mntn_code;
        }

        /**
         * May return 0 from the initializer even when mntheight holds a value, because the two
         * fields are independent.
         */
        public Integer getMntn_height() {
            return mntn_height;
        }

        public String getMntn_nm() {
            return mntn_nm;
        }

        public String getStamp_point() {
            return stamp_point;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public String getTitle() {
            return title;
        }

        public String getTourisminf() {
            return tourisminf;
        }

        public String getTransport() {
            return transport;
        }

        public Integer getUid() {
            return uid;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAeatreason(String aeatreason) {
            this.aeatreason = aeatreason;
        }

        public void setFamous_uid(Integer famous_uid) {
            this.famous_uid = famous_uid;
        }

        public void setFemale_state(Integer female_state) {
            this.female_state = female_state;
        }

        public void setImage_file_url(String image_file_url) {
            this.image_file_url = image_file_url;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setMale_state(Integer male_state) {
            this.male_state = male_state;
        }

        public void setMntheight(Integer mntheight) {
            this.mntheight = mntheight;
        }

        public void setMntn_code(String mntn_code) {
            this.mntn_code = mntn_code;
        }

        public void setMntn_height(Integer mntn_height) {
            this.mntn_height = mntn_height;
        }

        public void setMntn_nm(String mntn_nm) {
            this.mntn_nm = mntn_nm;
        }

        public void setStamp_point(String stamp_point) {
            this.stamp_point = stamp_point;
        }

        public void setTheme_name(String theme_name) {
            this.theme_name = theme_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTourisminf(String tourisminf) {
            this.tourisminf = tourisminf;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }
    }

    /**
     * Element type of themeMountainList. Coordinates start at 0.0 and mntn_height at 0 when the
     * object is built through its constructor, so those getters return numbers rather than null
     * until set.
     */
    public class ThemeMountainObj {
        private Integer famous_uid;
        private String image_file_url;
        private Double latitude = 0.0;
        private Double longitude = 0.0;
        private String mntn_code;
        private Integer mntn_height = 0;
        private String mntn_nm;
        private String theme_name;
        private Integer uid;

        public Integer getFamous_uid() {
            return famous_uid;
        }

        public String getImage_file_url() {
            return image_file_url;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getMntn_code() {
            return mntn_code;
        }

        public Integer getMntn_height() {
            return mntn_height;
        }

        public String getMntn_nm() {
            return mntn_nm;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public Integer getUid() {
            return uid;
        }

        public void setFamous_uid(Integer famous_uid) {
            this.famous_uid = famous_uid;
        }

        public void setImage_file_url(String image_file_url) {
            this.image_file_url = image_file_url;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setMntn_code(String mntn_code) {
            this.mntn_code = mntn_code;
        }

        public void setMntn_height(Integer mntn_height) {
            this.mntn_height = mntn_height;
        }

        public void setMntn_nm(String mntn_nm) {
            this.mntn_nm = mntn_nm;
        }

        public void setTheme_name(String theme_name) {
            this.theme_name = theme_name;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }
    }

    /**
     * Not used as the element type of any list in this class; instances come from getNewRegionObj.
     * It pairs a region name with a selection flag that starts false.
     */
    public class RegionObj {
        private String region_name;
        private boolean isSelected = false;

        public String getRegion_name() {
            return region_name;
        }

        /**
         * Reads the flag set by setSelected; false until that setter is called.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        /**
         * The parameter is named selected, not isSelected, so the plain assignment reaches the
         * field without this.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
