/*
 * Holds one route result from GraphHopperDistanceAndDurationJar.getDistance: the distance in
 * metres and in kilometres, rounded to one decimal, and the travel time as whole minutes and as an
 * hh:mm:ss string.
 */
package com.t4u.graphhopper;

public class GraphHopperDistanceAndDurationBean {

	private double distanceinMtrs;
	private double distanceinKms;
	/**
	 * Truncated rather than rounded, so a 119-second trip stores 1.
	 */
	private long timeinMins;
	private String timeinhhmmss;
	public double getDistanceinMtrs() {
		return distanceinMtrs;
	}
	public void setDistanceinMtrs(double distanceinMtrs) {
		this.distanceinMtrs = distanceinMtrs;
	}
	public double getDistanceinKms() {
		return distanceinKms;
	}
	public void setDistanceinKms(double distanceinKms) {
		this.distanceinKms = distanceinKms;
	}
	public long getTimeinMins() {
		return timeinMins;
	}
	public void setTimeinMins(long timeinMins) {
		this.timeinMins = timeinMins;
	}
	public String getTimeinhhmmss() {
		return timeinhhmmss;
	}
	public void setTimeinhhmmss(String timeinhhmmss) {
		this.timeinhhmmss = timeinhhmmss;
	}
}
