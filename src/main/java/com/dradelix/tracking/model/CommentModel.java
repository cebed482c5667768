/*
 * Carries a comment-list response parsed by Gson. "list" fills commentObjList, and commentCount,
 * code, resMsg and position map by their own names. Every top-level field except the list has a
 * setter, so a caller can change the count or attach a position after parsing. CommentObj holds
 * one comment with its author, profile image URL, creation date and a second member under the to_
 * prefix, all read by snake_case field name.
 */
package com.dradelix.tracking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentModel {
	
	@SerializedName("list")
	private List<CommentObj> commentObjList;
	
	/**
	 * Boxed, so it is null rather than 0 when the response leaves it out.
	 */
	private Integer commentCount;
	
	private String code;
	private String resMsg;
	
	/**
	 * Has no annotation, so it reads a "position" key if the response has one; it can also be set
	 * after parsing.
	 */
	private Integer position;

	// Getters............
	public List<CommentObj> getCommentObjList() {
		return commentObjList;
	}
	public Integer getCommentCount() {
		return commentCount;
	}
	public String getCode() {
		return code;
	}
	public String getResMsg() {
		return resMsg;
	}
	public Integer getPosition() {
		return position;
	}


	// Setters............
	public void setCode(String code) {
		this.code = code;
	}
	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}
	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
	public void setPosition(Integer position) {
		this.position = position;
	}
	
	// Class................
	public class CommentObj{
		/**
		 * The identifiers are boxed Integers, so missing ones read as null. create_date is kept as
		 * the raw string and is not parsed here.
		 */
		private Integer uid;
		private Integer trail_uid;
		private Integer to_uid;
		
		/**
		 * Field names match the JSON keys exactly, so renaming one changes which key Gson reads
		 * into it.
		 */
		private String member_id;
		private String nick_name;
		private String to_member_id;
		private String to_nick_name;
		private String comment;
		private String profile_file_url;
		private String create_date;
		
		public Integer getUid() {
			return uid;
		}
		public Integer getTrail_uid() {
			return trail_uid;
		}
		public Integer getTo_uid() {
			return to_uid;
		}
		public String getMember_id() {
			return member_id;
		}
		public String getNick_name() {
			return nick_name;
		}
		public String getTo_member_id() {
			return to_member_id;
		}
		public String getTo_nick_name() {
			return to_nick_name;
		}
		public String getComment() {
			return comment;
		}
		public String getProfile_file_url() {
			return profile_file_url;
		}
		public String getCreate_date() {
			return create_date;
		}
		public void setUid(Integer uid) {
			this.uid = uid;
		}
		public void setTrail_uid(Integer trail_uid) {
			this.trail_uid = trail_uid;
		}
		public void setTo_uid(Integer to_uid) {
			this.to_uid = to_uid;
		}
		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}
		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}
		public void setTo_member_id(String to_member_id) {
			this.to_member_id = to_member_id;
		}
		public void setTo_nick_name(String to_nick_name) {
			this.to_nick_name = to_nick_name;
		}
		public void setComment(String comment) {
			this.comment = comment;
		}
		public void setProfile_file_url(String profile_file_url) {
			this.profile_file_url = profile_file_url;
		}
		public void setCreate_date(String create_date) {
			this.create_date = create_date;
		}
		
		
	}
}
