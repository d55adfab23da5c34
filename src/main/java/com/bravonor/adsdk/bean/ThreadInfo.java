/*
 * A plain holder with no logic whose fields match the columns of DbHelper's thread_info table.
 * Nothing here checks the values, so finished is not kept within start and end.
 */
package com.bravonor.adsdk.bean;

/**
 * One download thread of a url: its byte range, how much of it is finished and whether it is
 * downloading.
 */
public class ThreadInfo {
	private int id;
	private String url;
	private long start;
	private long end;
	private long finished;
	/**
	 * Stored as an int, the same as the integer downing column, rather than as a boolean.
	 */
	private int downing;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public long getStart() { return start; }
	public void setStart(long start) { this.start = start; }
	public long getEnd() { return end; }
	public void setEnd(long end) { this.end = end; }
	public long getFinished() { return finished; }
	public void setFinished(long finished) { this.finished = finished; }
	public int getDowning() { return downing; }
	public void setDowning(int downing) { this.downing = downing; }
}
