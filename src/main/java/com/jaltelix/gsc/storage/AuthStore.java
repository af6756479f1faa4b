/*
 * Reads and writes the account through PrefUtil under the "AUTH_DB" name, using the keys user_id,
 * user_password and lock_password, each read with "" as its default. Writes cover only the id and
 * password.
 */
package com.jaltelix.gsc.storage;

import android.content.Context;

import com.jaltelix.common.PrefUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.gsc.account.UserAccount;

public class AuthStore implements AuthRepository {

	private Context context;

	public AuthStore(Context context) {
		this.context = context;
		// The loaded account is discarded; each caller of loadAccount gets a fresh UserAccount.
		this.loadAccount();
	}

	@Override
	public void saveCredentials(String id, String password) {
		PrefUtil.putString(this.context, "AUTH_DB", "user_id",
				StringUtil.defaultString(id));
		PrefUtil.putString(this.context, "AUTH_DB", "user_password",
				StringUtil.defaultString(password));
	}

	@Override
	public UserAccount loadAccount() {
		UserAccount user = new UserAccount();

		user.setUserId(PrefUtil.getString(this.context, "AUTH_DB", "user_id",
				""));
		user.setUserPassword(PrefUtil.getString(this.context, "AUTH_DB",
				"user_password", ""));
		// Read here but never written by this class.
		user.setLockPassword(PrefUtil.getString(this.context, "AUTH_DB", "lock_password", ""));

		return user;
	}
}
