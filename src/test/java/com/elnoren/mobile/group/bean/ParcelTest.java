/*
 * Checks that Parcelable beans survive a Parcel round trip. Gson parses each JSON string into the
 * bean, the bean writes itself, the parcel is rewound, and the CREATOR rebuilds a bean that Gson
 * turns back into JSON. An unchanged string shows that no field was dropped or swapped.
 */
package com.elnoren.mobile.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static void assertRoundTrip(String json, Class<? extends Parcelable> type, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        new Gson().fromJson(json, type).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so reading without rewinding would
        // start past it.
        parcel.setDataPosition(0);
        assertEquals(json, new Gson().toJson(creator.createFromParcel(parcel)));
    }

    @Test
    public void beansComeBackWithEveryField() {
        // Each field has its own distinct value, so two fields swapped in writeToParcel or the
        // CREATOR would change the output.
        assertRoundTrip("{\"cataid\":1,\"cfid\":2,\"childrencount\":3,\"content\":{\"cfid\":4,\"folderName\":\"Docs\"},"
                + "\"creatorId\":5,\"id\":6,\"inserttime\":7,\"key\":8,\"norder\":9,\"ownerId\":10,\"ownerType\":11,"
                + "\"path\":\"/a\",\"rid\":12,\"status\":13}", TopicResFolder.class, TopicResFolder.CREATOR);
        assertRoundTrip("{\"appid\":1,\"name\":\"n\",\"name2\":\"n2\",\"discription\":\"d\",\"stype\":2,\"sid\":\"s\",\"sid2\":\"s2\"}",
                RewardUserResBean.class, RewardUserResBean.CREATOR);
    }
}
