/*
 * Drops every entry in the owner's task collection whose taskId matches.
 */
package com.baidu.launcher.http;

import java.util.Iterator;

class TaskRemover implements TaskFilter {

	final DownloadManager owner;
	
	TaskRemover(DownloadManager owner) {
		this.owner = owner;
	}
    
    @Override
    public void removeByTaskId(long taskId ){

    	Iterator<HttpTaskEntry> it = owner.tasks.iterator();
        while(it.hasNext()){
        	HttpTaskEntry entry = it.next();
        	if (entry.taskId == taskId){
        		// Removing through the iterator keeps the traversal valid, and duplicates with the
        		// same id all go.
        		it.remove();
        	}
        }
    }
}
