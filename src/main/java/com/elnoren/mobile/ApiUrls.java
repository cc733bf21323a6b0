/*
 * Builds the group server's request URLs as plain strings by appending a path and query to base().
 * Each call rereads the base, so a changed system property takes effect on the next URL built.
 */
package com.elnoren.mobile;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The group server's addresses, on the base that the "group.api" setting gives. */
public class ApiUrls {
    private static String base() {
        return System.getProperty("group.api", "http://localhost:8080");
    }

    /**
     * For example ownerType 1, ownerId 5 and cfid 9 give the base followed by
     * /folder/list?ownertype=1&ownerId=5&cfid=9.
     */
    public static String getFolderResourcesUrl(int ownerType, int ownerId, long cfid) {
        return base() + "/folder/list?ownertype=" + ownerType + "&ownerId=" + ownerId + "&cfid=" + cfid;
    }

    public static String getAddFolderResourcesUrl() {
        return base() + "/folder/add";
    }

    public static String getRemoveFolderResourceUrl(int ownerType, int ownerId, String resId, String key, int cataid) {
        return base() + "/folder/remove?ownertype=" + ownerType + "&ownerId=" + ownerId + "&rid=" + encode(resId)
                + "&key=" + key + "&cataid=" + cataid;
    }

    public static String getMyResourcesUrl(String puid) {
        return base() + "/resource/mine?puid=" + encode(puid);
    }

    public static String getGroupShareDynamicSearchUrl(String keyword) {
        return base() + "/share/search?kw=" + encode(keyword);
    }

    /**
     * Uses form encoding in UTF-8, so a space becomes a plus sign; a null argument throws, so
     * resId, puid and keyword must not be null.
     */
    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
