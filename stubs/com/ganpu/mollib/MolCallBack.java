// Stand-in for the MOL payment library's callback.
package com.ganpu.mollib;

public interface MolCallBack {
	void callback(String result);
}
