// Stand-in for the TalkingData SDK's account, which no registry serves: each call is written to the log.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public enum AccountType { ANONYMOUS }

	public static TDGAAccount setAccount(String accountId) {
		Log.i(TalkingDataGA.TAG, "setAccount accountId=" + accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		Log.i(TalkingDataGA.TAG, "setAccountType " + type);
	}
}
