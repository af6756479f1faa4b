/*
 * Contract for loading the stored account and saving its id and password.
 */
package com.jaltelix.gsc.storage;

import com.jaltelix.gsc.account.UserAccount;

public interface AuthRepository {
	UserAccount loadAccount();
	void saveCredentials(String id, String password);
}
