/*
 * Declares insert, delete, update and query operations on saved thread records, with delete,
 * update and query selecting by url.
 */
package com.bravonor.adsdk.database;

import com.bravonor.adsdk.bean.ThreadInfo;

import java.util.List;

public interface ThreadDao {
	public void insert(ThreadInfo info);
	
	public void delete(String url);
	public void update(String url , int thread_id, long finished, int downing);
	
	public List<ThreadInfo> query(String url);
}
