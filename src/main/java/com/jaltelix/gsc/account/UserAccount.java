/*
 * Holds a user's id, password and lock password, all defaulting to empty strings. The lock
 * password can be set but is only read back through toString.
 */
package com.jaltelix.gsc.account;

public class UserAccount {
	private String userId = "";
	private String userPassword = "";
    private String lockPassword = "";

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserPassword() {
		return this.userPassword;
	}

	public void setUserPassword(String userPwd) {
		this.userPassword = userPwd;
	}

    public void setLockPassword(String pwd) {
        this.lockPassword = pwd;
    }

    @Override
    public String toString() {
        // Joins with "|", for example "kim|pw1|1234".
        return this.userId + "|" + this.userPassword + "|" + this.lockPassword;
    }
}
