/*
 * Process-wide singleton that fronts AuthStore for the signed-in account. Every getter reloads the
 * account from storage first, so it reflects the latest saved values rather than a stale copy.
 * login overwrites the stored id and password and leaves the lock password untouched.
 */
package com.jaltelix.gsc.login;

import android.content.Context;

import com.jaltelix.common.LogUtil;
import com.jaltelix.common.StringUtil;
import com.jaltelix.gsc.account.UserAccount;
import com.jaltelix.gsc.storage.AuthRepository;
import com.jaltelix.gsc.storage.AuthStore;

public class LoginHelper {
public UserAccount account;
    Context context;
    AuthRepository store;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile LoginHelper instance;

    private LoginHelper(Context context) {
        this.context = context;
        LogUtil.verbose("LoginHelper", "LoginHelper()");
        this.store = new AuthStore(this.context);
        this.reloadAccount();
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static LoginHelper getInstance(Context pContext) {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper(pContext);
                }
            }
        }
        return instance;
    }

    public void reloadAccount() {
        this.account = this.store.loadAccount();
        LogUtil.info("LoginHelper", "load DB : " + this.account.getUserId());
    }

    public String getUserId() {
        this.reloadAccount();
        return StringUtil.nullToEmpty(this.account.getUserId());
    }

    public String getUserPassword() {
        this.reloadAccount();
        return StringUtil.nullToEmpty(this.account.getUserPassword());
    }

    public void login(String id, String pwd) {
        this.reloadAccount();

        this.account.setUserId(StringUtil.defaultString(id));
        this.account.setUserPassword(StringUtil.defaultString(pwd));

        store.saveCredentials(this.account.getUserId(), this.account.getUserPassword());
    }

}
