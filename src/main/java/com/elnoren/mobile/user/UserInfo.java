/*
 * Immutable holder for a user's puid, as LoginHelper builds it from stored preferences.
 */
package com.elnoren.mobile.user;

public class UserInfo {
    private final String puid;

    public UserInfo(String puid) {
        this.puid = puid;
    }

    public String getPuid() {
        return puid;
    }
}
