/*
 * Gson type token that captures ArrayList<Resource>, so Gson can build a typed list of resources.
 */
package com.elnoren.mobile.group.ui;

import com.elnoren.mobile.resource.Resource;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ResourceListType extends TypeToken<ArrayList<Resource>> {
    ResourceListType(CollectedResourceActivity activity) {
    }
}
