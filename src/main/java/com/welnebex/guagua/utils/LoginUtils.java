/*
 * Treats the user as logged in when a non-empty userId is stored in preferences.
 */
package com.welnebex.guagua.utils;

public class LoginUtils {
    public static boolean isLoggedIn() {
        var userId = PrefsUtils.getString("userId");
        return StringUtils.isEmpty(userId) == false;
    }

}
