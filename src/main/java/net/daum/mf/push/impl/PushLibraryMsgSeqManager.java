/*
 * Remembers up to 100 recent push message sequence ids so that a repeated id can be detected. It
 * keeps them in a fixed ring buffer that is mirrored as a comma-joined string in preferences. The
 * array loads lazily on the first checkMsgSeq call. add checks for the id before writing and saves
 * the whole list after each new id. clear drops the array so the next check reloads it.
 */
package net.daum.mf.push.impl;

import android.content.Context;

public class PushLibraryMsgSeqManager {
	
	private static final PushLibraryMsgSeqManager instance = new PushLibraryMsgSeqManager();
	private int count;
	private String[] messageSeqs;
	
	public static PushLibraryMsgSeqManager getInstance() {
		return instance;
	}
	
	private PushLibraryMsgSeqManager() {
		
	}
	
	private void load(Context context) {		
		messageSeqs = new String[100];
		count = 0;
		
		String msgSeqList = PushLibraryManager.getInstance().getPushNotiMsgSeqList(context);
		if (msgSeqList != null) {
			restore(msgSeqList);
		}
	}
	
	private void restore(String msgSeqList) {
		String[] msgSeqArr = msgSeqList.split(",");
		
		if (msgSeqArr.length <= 100) {
			count = msgSeqArr.length;
			System.arraycopy(msgSeqArr, 0, messageSeqs, 0, msgSeqArr.length);
		}
	}
	
	public synchronized void add(Context context, String seq) {
		
		if (!checkMsgSeq(context, seq)) {
			// Wraps to slot 0 when full, overwriting the oldest id: with count at 100, the new id
			// goes to index 0 and count becomes 1.
			if (count >= 100) {
				count = 0;
			}
			messageSeqs[count++] = seq;
			PushLibraryManager.getInstance().setPushNotiMsgSeqList(context, toString());
		}		
	}
	
	private boolean contains(String seq) {
		
		boolean result = false;
		
		if (seq != null) {
			for (String element : messageSeqs) {
				if (seq.equals(element)) {
					return true;
				}
			}
		}
		return result;
	}
	
	public synchronized boolean checkMsgSeq(Context context, String seq) {
		
		if (messageSeqs == null) {
			load(context);
		}
		
		return contains(seq);
	}
	
	public synchronized void clear(Context context) {
		count = 0;
		messageSeqs = null;
		PushLibraryManager.getInstance().setPushNotiMsgSeqList(context, null);
	}
	
	private boolean isBlank(CharSequence str) {
		if (str == null || str.length() == 0 || "null".equals(str)) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		
		// Stops at the first null, empty or "null" slot, so only the filled prefix is joined. The
		// trailing comma is discarded by split on reload.
		for (int i = 0; i < messageSeqs.length && !isBlank(messageSeqs[i]); i++) {
			buf.append(messageSeqs[i]);
			if (i < messageSeqs.length - 1) {
				buf.append(",");
			}
		}
		
		return buf.toString();
	}
}
