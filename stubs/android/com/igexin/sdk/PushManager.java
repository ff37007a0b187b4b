/*
 * Stand-in for the Getui push SDK's PushManager, a push service that no registry serves.
 * Delivering pushes is the service's part: a run or test sends PushReceiver the broadcast itself.
 * sendFeedbackMessage records the receipt and answers whether taskid and messageid were given.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
	private static final PushManager instance = new PushManager();
	public final List<String> receipts = new ArrayList<String>();

	public static PushManager getInstance() {
		return instance;
	}

	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		if (taskid == null || messageid == null) {
			return false;
		}
		receipts.add(taskid + "/" + messageid + "/" + actionid);
		return true;
	}
}
