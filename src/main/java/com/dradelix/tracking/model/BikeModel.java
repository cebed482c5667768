/*
 * Holds a trail response parsed by Gson. The annotated fields take the JSON keys list, bikeInfo,
 * waypoint and coordinate, while code and resMsg map by their own field names. Only code and
 * resMsg have setters, so the trail data comes only from parsing, while the status pair can also
 * be filled in by hand. The inner classes describe one trail, one named waypoint and one track
 * point.
 */
package com.dradelix.tracking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BikeModel {
	
	/**
	 * Several trails arrive under "list", against a single trail under "bikeInfo"; either stays
	 * null when its key is absent.
	 */
	@SerializedName("list")
	private List<BikeObj> bikeObjList;
	
	@SerializedName("bikeInfo")
	private BikeObj bikeObj;
	
	@SerializedName("waypoint")
	private List<WaypointObj> waypointList;

	@SerializedName("coordinate")
	private List<CoordinateObj> coordinateList;
	
	private String code;
	private String resMsg;

	////////////////// getters........
	public List<BikeObj> getBikeObjList() {
		return bikeObjList;
	}
	public BikeObj getBikeObj() {
		return bikeObj;
	}
	public List<WaypointObj> getWaypointList() {
		return waypointList;
	}
	public List<CoordinateObj> getCoordinateList() {
		return coordinateList;
	}
	public String getCode() {
		return code;
	}
	public String getResMsg() {
		return resMsg;
	}

	//////////////// setters......
	public void setCode(String code) {
		this.code = code;
	}
	public void setResMsg(String msg) {
		this.resMsg = msg;
	}

	// Data class...........
	public class BikeObj{
		/**
		 * These field names are the snake_case JSON keys themselves, so renaming one changes which
		 * key fills it.
		 */
		String trail_nm;
		String gpx_file_url;
		String gpx_file_path;
		int uid = 0;
		float trail_length = 0;
		
		public String getTrail_nm() {
			return trail_nm;
		}
		public void setTrail_nm(String trail_nm) {
			this.trail_nm = trail_nm;
		}
		public int getUid() {
			return uid;
		}
		public void setUid(int uid) {
			this.uid = uid;
		}
		public float getTrail_length() {
			return trail_length;
		}
		public void setTrail_length(float trail_length) {
			this.trail_length = trail_length;
		}
		public String getGpx_file_path() {
			return gpx_file_path;
		}
		public void setGpx_file_path(String gpx_file_path) {
			this.gpx_file_path = gpx_file_path;
		}
		public String getGpx_file_url() {
			return gpx_file_url;
		}
		public void setGpx_file_url(String gpx_file_url) {
			this.gpx_file_url = gpx_file_url;
		}
		
	}
	
	public class WaypointObj{
		/**
		 * The coordinates are boxed Doubles. They start at 0.0 but the setters accept null, so
		 * callers that unbox them must allow for null.
		 */
		String waypoint;
		Double latitude  = 0.0;
		Double longitude = 0.0;
		
		public String getWaypoint() {
			return waypoint;
		}
		public void setWaypoint(String waypoint) {
			this.waypoint = waypoint;
		}
		public Double getLatitude() {
			return latitude;
		}
		public void setLatitude(Double latitude) {
			this.latitude = latitude;
		}
		public Double getLongitude() {
			return longitude;
		}
		public void setLongitude(Double longitude) {
			this.longitude = longitude;
		}
	}
	
	public class CoordinateObj{
		/**
		 * A track point with elevation. As in WaypointObj, all three values are boxed and can be
		 * set to null.
		 */
		Double latitude   = 0.0;
		Double longitude  = 0.0;
		Float  elevation  = 0.0f;
		
		public Double getLatitude() {
			return latitude;
		}
		public void setLatitude(Double latitude) {
			this.latitude = latitude;
		}
		public Double getLongitude() {
			return longitude;
		}
		public void setLongitude(Double longitude) {
			this.longitude = longitude;
		}
		public Float getElevation() {
			return elevation;
		}
		public void setElevation(Float elevation) {
			this.elevation = elevation;
		}

	}
}
