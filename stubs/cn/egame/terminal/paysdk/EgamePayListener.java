/* Stand-in for China Telecom's Egame billing SDK: how an order ends. */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> tools);

	void payCancel(Map<String, String> tools);

	void payFailed(Map<String, String> tools, int errorInt);
}
